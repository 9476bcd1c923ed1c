package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.tools.http.OkHttp3Utils;

/**
 * @描述 技能资质
 */
public interface SkillQualificationsActivityModel {

    /**
     * @描述 获取玩家资质数据
     */
    void obtainPlayerWithGameData(String playerId,String gameId,int page,OkHttp3Utils.DataCallbackListener dataCallbackListener);

    /**
     * @描述 设置关注玩家状态
     */
    void setFollowPlayerStatus(String followId, int status, OkHttp3Utils.DataCallbackListener dataCallbackListener);

}
