/*
 * Backs the start screen with two independent loads from StartAdvertisingModelImp.
 * getAdvertisingDatas forwards start advertising data to the view's getData, and getCachesDatas
 * forwards cache data to the view's getCache. Neither call takes arguments or depends on the
 * other, and in neither case does a failure reach the view.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.entity.page.StartAdvertisingDats;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.StartAdvertisingModel;
import com.evnodex.banni.model.page.StartAdvertisingModelImp;
import com.evnodex.banni.view.start.StartActivityView;

public class StartAdvertisingPresenterImp implements StartAdvertisingPresenter {

    private StartActivityView mView;
    private StartAdvertisingModel mModel;

    public StartAdvertisingPresenterImp(StartActivityView mView) {
        this.mView = mView;
        // The model is created once per presenter and reused by both loads.
        mModel = new StartAdvertisingModelImp();
    }

    @Override
    public void getAdvertisingDatas() {

        // The result is passed on without any response code check.
        mModel.getDatas(new RequestResultListener<StartAdvertisingDats>() {
            @Override
            public void onSuccess(StartAdvertisingDats dats) {
                mView.getData(dats);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void getCachesDatas() {

        // It uses a separate listener from the advertising load, so the two requests can be
        // started together without sharing callback state.
        mModel.getCaches(new RequestResultListener<CacheDatas>() {

            @Override
            public void onSuccess(CacheDatas cacheDatas) {
                mView.getCache(cacheDatas);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void obtainAppConfig() {

    }
}
