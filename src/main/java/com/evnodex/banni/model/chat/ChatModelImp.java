/*
 * Supplies chat page data through two different HTTP helpers. Chat room data comes from
 * OkHttp3Utils, decoded into ChatDatas, while the broadcast list goes through HttpHelper with a
 * relative path and arrives as a string. Both forward results to the caller's listener without
 * checks.
 */
package com.evnodex.banni.model.chat;

import com.evnodex.banni.entity.chat.ChatDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.HttpHelper;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class ChatModelImp implements ChatModel {
    @Override
    public void getChatDatas(RequestResultListener requestResultListener) {
        // The address is built by URLS.getUrl from a relative path, and null is given as the
        // parameter map.
        OkHttp3Utils.getInstance()
                .get(URLS.getUrl("page/index/chatroom"),
                        null,
                        ChatDatas.class,
                        this,
                        new OkHttp3Utils.DataCallbackListener<ChatDatas>() {
                            @Override
                            public void dataCallbackSuccess(ChatDatas chatDatas) {
                                requestResultListener.onSuccess(chatDatas);
                            }

                            @Override
                            public void dataCallbackError(String error) {
                                requestResultListener.onError(error);
                            }
                        });
    }

    @Override
    public void getShowBrocastChat(RequestResultListener requestResultListener) {
        Map<String, String> params = new HashMap<>(1);

        // type is fixed at "1", so callers cannot request another value.
        params.put("type", "1");

        HttpHelper.getInstance().
                get("config/getListByCon", params, new RequestResultListener<String>()
                {
                    @Override
                    public void onSuccess(String s) {
                        requestResultListener.onSuccess(s);
                    }

                    @Override
                    public void onError(String error) {
                        requestResultListener.onError(error);
                    }
                });
    }
}
