/*
 * Sends a feedback submission to the server. The four fields go into a form map, which is posted
 * to the feedback/submit endpoint and parsed as FeedBackData. Success or error is then passed
 * unchanged to the caller's listener.
 */
package com.evnodex.banni.view.mine.contactcustomer.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.contactcustomer.FeedBackData;

import java.util.HashMap;
import java.util.Map;

public class ContactCustomerModelImp implements ContactCustomerModel {
    @Override
    public void submitOptionMessage(final RequestResultListener requestResultListener, String type, String content, String img, String phoneNum) {
        // A null argument is stored as a null map value, which HashMap accepts.
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("content",content);
        map.put("img",img);
        map.put("phoneNum",phoneNum);

        OkHttp3Utils.getInstance();
        OkHttp3Utils.post(URLS.getUrl("feedback/submit"), map, FeedBackData.class, this, new OkHttp3Utils.DataCallbackListener<FeedBackData>() {
            @Override
            public void dataCallbackSuccess(FeedBackData data) {
                // The parsed response is passed straight through, with no checks on its contents
                // here.
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String message) {
                requestResultListener.onError(message);
            }
        });
    }
}
