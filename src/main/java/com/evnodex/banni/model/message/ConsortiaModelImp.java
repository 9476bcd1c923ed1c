/*
 * Sends two message-related requests and delivers their parsed replies to a RequestResultListener.
 * getInitDats issues a GET that OkHttp3Utils parses into ConsortiaDatas. getResults posts an
 * invite_status and a message_id, and the reply comes back as ShenQingDatas. Neither success
 * handler inspects a status code; the parsed object goes to onSuccess as it arrives.
 */
package com.evnodex.banni.model.message;

import com.evnodex.banni.entity.message.ConsortiaDatas;
import com.evnodex.banni.entity.message.ShenQingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class ConsortiaModelImp implements ConsortiaModel {
    @Override
    public void getInitDats(final RequestResultListener requestResultListener, String guild_id) {
        Map<String,String> map = new HashMap<>();
        // The "level" value is always "0", and guild_id is sent under the "id" key to
        // message/getById.
        map.put("level", "0");
        map.put("id", guild_id);
        OkHttp3Utils.getInstance().get(URLS.getUrl("message/getById"), map, ConsortiaDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<ConsortiaDatas>() {
            @Override
            public void dataCallbackSuccess(ConsortiaDatas datas) {
                requestResultListener.onSuccess(datas);
            }

            @Override
            public void dataCallbackError(String error) {

            }
        });
    }

    @Override
    public void getResults(final RequestResultListener requestResultListener, String invite_status, String message_id) {
        Map<String,String> map = new HashMap<>();
        // Both arguments are passed through as given, and the reply from guildUser/inviteDispose
        // is parsed into ShenQingDatas.
        map.put("invite_status", invite_status);
        map.put("message_id", message_id);
        OkHttp3Utils.getInstance().post(URLS.getUrl("guildUser/inviteDispose"), map, ShenQingDatas.class,
                this, new OkHttp3Utils.DataCallbackListener<ShenQingDatas>() {

            @Override
            public void dataCallbackSuccess(ShenQingDatas datas) {
                requestResultListener.onSuccess(datas);
            }

            @Override
            public void dataCallbackError(String error) {

            }
        });
    }
}
