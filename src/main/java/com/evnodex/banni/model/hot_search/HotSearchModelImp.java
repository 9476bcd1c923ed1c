/*
 * Fetches one page of the hot search list with a GET request and hands the result to a
 * RequestResultListener. Query parameters are built as strings, and the reply arrives as raw text.
 * Its "code" field decides between two paths: on "200", Gson turns the text into GetListByConDatas
 * for onSuccess, and otherwise the "message" field goes to onError.
 */
package com.evnodex.banni.model.hot_search;

import com.google.gson.Gson;
import com.evnodex.banni.entity.hot_search.GetListByConDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热搜界面逻辑层实现
 */
public class HotSearchModelImp implements HotSearchModel{

    @Override
    public void getListByCon(final RequestResultListener requestResultListener, String guild_id, int page) {
        Map<String, String> map = new HashMap<>();
        // The guild_id argument is sent under the "level" key. page is converted to its decimal
        // text, so page 2 is sent as "2".
        map.put("level", guild_id);
        map.put("page", page + "");

        OkHttp3Utils.getInstance().get(URLS.getUrl("hotSearch/getListByCon"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String datas) {
                JSONObject jsonObject;
                try {
                    // Unparsable text, or a non-200 reply without "message", throws JSONException,
                    // and the exception text reaches onError.
                    jsonObject = new JSONObject(datas.toString());
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        GetListByConDatas getListByConDatas = new Gson().fromJson(datas, GetListByConDatas.class);
                        requestResultListener.onSuccess(getListByConDatas);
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
                requestResultListener.onError(error);
            }
        });
    }
}
