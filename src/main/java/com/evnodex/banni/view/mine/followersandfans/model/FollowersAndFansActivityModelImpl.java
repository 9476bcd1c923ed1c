/*
 * Wraps the two follow-feature HTTP requests and turns each response into a RequestResultListener
 * callback. obtainFollowersAndFansList sends a GET to follow/getListByCon and has the body decoded
 * as FollowersAndFansBean. changeFollowStatus POSTs to follow/set and parses the raw string itself
 * to read ret.status. In both, a code of 200 leads to onSuccess and any other code or transport
 * error leads to onError with a message string.
 */
package com.evnodex.banni.view.mine.followersandfans.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * ProjectName：Banni
 * <p>
 * FileName：FollowersAndFansActivityModelImpl.java
 */
public class FollowersAndFansActivityModelImpl implements FollowersAndFansActivityModel {

    @Override
    public void obtainFollowersAndFansList(int userId, int type, int page, RequestResultListener<FollowersAndFansBean.RetBean> listener) {
        // Sized for the four parameters put below: one id key, plus f_table, page and level.
        Map<String, String> map = new HashMap<>(4);
        // The same userId is sent under a different key depending on type: 0 sends user_id, and
        // any other value (1, or anything else) sends f_id.
        if (type == 0) {//粉丝
            map.put("user_id", String.valueOf(userId));
        } else {//关注
            map.put("f_id", String.valueOf(userId));
        }
        // f_table is always "0", matching the value changeFollowStatus sends.
        map.put("f_table", "0");
        map.put("page", String.valueOf(page));
        // The level filter is a fixed comma-separated list, not derived from any argument.
        map.put("level", "0,1,2,3");
        OkHttp3Utils.getInstance().get(URLS.getUrl("follow/getListByCon"), map, FollowersAndFansBean.class,
                this, new OkHttp3Utils.DataCallbackListener<FollowersAndFansBean>() {
                    @Override
                    public void dataCallbackSuccess(FollowersAndFansBean bean) {
                        // Only code 200 counts as success, and the listener then gets just the ret
                        // part of the bean, not the whole response.
                        if (bean.getCode() == 200) {
                            listener.onSuccess(bean.getRet());
                        } else {
                            listener.onError(bean.getMessage());
                        }
                    }

                    @Override
                    public void dataCallbackError(String message) {
                        // Transport-level failures are forwarded with their message unchanged, the
                        // same path a non-200 code takes.
                        listener.onError(message);
                    }
                });
    }

    @Override
    public void changeFollowStatus(boolean isFollow, int fId, int status, RequestResultListener<Integer> listener) {
        // Sized for the three parameters f_table, f_id and status.
        Map<String, String> map = new HashMap<>(3);
        map.put("f_table", "0");
        map.put("f_id", String.valueOf(fId));
        map.put("status", String.valueOf(status));
        // The body is requested as a plain String because only code, ret.status and message are
        // read from it below.
        OkHttp3Utils.getInstance().post(URLS.getUrl("follow/set"), map, String.class, this,
                new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String jsonString) {
                        // A malformed body or a missing code, ret or status field is caught here
                        // and passed to the listener through onError.
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.getInt("code");
                            //成功
                            if (code == 200) {
                                //获取ret对象
                                JSONObject retObject = jsonObject.getJSONObject("ret");
                                // The status value comes from the server's reply, not from the
                                // status argument sent, so the caller sees what the server
                                // recorded.
                                int status = retObject.getInt("status");
                                listener.onSuccess(status);
                            } else {//失败
                                // getString throws JSONException when message is absent, which
                                // ends in the catch below instead of here.
                                String message = jsonObject.getString("message");
                                listener.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void dataCallbackError(String message) {
                        listener.onError(message);
                    }
                });
    }
}
