/*
 * Implements the code request as an HTTP POST of a two-field form and forwards the response to the
 * caller's listener.
 */
package com.evnodex.banni.view.mine.setting.youthmodel.model;

import com.evnodex.banni.entity.mine.setting.YouthVerifiCodeData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class YouthVeriCodeModelIMP implements YouthVeriCodeModel {

    @Override
    public void getVerifiCode(String phonenum, String code, final RequestResultListener listener) {

        // The keys phonenum and code are the field names sent with the request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phonenum", phonenum);
        map.put("code", code);
        // The data class passed here is the type handed back to dataCallbackSuccess.
        OkHttp3Utils.getInstance().post(URLS
                .getUrl("user/verificationCode"), map,YouthVerifiCodeData.class,
                YouthVeriCodeModelIMP.this,new OkHttp3Utils.DataCallbackListener<YouthVerifiCodeData>(){
                    @Override
                    public void dataCallbackSuccess(YouthVerifiCodeData data) {
                        listener.onSuccess(data);
                    }
                    @Override
                    public void dataCallbackError(String msg) {
                        // Failures arrive as a message string and are passed on unchanged to
                        // onError.
                        listener.onError(msg);
                    }
                });
    }
}
