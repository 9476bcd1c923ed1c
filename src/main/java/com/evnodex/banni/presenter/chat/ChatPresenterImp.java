/*
 * Links a chat view to a chat model. Each method sends one request to the model and, on success,
 * passes the outcome to the view. setDatas hands the returned ChatDatas straight through.
 * showBrocastChat parses a JSON config list and turns matching entries into a show or hide flag. A
 * failed request leaves the view as it was.
 */
package com.evnodex.banni.presenter.chat;

import com.alibaba.fastjson.JSON;
import com.evnodex.banni.entity.chat.ChatDatas;
import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.chat.ChatModel;
import com.evnodex.banni.model.chat.ChatModelImp;
import com.evnodex.banni.utils.LogUtils;
import com.evnodex.banni.view.chat.ChatFragmentView;

import java.util.List;

public class ChatPresenterImp implements ChatPresenter {
    private ChatModel mMoudel;
    private ChatFragmentView mView;

    public ChatPresenterImp(ChatFragmentView mView) {
        this.mView=mView;
        // Each presenter instance builds and keeps its own ChatModelImp, so the caller supplies
        // only the view.
        this.mMoudel=new ChatModelImp();
    }

    @Override
    public void setDatas() {
        mMoudel.getChatDatas(new RequestResultListener<ChatDatas>() {
            @Override
            public void onSuccess(ChatDatas datas) {
                mView.initDatas(datas);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void showBrocastChat() {
        mMoudel.getShowBrocastChat(new RequestResultListener() {
            @Override
            public void onSuccess(Object result) {
                // The raw listener delivers an Object, which is cast to String before fastjson
                // parses it, so a non-String result throws ClassCastException here.
                AppConfig.RetBean appConfig = JSON.parseObject((String) result, AppConfig.RetBean.class);
                List<AppConfig.RetBean.DataBean> appConfigDatas = appConfig.getData();
                for (AppConfig.RetBean.DataBean dataBean : appConfigDatas) {
                    // Suffix match, so any code ending in this key decides the chat; a "0" or
                    // "false" value hides it.
                    if (dataBean.getCode().endsWith("IS_SHOW_MAKE_FREIND_CHATROOM")) {
                        // Surrounding spaces are trimmed, so " 0 " hides the chat; if getValue
                        // yields null, String.valueOf gives "null", which matches neither test and
                        // shows it.
                        String value = String.valueOf(dataBean.getValue()).trim();
                        // If several codes match, each one calls the view, so the last match in
                        // the list decides.
                        mView.isShowBroCastChat(!"0".equals(value) && !"false".equalsIgnoreCase(value));
                    }
                    LogUtils.d(dataBean.getCode() ,dataBean.getValue());
                }
            }
            @Override
            public void onError(String message) {

            }
        });
    }
}
