/*
 * Hands an Alipay order string from the server to the Alipay SDK. The payment runs on a worker
 * thread; the outcome is toasted on the main thread: success only for resultStatus 9000, anything
 * else shows Alipay's memo (or a generic failure).
 */
package com.evnodex.banni.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付工具。
 */
public class AliPayTool {
    private static final String TAG = "AliPayTool";
    /** resultStatus of a completed payment. */
    private static final String STATUS_SUCCESS = "9000";

    /**
     * Pays {@code orderInfo} (the signed order string from the server) with Alipay.
     */
    public static void aliPay(final String orderInfo, final Activity activity) {
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            final Map<String, String> result = payTask.payV2(orderInfo, true);
            Log.i(TAG, "payV2 result: " + result);
            activity.runOnUiThread(() -> showResult(activity, result));
        }, "alipay").start();
    }

    private static void showResult(Activity activity, Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        String message;
        if (STATUS_SUCCESS.equals(status)) {
            message = "支付成功";
        } else if (!TextUtils.isEmpty(memo)) {
            message = "支付未完成: " + memo;
        } else {
            message = "支付失败";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
