/*
 * Builds the query for one page and sends a GET through the shared HTTP helper. A reply with code
 * 200 passes its ret part to the listener. Any other code passes the reply's message. A transport
 * failure passes the helper's error text.
 */
package com.evnodex.banni.view.mine.setting.blacklist.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListBean;

import java.util.HashMap;
import java.util.Map;

public class BlackListActivityModelImp implements BlackListActivityModel {

    @Override
    public void getBlackList(int page, RequestResultListener<BlackListBean.RetBean> requestResultListener) {
        Map<String, String> queryParams = new HashMap<>(4);
        // Only page changes between calls; the other three filters are the same for every request.
        queryParams.put("f_table", "0");
        queryParams.put("status", "1");
        queryParams.put("page", String.valueOf(page));
        queryParams.put("level", "0,1");
        OkHttp3Utils.getInstance().get(URLS.getUrl("unlike/getListByCon"), queryParams, BlackListBean.class, this, new OkHttp3Utils.DataCallbackListener<BlackListBean>() {
            @Override
            public void dataCallbackSuccess(BlackListBean blackListBean) {
                // A request can succeed at the transport level while the body reports failure, so
                // the code field decides which listener method runs.
                if (blackListBean.getCode() == 200) {
                    requestResultListener.onSuccess(blackListBean.getRet());
                } else {
                    requestResultListener.onError(blackListBean.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String errMessage) {
                requestResultListener.onError(errMessage);
            }
        });
    }
}
