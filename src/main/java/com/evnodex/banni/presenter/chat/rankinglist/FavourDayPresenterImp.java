/*
 * Requests the receiveCValueRanking list from a PageModel for one user and receive type and sends
 * a successful reply to the day favour view. The week and total favour presenters use this same
 * model call with different view callbacks.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.FavourDayFragmentView;

public class FavourDayPresenterImp implements FavourDayPresenter {
    private PageModel pageModel;
    private FavourDayFragmentView mFragmentView;
    public FavourDayPresenterImp(FavourDayFragmentView mFragmentView) {
        this.mFragmentView=mFragmentView;
        this.pageModel=new PageModelImp();
    }

    public void getFavourRanking(String userId,int receiveType){
        this.pageModel.receiveCValueRanking(new RequestResultListener<PageReceiveCValueRankingDatas>() {
            @Override
            public void onSuccess(PageReceiveCValueRankingDatas datas) {
                // Replies with any code other than 200 are dropped, so favoutRanking runs only on
                // success.
                if(200==datas.getCode()){
                    mFragmentView.favoutRanking(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
