package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

/**
 * <p>可选钱包余额查看页面Presenter
 */

public interface MyWalletFragmentPresenter {

    /**
     * 获取可选钱包和可提现钱包余额
     *
     * @param userId    用户ID
     * @param purseType 钱包类型：0-可选钱包，1-可提现钱包
     */
    void obtainWalletBalance(int userId, int purseType);

    /**
     * 获取可选钱包和可提现钱包余额记录
     *
     * @param userId    用户ID
     * @param purseType 钱包类型：0-可选钱包，1-可提现钱包
     * @param page      当前页
     */
    void obtainWalletBalanceRecord(int userId, int purseType, int page);

    /**
     * 获取玩家收益余额
     *
     * @param userId    用户ID
     */
    void obtainPlayerIncomeBalance(int userId);

    /**
     * 获取玩家收益记录
     *
     * @param userId    用户ID
     * @param page      当前页
     */
    void obtainPlayerIncomeRecord(int userId, int page);
}
