/*
 * Fetches the level page with an HTTP GET through OkHttp3Utils and parses the reply into
 * MyLevelActivityDatas. Success or an error message is forwarded unchanged to the caller's
 * RequestResultListener.
 */
package com.evnodex.banni.view.mine.mylevel.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.mine.mylevel.MyLevelActivityDatas;

public class MyLevelActivityModelImp implements MyLevelActivityModel {

    @Override
    public void getmyLevelActivityDatas(RequestResultListener requestResultListener) {
        // The return value is discarded, so this call only makes sure any setup done by
        // getInstance happens before the static get runs.
        OkHttp3Utils.getInstance();
        // No request parameters are sent (null), and this model is passed as the fourth argument.
        // The anonymous listener adapts the OkHttp3Utils callbacks to the RequestResultListener.
        OkHttp3Utils.get("https://server.sample.example/api/page/getLevelPage", null, MyLevelActivityDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<MyLevelActivityDatas>() {

                    @Override
                    public void dataCallbackSuccess(MyLevelActivityDatas data) {
                        requestResultListener.onSuccess(data);
                    }

                    @Override
                    public void dataCallbackError(String msg) {
                        requestResultListener.onError(msg);
                    }
                });
    }
}
