/*
 * Drives the store screen: each method asks StoreModelImp for one piece of data and forwards it to
 * StoreActivityView. getDatas fills the page through getHomePageDatas, and getYue fills the
 * balance through getBalanceDatas. Failures of either go to onErrorMessage. The two requests are
 * independent and can be issued in any order.
 */
package com.evnodex.banni.view.mine.dressupmall.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.dressupmall.StoreActivityView;
import com.evnodex.banni.view.mine.dressupmall.bean.BalanceDatas;
import com.evnodex.banni.view.mine.dressupmall.bean.StoreDatas;
import com.evnodex.banni.view.mine.dressupmall.model.StoreModel;
import com.evnodex.banni.view.mine.dressupmall.model.StoreModelImp;

public class StorePresenterImp implements StorePresenter {
    private StoreActivityView mView;
    private StoreModel mModel;

    public StorePresenterImp(StoreActivityView view) {
        mView = view;
        // The model is built here, so each presenter instance owns its own StoreModelImp.
        mModel = new StoreModelImp();
    }

    @Override
    public void getDatas() {
        mModel.getData(new RequestResultListener<StoreDatas>() {
            @Override
            public void onSuccess(StoreDatas datas) {
                mView.getHomePageDatas(datas);
            }
            @Override
            public void onError(String message) {
                mView.onErrorMessage(message);
            }
        });
    }

    @Override
    public void getYue() {
        mModel.getYuE(new RequestResultListener<BalanceDatas>() {
            @Override
            public void onSuccess(BalanceDatas datas) {
                mView.getBalanceDatas(datas);
            }

            @Override
            public void onError(String message) {
                mView.onErrorMessage(message);
            }
        });
    }
}
