/*
 * Requests the receiveCValueRanking list for a user and receive type and passes it to the week
 * favour view. The model is created with the presenter, so each instance keeps its own
 * PageModelImp.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.FavourWeekFragmentView;

public class FavourWeekPresenterImp implements FavourWeekPresenter {
    private FavourWeekFragmentView mFragmentView;
    private PageModel pageModel;
    public FavourWeekPresenterImp(FavourWeekFragmentView mFragmentView) {
        this.mFragmentView=mFragmentView;
        this.pageModel=new PageModelImp();
    }

    @Override
    public void getWeekRanking(String userId,int receiveType) {
        // The same model call serves the day and total favour presenters; the arguments alone
        // decide which list returns.
        this.pageModel.receiveCValueRanking(new RequestResultListener<PageReceiveCValueRankingDatas>() {
            @Override
            public void onSuccess(PageReceiveCValueRankingDatas datas) {
                // A reply reaches favourWeekRanking only when its code is 200.
                if(200==datas.getCode()){
                    mFragmentView.favourWeekRanking(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
