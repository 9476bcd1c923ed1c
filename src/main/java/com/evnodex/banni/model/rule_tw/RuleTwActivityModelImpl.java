/*
 * Fetches the rule text for a type with a GET request and passes the raw response body, or the
 * error message, straight to the caller's listener without parsing it or checking any code.
 */
package com.evnodex.banni.model.rule_tw;

import androidx.annotation.NonNull;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 规则页面Model层实现类
 */
public class RuleTwActivityModelImpl implements RuleTwActivityModel {
    @Override
    public void obtainRuleContent(String type, @NonNull RequestResultListener<String> requestResultListener) {
        // The single parameter is the type the caller passed, put under the key "type".
        Map<String, String> params = new HashMap<>(1);
        params.put("type",type);
        // The address is a full literal rather than one built with URLS.getUrl, and the body is
        // asked for as String.
        OkHttp3Utils.getInstance().get("https://server.liveapp.example/api/ruleTw/getListByCon", params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                requestResultListener.onSuccess(datas);
            }

            @Override
            public void dataCallbackError(String exception) {
                requestResultListener.onError(exception);
            }
        });
    }
}
