/*
 * Sends a bank card number for binding in a single GET through HttpHelper, passing the caller's
 * listener straight on so that HttpHelper alone decides what success or error it receives.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class BankCardActivityModelImpl implements BankCardActivityModel {

    /**
     * 申请绑定银行卡
     */
    @Override
    public void applyBindBankCard(String bankCardNo, final RequestResultListener<String> listener) {
        Map<String, String> map = new HashMap<>(1);
        map.put("bank_card_no", bankCardNo);

        HttpHelper.getInstance().get("userCertiification/bindBankCardNo", map, listener);
    }
}
