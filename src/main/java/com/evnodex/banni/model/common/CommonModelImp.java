/*
 * Asks the backend to send a verification code to one phone number and reports the outcome through
 * a RequestResultListener. The number is put into a one-entry map and posted through the shared
 * OkHttp3Utils instance. The raw reply string is first read as JSON to check its "code". Only a
 * "200" reply is then parsed with Gson into SimpleDatas for onSuccess.
 */
package com.evnodex.banni.model.common;

import com.google.gson.Gson;
import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共逻辑层实现，（别忘了实现接口
 */
public class CommonModelImp implements CommonModel{

    @Override
    public void sendVertifyCode(final RequestResultListener requestResultListener, String phonenum) {
        Map<String, String> map = new HashMap<>();
        map.put("phonenum", phonenum);
        OkHttp3Utils.getInstance().post(URLS.getUrl("common/sendVertifyCode"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String datas) {
                // Any other code sends the server's "message" to onError. Malformed JSON, or a
                // missing "code" or "message" key, raises JSONException, and its text also goes to
                // onError.
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(datas.toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        SimpleDatas simpleDatas = new Gson().fromJson(datas, SimpleDatas.class);
                        requestResultListener.onSuccess(simpleDatas);
                    } else {
                        String error = jsonObject.getString("message");
                        requestResultListener.onError(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                // Transport-level failures reported by OkHttp3Utils are passed on to the listener
                // unchanged.
                requestResultListener.onError(error);
            }
        });
    }

}
