/*
 * Fetches a user with an HTTP GET to user/getById and reduces the JSON reply to the boolean
 * is_player inside ret, which goes to the listener. A reply code other than 200 forwards the
 * reply's message as an error, and transport failures pass their text straight through.
 */
package com.evnodex.banni.view.mine.mywallet.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivityModelImpl implements MyWalletActivityModel {

    @Override
    public void obtainUserInfo(int userId, RequestResultListener<Boolean> listener) {
        // Sized for the two query parameters: the user id as text and a level that is always sent
        // as 6.
        Map<String, String> params = new HashMap<>(2);
        params.put("id", String.valueOf(userId));
        params.put("level", "6");
        OkHttp3Utils.getInstance().get(URLS.getUrl("user/getById"), params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 200 counts as success; a reply such as
                    // {"code":200,"ret":{"is_player":true}} yields true.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("ret");
                        boolean is_player = jsonObject1.getBoolean("is_player");
                        listener.onSuccess(is_player);
                    } else {
                        String errorMsg = jsonObject.getString("message");
                        listener.onError(errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String ex) {
                listener.onError(ex);
            }
        });
    }
}
