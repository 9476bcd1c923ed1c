package com.evnodex.banni.view.mine.playuserdetails.presenter;

/**
 * Loads a user's (or player's) profile page and changes whether the current user follows them.
 */
public interface PlayUserDetailsActivityPresenter {

    /**
     * 获取用户/陪玩的主页资料，结果交给 showPlayUserDetailInfo
     */
    void obtainPlayUserDetail(String userId);

    /**
     * 关注（status 1）或取消关注（status 0）该用户，结果交给 changeFollowStatus
     */
    void setFollowPlayerStatus(boolean isPlayer, String userId, int status);
}
