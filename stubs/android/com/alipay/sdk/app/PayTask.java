/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay app or pay page is reachable
 * here, so no payment ever completes: every call answers resultStatus 6001 (cancelled, unpaid).
 * Call it on a worker thread, as the real SDK requires.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One Alipay payment.
 */
public class PayTask {
    private static final String UNPAID = "6001";
    private static final String MEMO = "支付宝支付在此不可用，未付款 (Alipay is not available here; not paid)";

    public PayTask(Activity activity) {
    }

    /** Pays {@code orderInfo}; answers the keys resultStatus, result and memo. Never paid here. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }

    /** Pays {@code orderInfo}; answers "resultStatus={..};memo={..};result={..}". Never paid here. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + UNPAID + "};memo={" + MEMO + "};result={}";
    }
}
