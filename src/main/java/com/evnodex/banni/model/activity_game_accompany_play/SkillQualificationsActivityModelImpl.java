/*
 * Builds the query or form maps for the skill-qualification screen's two requests. It hands the
 * caller's raw DataCallbackListener straight to OkHttp3Utils, so the callback receives whatever
 * OkHttp3Utils produces, with no wrapping here.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.SkillZizhi;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 技能资质
 */
public class SkillQualificationsActivityModelImpl implements SkillQualificationsActivityModel {

    @Override
    public void obtainPlayerWithGameData(String playerId, String gameId,int page, OkHttp3Utils.DataCallbackListener dataCallbackListener) {
        Map<String, String> params = new HashMap<>(3);
        params.put("player_id", playerId);
        params.put("game_id", gameId);
        // The page number is sent as text; for example, page 2 becomes "2".
        params.put("page", String.valueOf(page));
        OkHttp3Utils.getInstance().get("https://server.app.example/api/page/playerWithGame", params, SkillZizhi.class, this, dataCallbackListener);
    }

    @Override
    public void setFollowPlayerStatus(String followId,int status, OkHttp3Utils.DataCallbackListener dataCallbackListener) {
        Map<String, String> params = new HashMap<>(3);
        // 关注用户
        params.put("f_table", "1");
        params.put("f_id", followId);
        params.put("status", String.valueOf(status));
        // Unlike the read, this is a POST. status is sent as its decimal text, and String is
        // requested as the response type rather than an entity class.
        OkHttp3Utils.getInstance().post("https://server.app.example/api/follow/set", params, String.class, this, dataCallbackListener);
    }

}
