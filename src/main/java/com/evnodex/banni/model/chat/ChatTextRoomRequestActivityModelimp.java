/*
 * Looks up the current game order involving the user given by b_userid. That id goes into a query
 * map, and the GET result is decoded into GetPlayorderBean. The result, like any error, is
 * forwarded unchanged to the listener.
 */
package com.evnodex.banni.model.chat;

import com.evnodex.banni.entity.activity_game_accompany_play.GetPlayorderBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

public class ChatTextRoomRequestActivityModelimp implements ChatTextRoomRequestActivityModel {

    @Override
    public void geChatRoomModelDatas(String b_userid, RequestResultListener requestResultListener) {

        Map<String, String> params = new HashMap<>();
        // The parameter b_userid is sent under the query key b_user_id, and a null id is still
        // inserted.
        params.put("b_user_id", b_userid);


        OkHttp3Utils.getInstance().get("https://server.app.example/api/gameOrder/getCurrentGameOrderBetweenUserAandUserB", params, GetPlayorderBean.class, this, new OkHttp3Utils.DataCallbackListener<GetPlayorderBean>() {
            @Override
            public void dataCallbackSuccess(GetPlayorderBean getTaxtplayorderBean) {
                requestResultListener.onSuccess(getTaxtplayorderBean);

            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }
}
