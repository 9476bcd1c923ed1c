/*
 * Asks a PageModel for the payBValueRanking list for one user and receive type, and passes a
 * successful reply to the day ranking view. The week and total contribution presenters make the
 * same model call and differ only in the view callback they use.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.ContributeFragmentView;

public class ContributeDayPresenterImp implements ContributeDayPresenter {
    
    private PageModel pageModel;
    private ContributeFragmentView payBDayFragmentView;

    public ContributeDayPresenterImp(ContributeFragmentView payBDayFragmentView) {
        this.payBDayFragmentView = payBDayFragmentView;
        this.pageModel = new PageModelImp();
    }


    public void payBValueRanking(String userId,int receiveType) {
        this.pageModel.payBValueRanking(new RequestResultListener<PagePayBValueRankingDatas>() {
            @Override
            public void onSuccess(PagePayBValueRankingDatas datas) {
                // Only a reply with code 200 reaches the view; any other code, like a failure in
                // onError, leaves the view as it was.
                if(200==datas.getCode()){
                    payBDayFragmentView.contributeDayRanking(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
