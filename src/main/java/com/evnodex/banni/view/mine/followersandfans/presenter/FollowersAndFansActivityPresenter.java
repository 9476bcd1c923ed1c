package com.evnodex.banni.view.mine.followersandfans.presenter;

/**
 *
 * ProjectName：Banni
 * <p>
 * FileName：FollowersAndFansActivityPresenter.java
 * <p>
 * Describe：业务逻辑类
 *
 */
public interface FollowersAndFansActivityPresenter {

    //获取用户粉丝或者关注 type:0粉丝 1关注
    void obtainFollowersAndFansList(int user_id,int type,int page,boolean isRefresh);

    //关注或者取关
    void setFollowPlayerStatus(boolean isFollow,int fId,int status,int position);
}
