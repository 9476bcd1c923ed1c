/*
 * Fetches index message data as text and decodes it by hand. The body is parsed with org.json, the
 * numeric code decides success, and only the ret part is converted with Gson into
 * PageIndexMessageData.RetBean before it reaches the listener. Server-side failures, transport
 * failures and parse errors all end in onError.
 */
package com.evnodex.banni.model.activity_my;

import com.blankj.utilcode.util.GsonUtils;
import com.evnodex.banni.entity.activity_my.PageIndexMessageData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;

import org.json.JSONObject;

public class PageIndexMessageModelImp implements PageIndexMessageModel {

    @Override
    public void message(RequestResultListener listener) {
        // An empty map is passed here rather than null.
        HashMap<String, String> params = new HashMap<>();
        OkHttp3Utils.getInstance()
                .get(URLS.getUrl("page/index/message"),
                        params,
                        String.class,
                        this,
                        new OkHttp3Utils.DataCallbackListener<String>() {
                            @Override
                            public void dataCallbackSuccess(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // getInt throws if code is missing or not numeric, which lands
                                    // in the catch below. Only a code of 200 takes the success
                                    // path.
                                    if (jsonObject.getInt("code") == 200) {
                                        PageIndexMessageData.RetBean messageData;
                                        // Only the ret value is decoded, so the listener receives
                                        // a RetBean, not the whole PageIndexMessageData.
                                        messageData = GsonUtils.fromJson(jsonObject.getString("ret"), PageIndexMessageData.RetBean.class);
                                        // onSuccess runs inside the try, so an exception thrown by
                                        // the listener itself is also caught and followed by an
                                        // onError call.
                                        listener.onSuccess(messageData);
                                    } else {
                                        // getString throws if message is absent, which also ends
                                        // in the catch.
                                        String message = jsonObject.getString("message");
                                        listener.onError(message);
                                    }
                                } catch (Exception e) {
                                    // A JSON or parse failure is printed and reported through
                                    // onError.
                                    e.printStackTrace();
                                    listener.onError(e.toString());
                                }
                            }

                            @Override
                            public void dataCallbackError(String s) {
                                listener.onError(s);
                            }
                        });
    }
}
