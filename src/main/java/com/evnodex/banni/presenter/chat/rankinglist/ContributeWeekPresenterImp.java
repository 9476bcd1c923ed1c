/*
 * Requests the payBValueRanking list for a user and receive type and hands it to the week
 * contribution view. The PageModelImp is built in the constructor, so a presenter only needs its
 * view to work.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.ContributeWeekFragmentView;

public class ContributeWeekPresenterImp implements ContributeWeekPresenter {
    private PageModel pageModel;
    private ContributeWeekFragmentView payBWeekFragmentView;

    public ContributeWeekPresenterImp(ContributeWeekFragmentView payBWeekFragmentView) {
        this.payBWeekFragmentView=payBWeekFragmentView;
        this.pageModel=new PageModelImp();
    }

    @Override
    public void getRankingList(String userId,int receiveType) {

        // Same model call as the day and total presenters; which period the list covers depends
        // only on what the caller passes.
        pageModel.payBValueRanking(new RequestResultListener<PagePayBValueRankingDatas>() {
            @Override
            public void onSuccess(PagePayBValueRankingDatas datas) {
                // Code 200 is the sole accepted reply; any other code skips contributeRanking.
                if(200==datas.getCode()){
                   payBWeekFragmentView.contributeRanking(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
