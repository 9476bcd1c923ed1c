/*
 * Feeds MyWalletFragmentView with balances and paged records for the two purses and for player
 * income. Each call forwards to MyWalletFragmentModelImpl and maps its listener back onto the
 * view. Balance calls run without the loading indicator, while record calls show it first and hide
 * it in both outcomes. Every error string is wrapped in a Throwable before it reaches onError.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;
import com.evnodex.banni.view.mine.mywallet.activity_my.fragment.MyWalletFragmentView;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.MyWalletFragmentModel;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.MyWalletFragmentModelImpl;

public class MyWalletFragmentPresenterImpl implements MyWalletFragmentPresenter {

    private MyWalletFragmentView mView;
    private MyWalletFragmentModel mModel;

    public MyWalletFragmentPresenterImpl(MyWalletFragmentView view) {
        mView = view;
        mModel = new MyWalletFragmentModelImpl();
    }

    /**
     * 获取可选钱包和可提现钱包余额
     */
    @Override
    public void obtainWalletBalance(int userId, int purseType) {
        // No loading indicator is shown here; both purse types and player income share
        // onBalanceResult, so the view receives a bare Double.
        mModel.obtainWalletBalance(userId, purseType, new RequestResultListener<Double>() {
            @Override
            public void onSuccess(Double result) {
                mView.onBalanceResult(result);
            }

            @Override
            public void onError(String message) {
                mView.onError(new Throwable(message));
            }
        });
    }

    /**
     * 获取可选钱包和可提现钱包余额记录
     */
    @Override
    public void obtainWalletBalanceRecord(int userId, int purseType, final int page) {
        // Loading is shown before the request and hidden in both callbacks, so each answered
        // request pairs one show with one hide.
        mView.showLoading();

        mModel.obtainWalletBalanceRecord(userId, purseType, page, new RequestResultListener<MyWalletBalanceRecordBean.RetBean>() {
            @Override
            public void onSuccess(MyWalletBalanceRecordBean.RetBean result) {
                mView.hideLoading();
                // The flag is true when page is 1 or lower and false from page 2 on; for example,
                // page 3 gives false. page is final so the callback can read it.
                mView.onWalletBalanceRecordResult(result, page <= 1);
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                mView.onError(new Throwable(message));
            }
        });
    }

    /**
     * 获取玩家收益余额
     */
    @Override
    public void obtainPlayerIncomeBalance(int userId) {
        mModel.obtainPlayerIncomeBalance(userId, new RequestResultListener<Double>() {
            @Override
            public void onSuccess(Double result) {
                mView.onBalanceResult(result);
            }

            @Override
            public void onError(String message) {
                mView.onError(new Throwable(message));
            }
        });
    }

    /**
     * 获取玩家收益记录
     */
    @Override
    public void obtainPlayerIncomeRecord(int userId, final int page) {
        mView.showLoading();

        mModel.obtainPlayerIncomeRecord(userId, page, new RequestResultListener<PlayerIncomeRecordBean.RetBean>() {
            @Override
            public void onSuccess(PlayerIncomeRecordBean.RetBean result) {
                mView.hideLoading();
                // Same first-page rule as the purse records: page 1 gives true and page 2 gives
                // false.
                mView.onPlayIncomeRecordResult(result, page <= 1);
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                mView.onError(new Throwable(message));
            }
        });
    }
}
