/*
 * Loads the user's message count for PageIndexMessageView through its own
 * PageIndexMessageModelImp. Unlike the wallet presenters, it shows no loading indicator and does
 * not wrap errors in a Throwable. The result bean goes to getMessageNum, and the raw error message
 * goes to toastErrorMessage.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

import com.evnodex.banni.entity.activity_my.PageIndexMessageData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_my.PageIndexMessageModel;
import com.evnodex.banni.model.activity_my.PageIndexMessageModelImp;
import com.evnodex.banni.view.activity_main.PageIndexMessageView;

public class PageIndexMessagePresenterImp implements PageIndexMessagePresenter {

    private PageIndexMessageView messageView;
    private PageIndexMessageModel messageModel;

    public PageIndexMessagePresenterImp(PageIndexMessageView messageView) {
        this.messageView = messageView;
        this.messageModel = new PageIndexMessageModelImp();
    }

    /**
     * 获取用户消息数量
     */
    @Override
    public void message() {
        messageModel.message(new RequestResultListener<PageIndexMessageData.RetBean>() {
            @Override
            public void onSuccess(PageIndexMessageData.RetBean result) {
                // The whole RetBean is passed on, and picking the count out of it is left to the
                // view.
                messageView.getMessageNum(result);
            }

            @Override
            public void onError(String message) {
                messageView.toastErrorMessage(message);
            }
        });
    }
}
