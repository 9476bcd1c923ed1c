/*
 * Links the screen to the model. Each getBlackList call asks the model for one page. When the
 * answer arrives, it first ends the loading indicator and then forwards the result or error,
 * together with the refresh flag captured from that call.
 */
package com.evnodex.banni.view.mine.setting.blacklist.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListActivityView;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListBean;
import com.evnodex.banni.view.mine.setting.blacklist.model.BlackListActivityModelImp;

public class BlackListActivityPresenterImp implements BlackListActivityPresenter {

    private BlackListActivityView mView;
    private BlackListActivityModelImp mModel;

    public BlackListActivityPresenterImp(BlackListActivityView view) {
        mView = view;
        mModel = new BlackListActivityModelImp();
    }

    @Override
    public void getBlackList(int page, boolean isRefresh) {
        mModel.getBlackList(page, new RequestResultListener<BlackListBean.RetBean>() {
            @Override
            public void onSuccess(BlackListBean.RetBean retBean) {
                // The indicator is closed before the data is handed over, on both the success and
                // the error path.
                mView.hideLoading();
                mView.onSuccess(retBean, isRefresh);
            }

            @Override
            public void onError(String errMessage) {
                mView.hideLoading();
                // The error text is wrapped in a Throwable because the view's onError takes one;
                // its message is what the screen shows.
                mView.onError(new Throwable(errMessage));
            }
        });
    }
}
