/*
 * Relays two chat-room admin actions from the admin list screen to the chat room model and passes
 * each successful result straight to the view: cancelling a user's mic and fetching the room's
 * admin list. The model is created here rather than injected, and both error callbacks do nothing,
 * so the view only hears about successes.
 */
package com.evnodex.banni.presenter.activity_chat_room;

import com.evnodex.banni.entity.activity_chat_room.AdminListDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_chat_room.ChatLiveRoomActivityModel;
import com.evnodex.banni.model.activity_chat_room.ChatLiveRoomActivityModelImp;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomAdminListActivityView;

public class ChatLiveRoomAdminPresenterImp  implements ChatLiveRoomAdminPresenter{

    private ChatLiveRoomAdminListActivityView mView;
    private ChatLiveRoomActivityModel model;
    public ChatLiveRoomAdminPresenterImp(ChatLiveRoomAdminListActivityView mView){
        this.model = new ChatLiveRoomActivityModelImp();
        this.mView = mView;
    }

    @Override
    public void cancelMc(String roomId, String userId) {
        // The result string from the model goes to closeMc unchanged; the presenter does not
        // inspect it.
        model.adminCancelMc(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.closeMc(result);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void adminList(String roomId) {
        // The whole AdminListDatas object is handed to the view; the presenter does no filtering
        // and no empty check.
        model.getAdminList(roomId, new RequestResultListener<AdminListDatas>() {
            @Override
            public void onSuccess(AdminListDatas result) {
                mView.getAdminList(result);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
