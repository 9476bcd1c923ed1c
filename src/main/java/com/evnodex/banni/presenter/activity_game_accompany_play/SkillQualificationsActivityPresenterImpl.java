/*
 * Loads the companion players for a game a page at a time and toggles following one of them,
 * updating the view only when the server answers with code 200. The list call receives a typed
 * SkillZizhi, while the follow call receives a raw JSON string that is parsed here. Both check the
 * view for null before updating it and log errors under this class's tag.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import android.util.Log;

import com.evnodex.banni.entity.activity_game_accompany_play.SkillZizhi;
import com.evnodex.banni.model.activity_game_accompany_play.SkillQualificationsActivityModel;
import com.evnodex.banni.model.activity_game_accompany_play.SkillQualificationsActivityModelImpl;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.activity_game_accompany_play.SkillQualificationsActivityView;

import org.json.JSONException;
import org.json.JSONObject;

public class SkillQualificationsActivityPresenterImpl implements SkillQualificationsActivityPresenter {

    private static final String TAG = "SkillQualificationsActivityPresenterImpl";
    private SkillQualificationsActivityView mView;
    private SkillQualificationsActivityModel mModel;

    public SkillQualificationsActivityPresenterImpl(SkillQualificationsActivityView skillQualificationsActivityView) {
        this.mView = skillQualificationsActivityView;
        this.mModel = new SkillQualificationsActivityModelImpl();
    }

    @Override
    public void obtainPlayerWithGameData(String userId, String gameId, final int page) {
        mModel.obtainPlayerWithGameData(userId, gameId, page, new OkHttp3Utils.DataCallbackListener<SkillZizhi>() {
            @Override
            public void dataCallbackSuccess(SkillZizhi data) {
                if (data.getCode() == 200) {
                    if (mView != null) {
                        mView.showPlayerWithGameData(data, page > 1);
                    }
                }else {
                    Log.e(TAG,"错误信息: "+data.getMessage()+"("+data.getCode()+")");
                }
            }

            @Override
            public void dataCallbackError(String message) {
                Log.e(TAG,"错误信息: "+message);
            }
        });
    }

    @Override
    public void setFollowPlayerStatus(String studioId, int follow) {
        mModel.setFollowPlayerStatus(studioId, follow, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    // Expects a body with code, message and ret.status. A missing key or malformed
                    // JSON throws JSONException, which is caught and printed, so the view is not
                    // updated.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        // The new follow status comes from ret.status in the reply, not from the
                        // follow value that was sent.
                        int status = jsonObject.getJSONObject("ret").getInt("status");
                        if (mView != null) {
                            mView.changeFollowStatus(status);
                        }
                    }else {
                        String message = jsonObject.getString("message");
                        Log.e(TAG,"错误信息: "+message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String message) {
                Log.e(TAG,"错误信息: "+message);
            }
        });
    }
}
