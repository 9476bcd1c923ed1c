/*
 * Posts an empty parameter map to user/revoke and passes the parsed RevokeData, or the error text,
 * straight to the listener. No status code is checked here, so any reply that parses is delivered
 * through onSuccess.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.entity.mine.RevokeData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;

public class RevokeModelImp implements RevokeModel{

    @Override
    public void revoke(final RequestResultListener requestResultListener) {
        // The map stays empty; the request carries no fields of its own.
        HashMap<String,String > param=new HashMap<>();
        OkHttp3Utils.getInstance().post(URLS.getUrl("user/revoke"), param, RevokeData.class, this,
                new OkHttp3Utils.DataCallbackListener<RevokeData>() {
                    @Override
                    public void dataCallbackSuccess(RevokeData data) {
                        requestResultListener.onSuccess(data);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }
}
