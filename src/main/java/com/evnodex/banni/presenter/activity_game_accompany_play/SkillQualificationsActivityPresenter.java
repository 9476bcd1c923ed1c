package com.evnodex.banni.presenter.activity_game_accompany_play;

/**
 * Qualified players for a game and the follow state toward one of them.
 */
public interface SkillQualificationsActivityPresenter {
    /**
     * 获取游戏对应的陪玩师列表
     * @param userId 用户id
     * @param gameId 游戏id
     * @param page 第几页
     */
    void obtainPlayerWithGameData(String userId, String gameId, int page);

    /**
     * 设置对该陪玩者的关注关系
     * @param studioId 陪玩者id
     * @param follow 关注状态
     */
    void setFollowPlayerStatus(String studioId, int follow);
}
