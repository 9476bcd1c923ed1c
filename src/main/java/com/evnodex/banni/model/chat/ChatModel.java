/*
 * Contract for loading chat room data and the chat broadcast list.
 */
package com.evnodex.banni.model.chat;

import com.evnodex.banni.model.RequestResultListener;

public interface ChatModel {

    void getChatDatas(RequestResultListener requestResultListener);

    //聊天页面顶部小广播
    void getShowBrocastChat(RequestResultListener requestResultListener);
}
