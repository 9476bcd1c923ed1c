/*
 * Contract for sending a bank card number to be bound, with the outcome reported to a string
 * listener.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.model.RequestResultListener;

public interface BankCardActivityModel {

    /**
     * 申请绑定银行卡
     */
    void applyBindBankCard(String bankCardNo, final RequestResultListener<String> listener);
}
