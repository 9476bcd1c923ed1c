/*
 * Presenter contract for binding a bank card from the card screen.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

public interface BankCardActivityPresenter {

    /**
     * 申请绑定银行卡
     */
    void applyBindBankCard(String bnakCardNo);
}
