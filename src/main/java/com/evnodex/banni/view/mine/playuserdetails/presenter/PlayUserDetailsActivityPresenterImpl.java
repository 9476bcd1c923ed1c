package com.evnodex.banni.view.mine.playuserdetails.presenter;

import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivityView;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsDatas;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of the profile page. The tree holds no endpoint for this screen, so it uses the paths
 * the files beside it use: the profile comes from {@code user/getById} (id, level "0,2,6"; the
 * reply's ret carries user, follow_num, fans_num, is_followed, is_player, is_self_unlike,
 * is_obj_unlike and player), and the follow toggle goes to {@code follow/set} (f_table "0", f_id =
 * the user id, status 1 follow / 0 unfollow) whose ret.status is the resulting state.
 */
public class PlayUserDetailsActivityPresenterImpl implements PlayUserDetailsActivityPresenter {

    private PlayUserDetailsActivityView mView;

    public PlayUserDetailsActivityPresenterImpl(PlayUserDetailsActivityView mView) {
        this.mView = mView;
    }

    @Override
    public void obtainPlayUserDetail(String userId) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>(2);
        map.put("id", userId);
        map.put("level", "0,2,6");
        OkHttp3Utils.getInstance().get(URLS.getUrl("user/getById"), map, PlayUserDetailsDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PlayUserDetailsDatas>() {
                    @Override
                    public void dataCallbackSuccess(PlayUserDetailsDatas bean) {
                        mView.hideLoading();
                        // Only a code-200 reply with a user reaches the page; anything else is an error.
                        if (bean != null && bean.getCode() == 200 && bean.getRet() != null
                                && bean.getRet().getUser() != null) {
                            mView.showPlayUserDetailInfo(bean.getRet());
                        } else {
                            mView.onError(new Throwable(bean == null ? "" : bean.getMessage()));
                        }
                    }

                    @Override
                    public void dataCallbackError(String message) {
                        mView.hideLoading();
                        mView.onError(new Throwable(message));
                    }
                });
    }

    @Override
    public void setFollowPlayerStatus(boolean isPlayer, String userId, int status) {
        // The user id is sent for players too, so the follow always targets the user (f_table 0).
        Map<String, String> map = new HashMap<>(3);
        map.put("f_table", "0");
        map.put("f_id", userId);
        map.put("status", String.valueOf(status));
        OkHttp3Utils.getInstance().post(URLS.getUrl("follow/set"), map, String.class, this,
                new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String jsonString) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.getInt("code") == 200) {
                                // The page shows the state the server answered, not the one sent.
                                mView.changeFollowStatus(jsonObject.getJSONObject("ret").getInt("status"));
                            } else {
                                mView.onError(new Throwable(jsonObject.optString("message")));
                            }
                        } catch (JSONException e) {
                            mView.onError(e);
                        }
                    }

                    @Override
                    public void dataCallbackError(String message) {
                        mView.onError(new Throwable(message));
                    }
                });
    }
}
