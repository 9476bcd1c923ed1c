/*
 * Drives the home page through three calls. initPageDatas loads the main index with no arguments,
 * selectPageDatas loads play data for a user, and registerJPushRegistrationId sends a push
 * registration id through the user update call. The two loads are independent requests, and each
 * updates the view through its own method, initPageDatas or selectDatas.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.NewHomePageDatas;
import com.evnodex.banni.entity.page.NewHomePlayDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.view.index.HomePageFragmentView;

public class HomePagePresenterImp implements HomePagePresenter {

    private HomePageFragmentView recommFragmentView;
    private PageModel pageModel;
    private UserModel userModel;


    public HomePagePresenterImp(HomePageFragmentView recommFragmentView) {
        this.recommFragmentView = recommFragmentView;
        // Two models are kept: PageModel for page content, and UserModel only for the registration
        // update.
        pageModel = new PageModelImp();
        userModel = new UserModelImp();
    }


    @Override
    public void initPageDatas() {
        // Only a successful response reaches the view, and no response code is checked here,
        // unlike PageIndexPresenterImp.
        pageModel.newIndex(new RequestResultListener<NewHomePageDatas>() {
            @Override
            public void onSuccess(NewHomePageDatas homePageDatas) {
                recommFragmentView.initPageDatas(homePageDatas);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void selectPageDatas(String uid) {
        // uid is the only input and goes after the listener; the result goes to selectDatas, not
        // initPageDatas.
        pageModel.newPlayIndex(new RequestResultListener<NewHomePlayDatas>() {
            @Override
            public void onSuccess(NewHomePlayDatas homePageDatas) {
                    recommFragmentView.selectDatas(homePageDatas);
            }

            @Override
            public void onError(String msg) {

            }
        }, uid);
    }

    @Override
    public void registerJPushRegistrationId(String id) {
        // Only the id is supplied. Every other text argument is an empty string and the last
        // argument is null, so no listener in this presenter receives the outcome.
        userModel.userUpdate(id, "", "", "", "", "", "", "", "", "", "", "", "", "", null);
    }
}
