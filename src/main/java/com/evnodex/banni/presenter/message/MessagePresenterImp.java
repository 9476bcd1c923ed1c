/*
 * Presenter for the message screen that handles four independent requests through MessageModel:
 * system messages, contribution messages, a user's info by id, and marking a message as read. Each
 * passes its listener first and forwards the paging and id arguments unchanged. Success goes to a
 * matching MessageView method, and network errors go to toastMessage. Only the user-info request
 * also checks the response's own code.
 */
package com.evnodex.banni.presenter.message;

import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.message.MessageModel;
import com.evnodex.banni.model.message.MessageModelImp;
import com.evnodex.banni.view.message.MessageView;

public class MessagePresenterImp implements MessagePresenter{

    private MessageView mMessageView;
    private MessageModel mMessageModel;

    public MessagePresenterImp(MessageView messageView) {
        mMessageView = messageView;
        mMessageModel = new MessageModelImp();
    }

    @Override
    public void systemMessage(int page,String date) {
        // Page and date are passed to the model as received, with no validation of the page number
        // here.
        mMessageModel.getSystemMessage(new RequestResultListener<SystemMessageDatas>() {
            @Override
            public void onSuccess(SystemMessageDatas value) {
                mMessageView.initSystemsDatas(value);
            }

            @Override
            public void onError(String msg) {
                mMessageView.toastMessage(msg);
            }
        }, page,date);
    }

    @Override
    public void contributeMessage(int page, int limit) {
        // The page and limit values are forwarded unchanged; this class keeps no paging state
        // between calls.
        mMessageModel.getContributeMessage(new RequestResultListener<ContributeMessageDatas>() {
            @Override
            public void onSuccess(ContributeMessageDatas value) {
                mMessageView.initContributeDatas(value);
            }

            @Override
            public void onError(String msg) {
                mMessageView.toastMessage(msg);
            }
        },page,limit);
    }

    @Override
    public void byIdUserInfo(String user_id) {
        mMessageModel.getByIdUserinfo(new RequestResultListener<MsgUserDatas>() {
            @Override
            public void onSuccess(MsgUserDatas value) {
                // A null response produces no callback. A code of 200 delivers the user info, and
                // any other code, such as 404, shows the server's message instead.
                if (null!=value){
                    if (value.getCode()==200){
                        mMessageView.getUserInfo(value);
                    }else {
                        mMessageView.toastMessage(value.getMessage());
                    }
                }

            }

            @Override
            public void onError(String msg) {
                mMessageView.toastMessage(msg);
            }
        },user_id);
    }

    @Override
    public void userLookMessage(String msg_id) {
        // The raw listener type means the success value is an Object that is ignored; the view is
        // only told that the request succeeded.
        mMessageModel.userLookMessage(new RequestResultListener() {
            @Override
            public void onSuccess(Object value) {
                // 消息已读成功
                mMessageView.userLookMessage();
            }

            @Override
            public void onError(String msg) {
                mMessageView.toastMessage(msg);
            }
        }, msg_id);
    }
}
