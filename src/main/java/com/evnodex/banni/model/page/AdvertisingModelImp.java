/*
 * Fetches one advertisement with a GET to ad/getById, sending the given adId under the key id. The
 * parsed AdvertisingDatas or the error text is handed to the listener, and no status code is
 * checked, so the listener must inspect the parsed object itself.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.entity.page.AdvertisingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class AdvertisingModelImp implements AdvertisingModel{

    @Override
    public void getData(final RequestResultListener requestResultListener, String adId) {
        Map<String ,String > param=new HashMap<>();
        // adId is stored as given; a null adId becomes a null value in the HashMap.
        param.put("id",adId);
        OkHttp3Utils.getInstance().get(URLS.getUrl("ad/getById"), param, AdvertisingDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<AdvertisingDatas>() {
                    @Override
                    public void dataCallbackSuccess(AdvertisingDatas advertisingDatas) {
                        requestResultListener.onSuccess(advertisingDatas);
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });

    }
}
