/*
 * Performs the backpack's network calls through the shared OkHttp3Utils instance and relays each
 * outcome unchanged to the caller's RequestResultListener. getAllDatas issues a parameterless GET
 * whose body is parsed into MallBagDatas, while getUserDressDatas posts an item id with its use
 * flag and parses the reply into UserDressDatas. Neither method keeps state, so the calls are
 * independent of each other.
 */
package com.evnodex.banni.view.mine.dressupmall.model;

import android.util.Log;

import com.google.gson.Gson;
import com.evnodex.banni.entity.page.MallBagDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.dressupmall.bean.UserDressDatas;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:商城背包数据请求
 */
public class MallBagModelImp implements MallBagModel {

    @Override
    public void getAllDatas(RequestResultListener requestResultListener) {
        // The map stays empty, so the endpoint is requested without query parameters.
        HashMap<String, String> map = new HashMap<>();
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/getUserDressAndTicket"),
                map, MallBagDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<MallBagDatas>() {
                    @Override
                    public void dataCallbackSuccess(MallBagDatas datas) {
                        requestResultListener.onSuccess(datas);
                    }
                    @Override
                    public void dataCallbackError(String message) {
                        requestResultListener.onError(message);
                    }
                });
    }

    @Override
    public void getUserDressDatas(RequestResultListener requestResultListener, String id, int isUse) {
        Map<String,String> params=new HashMap<>();
        params.put("id", id);
        // The int is sent as its decimal string, so an isUse of 1 becomes "1".
        params.put("is_use", isUse+"");
        OkHttp3Utils.getInstance().post(URLS.getUrl("userDress/setIsUse"), params, UserDressDatas.class
                , this, new OkHttp3Utils.DataCallbackListener<UserDressDatas>() {
            @Override
            public void dataCallbackSuccess(UserDressDatas datas) {
                // The parsed response is turned back into JSON only for this log line, before it
                // is forwarded.
                Log.e("Log","数据:"+ new Gson().toJson(datas));
                requestResultListener.onSuccess(datas);
            }
            @Override
            public void dataCallbackError(String message) {
                requestResultListener.onError(message);
            }
        });
    }
}
