/*
 * Fetches the store's front-page content and the user's balance with GET requests on the shared
 * OkHttp3Utils instance. Each method sends an empty parameter map and lets the helper parse the
 * body into StoreDatas or BalanceDatas. It then hands the result or the error message straight to
 * the supplied listener. No state is kept between calls.
 */
package com.evnodex.banni.view.mine.dressupmall.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.dressupmall.bean.BalanceDatas;
import com.evnodex.banni.view.mine.dressupmall.bean.StoreDatas;

import java.util.HashMap;

public class StoreModelImp implements StoreModel {
    @Override
    public void getData(RequestResultListener requestResultListener) {
        // No parameters are needed, so the map is sent empty.
        HashMap<String, String> map = new HashMap<>();
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/getDressProductIndex"), map, StoreDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<StoreDatas>() {
                    @Override
                    public void dataCallbackSuccess(StoreDatas datas) {
                        requestResultListener.onSuccess(datas);
                    }

                    @Override
                    public void dataCallbackError(String message) {
                        requestResultListener.onError(message);
                    }
                });
    }

    @Override
    public void getYuE(RequestResultListener requestResultListener) {
        HashMap<String, String> map = new HashMap<>();
        // The balance comes from its own "bPurse/getBValue" route, apart from the page data, so
        // the two can be requested independently.
        OkHttp3Utils.getInstance().get(URLS.getUrl("bPurse/getBValue"), map, BalanceDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<BalanceDatas>() {
                    @Override
                    public void dataCallbackSuccess(BalanceDatas datas) {
                        requestResultListener.onSuccess(datas);
                    }
                    @Override
                    public void dataCallbackError(String message) {
                        requestResultListener.onError(message);
                    }
                });
    }
}
