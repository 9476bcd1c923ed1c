package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

/**
 * <p>充值界面Presenter
 */

public interface RechargeActivityPresenter {

    /**
     * 获取充值卡列表
     */
    void obtainRechargeCardList();

    /**
     * 申请充值
     *
     * @param rechargeCardId 充值卡ID
     * @param payType        支付方式：0-支付宝，1-微信
     */
    void applyRecharge(String rechargeCardId, int payType);
}
