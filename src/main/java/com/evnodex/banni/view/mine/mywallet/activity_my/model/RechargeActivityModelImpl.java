/*
 * Loads recharge cards and starts a recharge order. The card list goes through OkHttp3Utils, which
 * parses the reply into RechargeCardBean; the ret list is reported on code 200 and the message
 * otherwise. The order is a POST through HttpHelper, which receives the caller's listener
 * directly.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.entity.activity_my.RechargeCardBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.HttpHelper;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivityModelImpl implements RechargeActivityModel {

    /**
     * 获取充值卡列表
     */
    @Override
    public void obtainRechargeCardList(final RequestResultListener<List<RechargeCardBean.RetBean>> listener) {
        Map<String, String> map = new HashMap<>(1);
        // type is always sent as 2; the caller cannot choose a different value.
        map.put("type", "2");

        OkHttp3Utils.getInstance().get(URLS.getUrl("rechargeCard/getListByCon"), map, RechargeCardBean.class, this, new OkHttp3Utils.DataCallbackListener<RechargeCardBean>() {
            @Override
            public void dataCallbackSuccess(RechargeCardBean bean) {
                if (bean.getCode() == 200) {
                    listener.onSuccess(bean.getRet());
                } else {
                    listener.onError(bean.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * 申请充值
     */
    @Override
    public void applyRecharge(String rechargeCardId, int payType, final RequestResultListener<String> listener) {
        Map<String, String> map = new HashMap<>(3);
        map.put("recharge_card_id", rechargeCardId);
        // pay_channel is fixed at 0, while pay_type carries the caller's payType, which the
        // presenter later uses to choose how to read pay_info.
        map.put("pay_channel", "0");
        map.put("pay_type", String.valueOf(payType));

        HttpHelper.getInstance().post("rechargeOrder/payOrder", map, listener);
    }
}
