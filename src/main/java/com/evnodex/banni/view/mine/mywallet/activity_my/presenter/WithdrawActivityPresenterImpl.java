/*
 * Drives the withdrawal screen: each public method asks WithdrawActivityModelImpl for one piece of
 * data and turns the raw string reply into what WithdrawActivityView expects. Bank-card and
 * settle-apply replies are parsed with GsonUtils into their RetBean types, the settleable fee
 * becomes a double, and a settlement request yields the from_user_id field. Every failure reaches
 * the view through onError, wrapped in a Throwable. Only applySettlement shows and hides the
 * loading indicator; the other three calls leave it alone.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evnodex.banni.entity.activity_my.PlayerSettleApplyBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.activity_my.WithdrawActivityView;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.BankCardBean;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.WithdrawActivityModel;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.WithdrawActivityModelImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivityPresenterImpl implements WithdrawActivityPresenter {

    private WithdrawActivityView    mView;
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private WithdrawActivityModel   mModel;

    public WithdrawActivityPresenterImpl(WithdrawActivityView view) {
        this.mView = view;
        mModel = new WithdrawActivityModelImpl();
    }

    @Override
    public void obtainBankCardInfo() {
        mModel.obtainBankCardInfo(new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                // StringUtils.isEmpty is true for null or zero length, so a missing reply reaches
                // the view as a null card and the view must accept it.
                if (!StringUtils.isEmpty(result)) {
                    mView.onBankCardInfoResult(GsonUtils.fromJson(result, BankCardBean.RetBean.class));
                } else {
                    mView.onBankCardInfoResult(null);
                }
            }

            @Override
            public void onError(String error) {
                mView.onError(new Throwable(error));
            }
        });
    }

    @Override
    public void obtainCanSettleFee(int payPasswordType) {
        mModel.obtainCanSettleFee(payPasswordType, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isEmpty(result)) {
                    // A reply of 12.50 arrives as 12.5; an empty reply is reported as a fee of
                    // zero, not as an error.
                    mView.onCanSettleFeeAmount(Double.parseDouble(result));
                } else {
                    mView.onCanSettleFeeAmount(0d);
                }
            }

            @Override
            public void onError(String error) {
                mView.onError(new Throwable(error));
            }
        });
    }

    @Override
    public void obtainPlayerSettleApply(int payPasswordType) {
        mModel.obtainPlayerSettleApply(payPasswordType, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                // Same empty-reply rule as the bank card: nothing to parse becomes a null result.
                if (!StringUtils.isEmpty(result)) {
                    mView.onPlayerSettlementResult(GsonUtils.fromJson(result, PlayerSettleApplyBean.RetBean.class));
                } else {
                    mView.onPlayerSettlementResult(null);
                }
            }

            @Override
            public void onError(String error) {
                mView.onError(new Throwable(error));
            }
        });
    }

    @Override
    public void applySettlement() {
        // Loading is shown before the request and hidden first in both callbacks, so the indicator
        // clears whatever the outcome.
        mView.showLoading();
        mModel.applySettlement(new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only from_user_id is read from the reply, so {"from_user_id": 42} hands 42
                    // to the view.
                    int userId = jsonObject.getInt("from_user_id");
                    mView.onApplySettlementResult(userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.onError(e);
                }
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
                mView.onError(new Throwable(error));
            }
        });
    }
}
