/*
 * Posts an unlike request to unlike/setUnlike for a single id and relays the parsed DontLikeDatas
 * or the error text to the listener. The success path forwards the parsed object without checking
 * its code. The failure path also writes the error text to the log through LogUtils before passing
 * it on.
 */
package com.evnodex.banni.model.page;

import com.blankj.utilcode.util.LogUtils;
import com.evnodex.banni.entity.page.DontLikeDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

public class DontLikeModelImp implements DontLikeModel{

    @Override
    public void getData(final RequestResultListener requestResultListener, String id) {
        Map<String ,String > param=new HashMap<>();
        // f_table is fixed at "1" on every call; only f_id changes, taking the caller's id.
        param.put("f_table","1");
        param.put("f_id",id);
        OkHttp3Utils.getInstance().post(URLS.getUrl("unlike/setUnlike"), param, DontLikeDatas.class, this, new OkHttp3Utils.DataCallbackListener<DontLikeDatas>() {
            @Override
            public void dataCallbackSuccess(DontLikeDatas dontLikeDatas) {
                requestResultListener.onSuccess(dontLikeDatas);
            }

            @Override
            public void dataCallbackError(String s) {
                // Failures are logged and passed on to the listener's onError.
                LogUtils.e(s);
                requestResultListener.onError(s);
            }
        });
    }
}
