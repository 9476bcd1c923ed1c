/*
 * Fetches a player contribution list for a user and type through PageModel.homePlayerContribute.
 * The result is given to the view's getData. Both arguments are forwarded unchanged after the
 * listener.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.PlayerContrbuteListDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.index.playerranklist.HomeConDatasFragmentView;

public class HomeContributePresentImp implements HomeContributePresent{
    private HomeConDatasFragmentView mView;
    private PageModel model;
    public HomeContributePresentImp(HomeConDatasFragmentView mView) {
        this.mView = mView;
        // PageModelImp is the same model class the home page and index presenters create, each
        // with its own instance.
        model = new PageModelImp();
    }

    @Override
    public void initHomeConDatas( String uid,int type) {
        // type is passed straight through; no range is checked at this level.
        model.homePlayerContribute(new RequestResultListener<PlayerContrbuteListDatas>() {
            @Override
            public void onSuccess(PlayerContrbuteListDatas simpleDatas) {
                    mView.getData(simpleDatas);
            }

            @Override
            public void onError(String msg) {

            }
        }, uid, type);
    }
}
