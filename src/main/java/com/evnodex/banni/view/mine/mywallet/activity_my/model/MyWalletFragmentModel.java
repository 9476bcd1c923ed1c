package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;

/**
 * <p>可选钱包余额查看页面Model
 */

public interface MyWalletFragmentModel {

    /**
     * 获取可选钱包和可提现钱包余额
     *
     * @param userId     用户ID
     * @param purseType  钱包类型：0-可选钱包，1-可提现钱包
     * @param listener   监听结果回调
     */
    void obtainWalletBalance(int userId, int purseType, final RequestResultListener<Double> listener);

    /**
     * 获取可选钱包和可提现钱包余额记录
     *
     * @param userId     用户ID
     * @param purseType  钱包类型：0-可选钱包，1-可提现钱包
     * @param page       当前页
     * @param listener   监听结果回调
     */
    void obtainWalletBalanceRecord(int userId, int purseType, int page, RequestResultListener<MyWalletBalanceRecordBean.RetBean> listener);

    /**
     * 获取玩家收益余额
     *
     * @param userId    用户ID
     * @param listener  监听结果回调
     */
    void obtainPlayerIncomeBalance(int userId, final RequestResultListener<Double> listener);

    /**
     * 获取玩家收益记录
     *
     * @param userId    用户ID
     * @param page      当前页
     * @param listener  监听结果回调
     */
    void obtainPlayerIncomeRecord(int userId, int page, RequestResultListener<PlayerIncomeRecordBean.RetBean> listener);
}
