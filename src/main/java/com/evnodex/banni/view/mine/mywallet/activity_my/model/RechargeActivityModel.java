/*
 * Contract for the recharge screen: load the recharge card list, then request payment for a chosen
 * card and pay type, each answered through a listener.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.entity.activity_my.RechargeCardBean;
import com.evnodex.banni.model.RequestResultListener;

import java.util.List;

public interface RechargeActivityModel {

    /**
     * 获取充值卡列表
     */
    void obtainRechargeCardList(final RequestResultListener<List<RechargeCardBean.RetBean>> listener);

    /**
     * 申请充值
     * @param rechargeCardId    充值卡ID
     * @param payType           支付方式：0-支付宝，1-微信
     * @param listener          监听结果回调
     */
    void applyRecharge(String rechargeCardId, int payType, final RequestResultListener<String> listener);
}
