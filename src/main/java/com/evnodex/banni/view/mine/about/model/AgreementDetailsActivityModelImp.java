/*
 * Fetches agreement data for one type with a single GET request and passes the parsed
 * AgreementDatas, or the error text, unchanged to the caller's listener.
 */
package com.evnodex.banni.view.mine.about.model;

import android.util.Log;

import com.evnodex.banni.entity.page.AgreementDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

public class AgreementDetailsActivityModelImp implements AgreementDetailsActivityModel {

    @Override
    public void agreementDetails(RequestResultListener requestResultListener, String type) {
        // The map is raw-typed, so any value is accepted; it carries only the type query
        // parameter.
        Map params =  new HashMap<String, Object>();

        params.put("type", type);

        Log.i("tw_title", "Intent   is :" +params);

        OkHttp3Utils.getInstance().get("https://api.sample.example/api/ruleTw/getListByCon",
                params, AgreementDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<AgreementDatas>() {

                    @Override
                    public void dataCallbackSuccess(AgreementDatas model) {
                        // No response code is checked here; that is left to the listener.
                        requestResultListener.onSuccess(model);
                    }

                    @Override
                    public void dataCallbackError(String error) {
                        requestResultListener.onError(error);
                    }
                });
    }

}
