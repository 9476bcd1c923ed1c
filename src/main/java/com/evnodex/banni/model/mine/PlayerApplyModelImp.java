/*
 * Posts the caller's parameter map unchanged to playerApply/apply and hands the outcome to the
 * caller's listener. A reply that parses becomes PlayerApplyData and goes to onSuccess without any
 * status check, so the listener must inspect its code itself.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.entity.mine.PlayerApplyData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.Map;

public class PlayerApplyModelImp implements PlayerApplyModel{

    @Override
    public void apply(final RequestResultListener requestResultListener, Map<String, String> param) {
        // The map is passed on as received, with nothing added or checked here, so the caller must
        // supply every field the endpoint expects.
        OkHttp3Utils.getInstance().post(URLS.getUrl("playerApply/apply"), param, PlayerApplyData.class, this,
                new OkHttp3Utils.DataCallbackListener<PlayerApplyData>() {
                    @Override
                    public void dataCallbackSuccess(PlayerApplyData data) {
                        requestResultListener.onSuccess(data);
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }
}
