/*
 * Drives the recharge screen: it loads the recharge card list behind a loading indicator, and
 * turns a recharge request into payment data for the view. The pay type the caller passes is kept
 * and used after the reply arrives to decide how to read pay_info: as a plain string for type 0,
 * or as an object of seven fields for type 1. Network and server errors reach the view as a
 * Throwable built from the message.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

import com.evnodex.banni.entity.activity_my.RechargeCardBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.activity_my.RechargeActivityView;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.RechargeActivityModel;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.RechargeActivityModelImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivityPresenterImpl implements RechargeActivityPresenter {

    private RechargeActivityView mView;
    private RechargeActivityModel mModel;

    public RechargeActivityPresenterImpl(RechargeActivityView view) {
        mView = view;
        mModel = new RechargeActivityModelImpl();
    }

    /**
     * 获取充值卡列表
     */
    @Override
    public void obtainRechargeCardList() {
        mView.showLoading();

        // hideLoading runs in both callbacks, so the indicator shown above ends once the model
        // answers.
        mModel.obtainRechargeCardList(new RequestResultListener<List<RechargeCardBean.RetBean>>() {
            @Override
            public void onSuccess(List<RechargeCardBean.RetBean> result) {
                mView.hideLoading();
                mView.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                mView.onError(new Throwable(message));
            }
        });
    }

    /**
     * 申请充值
     */
    @Override
    public void applyRecharge(String rechargeCardId, final int payType) {
        // No loading is shown for a recharge request. payType is final so the callback can branch
        // on it after the reply arrives.
        mModel.applyRecharge(rechargeCardId, payType, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // 0-支付宝，1-微信
                    if (payType == 0) {
                        // For type 0, pay_info is read as a single string and passed to
                        // onAliPayResult unchanged.
                        String payInfo = obj.getString("pay_info");
                        mView.onAliPayResult(payInfo);
                    } else if (payType == 1) {
                        // For WeChat, pay_info must be an object; each key read below throws if
                        // missing, and then the view receives an error.
                        JSONObject data = obj.getJSONObject("pay_info");
                        String appId = data.getString("appid");
                        String partnerId = data.getString("partnerid");
                        String prepayId = data.getString("prepayid");
                        String timeStamp = data.getString("timestamp");
                        String noncestr = data.getString("noncestr");
                        String packageName = data.getString("package");
                        String sign = data.getString("sign");

                        // The seven values are passed in the order they were read; a payType other
                        // than 0 or 1 reaches neither branch, so the view gets no callback.
                        mView.onWechatPayResult(appId, partnerId, prepayId, timeStamp, noncestr, packageName, sign);
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and reported to the view as an error.
                    e.printStackTrace();
                    mView.onError(e);
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                mView.onError(new Throwable(message));
            }
        });
    }
}
