/*
 * Presenter contract for the withdrawal screen: bank card info, settleable fee, settle applies and
 * the withdrawal request.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

public interface WithdrawActivityPresenter {

    void obtainBankCardInfo();

    /**
     * 获取可结算费用
     */
    void obtainCanSettleFee(int userId);

    /**
     * 申请提现
     */
    void applySettlement();

    void obtainPlayerSettleApply(int userId);
}
