package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.model.RequestResultListener;

/**
 * <p>提现页面Model
 */

public interface WithdrawActivityModel {

    /**
     * 获取银行卡信息
     */
    void obtainBankCardInfo(final RequestResultListener<String> listener);

    /**
     * 获取账户可结算费用
     *
     * @param userId   用户ID
     * @param listener 监听结果回调
     */
    void obtainCanSettleFee(int userId, final RequestResultListener<String> listener);

    /**
     * 获取玩家结算申请
     *
     * @param userId   用户ID
     * @param listener 监听结果回调
     */
    void obtainPlayerSettleApply(int userId, final RequestResultListener<String> listener);

    /**
     * 申请提现
     */
    void applySettlement(final RequestResultListener<String> listener);
}
