/*
 * Fetches a player favour list for a user and type through PageModel.homePlayerFavour. The result
 * is handed to the view's getData. It mirrors HomeContributePresentImp except for the model call
 * and result class.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.PlayerFavourListDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.index.playerranklist.HomeFavDatasFragmentView;

public class HomeFavPresentImp implements HomeFavourPresent{

    private HomeFavDatasFragmentView mView;
    private PageModel model;
    public HomeFavPresentImp(HomeFavDatasFragmentView mView) {
        this.mView = mView;
        model = new PageModelImp();
    }

    @Override
    public void initHomeFavDatas( String uid,int type) {
        // uid and type follow the listener and are forwarded unchanged; no range is checked on
        // type here.
        model.homePlayerFavour(new RequestResultListener<PlayerFavourListDatas>() {
            @Override
            public void onSuccess(PlayerFavourListDatas simpleDatas) {
                mView.getData(simpleDatas);
            }

            @Override
            public void onError(String msg) {

            }
        }, uid, type);
    }
}
