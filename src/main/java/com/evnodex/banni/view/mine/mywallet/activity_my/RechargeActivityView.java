/*
 * Callbacks the recharge presenter uses to hand results back to its screen: the loaded recharge
 * card list, the signed fields needed to start a WeChat payment, or the order string for Alipay.
 * Loading and error reporting come from BaseView.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import com.evnodex.banni.entity.activity_my.RechargeCardBean;
import com.evnodex.banni.tools.base.BaseView;

import java.util.List;

public interface RechargeActivityView extends BaseView {
    /**
     * @param list 充值卡列表.
     */
    void onSuccess(List<RechargeCardBean.RetBean> list);

    /**
     * 微信支付结果调用
     *
     * @param appid
     * @param partnerid
     * @param prepayid
     * @param timestamp
     * @param noncestr
     * @param packagestr
     * @param sign
     */
    void onWechatPayResult(String appid, String partnerid, String prepayid, String timestamp, String noncestr, String packagestr, String sign);

    /**
     * 支付宝支付结果调用
     *
     * @param orderStr
     */
    void onAliPayResult(String orderStr);
}
