/*
 * Fetches the app config through a UserModelImp and hands its data list to the view. Failures only
 * show a short toast and never reach the view's onError.
 */
package com.evnodex.banni.view.mine.beanchor;

import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;

/**
 * 成为主播
 */

public class BeAnchorPresenterImp implements BeAnchorPresenter {
    private BeAnchorActivityView mView;
    private UserModel uModel;
    public BeAnchorPresenterImp(BeAnchorActivityView mView) {
        this.mView=mView;
        uModel=new UserModelImp();
    }

    @Override
    public void getBuildListDatas() {
        uModel.obtainAppConfig(new RequestResultListener<AppConfig>() {
            @Override
            public void onSuccess(AppConfig data) {
                // The list from ret is passed on unfiltered; the view matches the codes.
                mView.getListGuildInfoResult(data.getRet().getData());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }


}
