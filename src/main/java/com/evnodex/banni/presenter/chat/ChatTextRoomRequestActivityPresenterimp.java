/*
 * Forwards a paged chat-room request from the view to its model and returns the parsed
 * GetPlayorderBean to the same view. The model is created in the constructor, so the presenter
 * needs only the view. If the request fails, the view gets no call.
 */
package com.evnodex.banni.presenter.chat;

import com.evnodex.banni.entity.activity_game_accompany_play.GetPlayorderBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.chat.ChatTextRoomRequestActivityModel;
import com.evnodex.banni.model.chat.ChatTextRoomRequestActivityModelimp;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomRequest;

public class ChatTextRoomRequestActivityPresenterimp implements ChatTextRoomRequestActivityPresenter{

    private ChatTextRoomRequest chatTextRoomRequest;
    private ChatTextRoomRequestActivityModel chatTextRoomRequestActivityModel;

    public ChatTextRoomRequestActivityPresenterimp(ChatTextRoomRequest chatTextRoomRequest) {
        this.chatTextRoomRequest=chatTextRoomRequest;
        this.chatTextRoomRequestActivityModel=new ChatTextRoomRequestActivityModelimp();
    }


    @Override
    public void geChatRoomRequestDatas(String pageIndex) {
        // The pageIndex String reaches the model unchanged, and the bean goes to the view as-is,
        // with no check on a response code.
        this.chatTextRoomRequestActivityModel.geChatRoomModelDatas(pageIndex, new RequestResultListener<GetPlayorderBean>() {
            @Override
            public void onSuccess(GetPlayorderBean datas) {
                chatTextRoomRequest.geChatRoomRequestDatas(datas);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
