/*
 * Connects the backpack screen to MallBagModelImp, turning model callbacks into calls on
 * StoreBagActivityView. toNetDatas loads the backpack contents and hands them to getDatas.
 * setUserDress submits an item's use flag and passes the server's reply to the view's
 * setUserDress. Errors from either request reach the same onError.
 */
package com.evnodex.banni.view.mine.dressupmall.presenter;

import com.evnodex.banni.entity.page.MallBagDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.dressupmall.StoreBagActivityView;
import com.evnodex.banni.view.mine.dressupmall.bean.UserDressDatas;
import com.evnodex.banni.view.mine.dressupmall.model.MallBagModel;
import com.evnodex.banni.view.mine.dressupmall.model.MallBagModelImp;

/**
 * Description:商城背包
 */
public class MallBagPresenterImp implements MallbagPresenter {
    private StoreBagActivityView mView;
    private MallBagModel mModel;

    public MallBagPresenterImp(StoreBagActivityView view) {
        mView = view;
        // The model is created here rather than passed in, so each presenter owns its own
        // instance.
        mModel = new MallBagModelImp();
    }

    @Override
    public void toNetDatas() {
        mModel.getAllDatas(new RequestResultListener<MallBagDatas>() {
            @Override
            public void onSuccess(MallBagDatas datas) {
                mView.getDatas(datas);
            }
            @Override
            public void onError(String message) {
                mView.onError(message);
            }
        });
    }

    @Override
    public void setUserDress(String id, int isUse) {
        // Both success and error from this request are passed on to the view.
        mModel.getUserDressDatas(new RequestResultListener<UserDressDatas>() {
            @Override
            public void onSuccess(UserDressDatas datas) {
                mView.setUserDress(datas);
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }
        }, id,isUse);
    }
}
