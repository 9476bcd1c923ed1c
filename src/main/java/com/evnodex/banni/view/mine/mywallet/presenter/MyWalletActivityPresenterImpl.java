/*
 * Links the wallet screen to MyWalletActivityModelImpl: obtainUserInfo shows loading, asks the
 * model for the user's player flag, and in either callback hides loading before handing the
 * boolean to onSuccess or the error text, wrapped in a Throwable, to onError.
 */
package com.evnodex.banni.view.mine.mywallet.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.MyWalletActivityView;
import com.evnodex.banni.view.mine.mywallet.model.MyWalletActivityModel;
import com.evnodex.banni.view.mine.mywallet.model.MyWalletActivityModelImpl;

public class MyWalletActivityPresenterImpl implements MyWalletActivityPresenter {

    private MyWalletActivityView    mView;
    private MyWalletActivityModel   mModel;

    public MyWalletActivityPresenterImpl(MyWalletActivityView view) {
        this.mView = view;
        mModel = new MyWalletActivityModelImpl();
    }

    @Override
    public void obtainUserInfo(int userId) {
        mView.showLoading();
        mModel.obtainUserInfo(userId, new RequestResultListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Hiding loading first in both branches means no reply leaves the indicator
                // showing.
                mView.hideLoading();
                
                mView.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
                mView.onError(new Throwable(error));
            }
        });
    }
}
