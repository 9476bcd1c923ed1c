/*
 * Fetches the payBValueRanking list through its own PageModelImp and delivers it to the total
 * contribution view. The request matches the day and week presenters; only getRankingList on the
 * view is specific to this class.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.ContributionTotalFragmentView;

public class ContributeTotalPresenterImp  implements ContributeTotalPresenter {
    private ContributionTotalFragmentView mFragmentView;
    private PageModel pageModel;
    public ContributeTotalPresenterImp(ContributionTotalFragmentView mFragmentView) {
        this.mFragmentView=mFragmentView;
        this.pageModel=new PageModelImp();
    }

    @Override
    public void getRanking(String userId,int receiveType) {
        // The listener comes first and userId and receiveType follow, in the order PageModel
        // declares; neither value is checked here.
        this.pageModel.payBValueRanking(new RequestResultListener<PagePayBValueRankingDatas>() {
            @Override
            public void onSuccess(PagePayBValueRankingDatas datas) {
                // A reply is shown only when its code equals 200; other codes produce no view
                // call.
                if(200==datas.getCode()){
                    mFragmentView.getRankingList(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
