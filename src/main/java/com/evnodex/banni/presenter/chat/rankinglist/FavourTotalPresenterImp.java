/*
 * Fetches the receiveCValueRanking list through its own PageModelImp and delivers a successful
 * reply to the total favour view. The request and the 200 check match the day and week favour
 * presenters.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.chat.rankinglist.FavourTotalFragmentView;

public class FavourTotalPresenterImp  implements FavourTotalPresenter {
    private PageModel pageModel;
    private FavourTotalFragmentView mFragmentView;
    public FavourTotalPresenterImp(FavourTotalFragmentView mFragmentView) {
        this.mFragmentView=mFragmentView;
        this.pageModel=new PageModelImp();

    }

    /**
     * The interface names this int isShowHideMyself; here it is receiveType and goes unchanged as
     * the model's last argument.
     */
    @Override
    public void getFavourRanking(String userId,int receiveType) {
        this.pageModel.receiveCValueRanking(new RequestResultListener<PageReceiveCValueRankingDatas>() {
            @Override
            public void onSuccess(PageReceiveCValueRankingDatas datas) {
                // Only code 200 reaches favourTotalRanking; other codes and failures leave the
                // view untouched.
                if(200==datas.getCode()){
                    mFragmentView.favourTotalRanking(datas);
                }
            }

            @Override
            public void onError(String message) {

            }
        },userId,receiveType);
    }
}
