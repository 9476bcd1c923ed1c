/*
 * Backs the two StartAdvertisingModel calls with GET requests through OkHttp3Utils. getDatas asks
 * ad/getListByCon for a filtered advertisement list, and getCaches asks
 * giftVersionRecord/getLatest for the newest record. Neither method keeps state or checks a status
 * code, and neither depends on the other, so they can be called in either order.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.entity.page.StartAdvertisingDats;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class StartAdvertisingModelImp implements StartAdvertisingModel{

    @Override
    public void getDatas(final RequestResultListener requestResultListener) {
        Map map=new HashMap();
        // position and level are fixed at "4" and "0" on every call; callers cannot change this
        // filter through this method.
        map.put("position","4");
        map.put("level","0");
        OkHttp3Utils.getInstance().get(URLS.getUrl("ad/getListByCon"), map, StartAdvertisingDats.class, this,
                new OkHttp3Utils.DataCallbackListener<StartAdvertisingDats>() {
                    @Override
                    public void dataCallbackSuccess(StartAdvertisingDats startAdvertisingDats) {
                        requestResultListener.onSuccess(startAdvertisingDats);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });

    }

    @Override
    public void getCaches(final RequestResultListener requestResultListener) {
        // An empty map is sent, so the request has no parameters of its own, and the reply is
        // parsed as CacheDatas and passed on unchecked.
        HashMap<String ,String > param=new HashMap<>();
        OkHttp3Utils.getInstance().get(URLS.getUrl("giftVersionRecord/getLatest"), param, CacheDatas.class, this, new OkHttp3Utils.DataCallbackListener<CacheDatas>() {
            @Override
            public void dataCallbackSuccess(CacheDatas cacheDatas) {
                requestResultListener.onSuccess(cacheDatas);
            }

            @Override
            public void dataCallbackError(String s) {
                requestResultListener.onError(s);

            }
        });
    }
}
