/*
 * Issues the message screen's requests: a page of system messages, a page of the contribution
 * list, one user's aggregated info, and an update posted to userLookMessage/edit. Each method puts
 * its fields into a string map and lets OkHttp3Utils send it and deserialize the reply into an
 * entity class. It then checks getCode() on that object: 200 calls onSuccess with the object, and
 * anything else sends getMessage() to onError. Transport errors go straight to onError. The three
 * reads use GET and the update uses POST.
 */
package com.evnodex.banni.model.message;

import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息界面接口逻辑层实现
 */
public class MessageModelImp implements MessageModel{


    @Override
    public void getSystemMessage(final RequestResultListener requestResultListener, int page, String merge_user_id) {
        Map<String,String> map = new HashMap<>();
        // The page number is sent as text and "type" is always "0", so callers choose only the
        // page and merge_user_id.
        map.put("page", page + "");
        map.put("type", "0");
        map.put("merge_user_id", merge_user_id);
        OkHttp3Utils.getInstance().get(URLS.getUrl("message/getListByCon"), map, SystemMessageDatas.class,
                this, new OkHttp3Utils.DataCallbackListener<SystemMessageDatas>() {

            @Override
            public void dataCallbackSuccess(SystemMessageDatas datas) {
                if(datas.getCode() == 200) {
                    requestResultListener.onSuccess(datas);
                } else {
                    requestResultListener.onError(datas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }


    @Override
    public void getContributeMessage(final RequestResultListener requestResultListener, int page, int pageSize) {
        Map<String,String> map = new HashMap<>();
        // Besides the page number, "is_contribute" and the comma-separated "level" list are the
        // same for every call.
        map.put("page",page+"");
        map.put("is_contribute","1");
        map.put("level","0,2,3,6");
        OkHttp3Utils.getInstance().get(URLS.getUrl("giftOrder/getListByCon"), map, ContributeMessageDatas.class,
                this, new OkHttp3Utils.DataCallbackListener<ContributeMessageDatas>() {

            @Override
            public void dataCallbackSuccess(ContributeMessageDatas datas) {
                if(datas.getCode() == 200) {
                    requestResultListener.onSuccess(datas);
                } else {
                    requestResultListener.onError(datas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }


    @Override
    public void getByIdUserinfo(final RequestResultListener requestResultListener, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        // The user's id goes out under "id" with a fixed "level" of "0,2", and the reply is parsed
        // into MsgUserDatas.
        map.put("level", "0,2");
        OkHttp3Utils.getInstance().get(URLS.getUrl("user/getById"), map, MsgUserDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<MsgUserDatas>() {

            @Override
            public void dataCallbackSuccess(MsgUserDatas datas) {
                if(datas.getCode() == 200) {
                    requestResultListener.onSuccess(datas);
                } else {
                    requestResultListener.onError(datas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }


    @Override
    public void userLookMessage(final RequestResultListener requestResultListener, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The type string is posted unchanged. The reply is read with the same MsgUserDatas class
        // as the user lookup, so its getCode() decides success.
        OkHttp3Utils.getInstance().post(URLS.getUrl("userLookMessage/edit"), map, MsgUserDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<MsgUserDatas>() {

            @Override
            public void dataCallbackSuccess(MsgUserDatas datas) {
                if(datas.getCode() == 200) {
                    requestResultListener.onSuccess(datas);
                } else {
                    requestResultListener.onError(datas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }
}
