/*
 * Loads paged contribution and favour rankings for a chat room through the page model and passes
 * each successful list to the ranking view. Both methods have the same shape: they forward the
 * page, the room key and the page size, then hand the typed result to the matching view method.
 * Failures are not reported to the view.
 */
package com.evnodex.banni.presenter.activity_chat_room;

import com.evnodex.banni.entity.page.ChatroomContributeListDatas;
import com.evnodex.banni.entity.page.ChatroomFavourListDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.activity_chat_room.rankinglist.ChatRoomRankingListActivityView;

public class ChatroomRankingPresenterImp implements ChatroomRankingPresenter {

    private PageModel mModel;
    private ChatRoomRankingListActivityView mView;

    public ChatroomRankingPresenterImp(ChatRoomRankingListActivityView view){
        this.mView = view;
        this.mModel = new PageModelImp();
    }

    @Override
    public void getContributeDatas(int page, String _p, int pageSize) {
        // The model takes the listener first and the room key, page and size after it, so its
        // argument order differs from this method's signature.
        mModel.chatroomContributeRanking(new RequestResultListener<ChatroomContributeListDatas>() {
            @Override
            public void onSuccess(ChatroomContributeListDatas result) {
                mView.getContributeListDats(result);
            }

            @Override
            public void onError(String message) {

            }
        }, _p, page, pageSize );
    }

    @Override
    public void getFavourDatas(int page, String _p, int pageSize) {
        mModel.chatroomFavourRanking(new RequestResultListener<ChatroomFavourListDatas>() {
            @Override
            public void onSuccess(ChatroomFavourListDatas result) {
                mView.getFavourListDats(result);
            }

            @Override
            public void onError(String message) {

            }
        }, _p, page, pageSize);
    }
}
