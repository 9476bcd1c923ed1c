/*
 * Loads advertising data for a user id through AdvertisingModelImp and hands a successful result
 * to the view's initDatas. On error the view is left as it was.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.AdvertisingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.AdvertisingModel;
import com.evnodex.banni.model.page.AdvertisingModelImp;
import com.evnodex.banni.view.index.AdvertisingActivityView;

public class AdvertisingPresenterImp implements AdvertisingPresenter{

    private AdvertisingActivityView mView;
    private AdvertisingModel mModel;

    /**
     * The model is created here rather than passed in, so each presenter owns its own
     * AdvertisingModelImp.
     */
    public AdvertisingPresenterImp(AdvertisingActivityView mView) {
        this.mView = mView;
        mModel = new AdvertisingModelImp();
    }

    @Override
    public void getAdvertisingDatas(String uid) {
        // uid goes after the listener, matching getData's parameter order.
        mModel.getData(new RequestResultListener<AdvertisingDatas>() {
            @Override
            public void onSuccess(AdvertisingDatas simpleDatas) {
                mView.initDatas(simpleDatas);
            }

            @Override
            public void onError(String msg) {

            }
        },uid);
    }
}
