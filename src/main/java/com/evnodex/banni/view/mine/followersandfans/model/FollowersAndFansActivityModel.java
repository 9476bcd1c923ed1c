package com.evnodex.banni.view.mine.followersandfans.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansBean;

/**
 *
 * ProjectName：Banni
 * <p>
 * FileName：FollowersAndFansActivityModel.java
 * <p>
 * Describe： 粉丝和关注的数据请求类
 *
 */
public interface FollowersAndFansActivityModel{

    //获取，刷新数据
    void obtainFollowersAndFansList(int userId, int type, int page, RequestResultListener<FollowersAndFansBean.RetBean> listener);

    //关注，取关
    void changeFollowStatus(boolean isFollow,int fId,int status,RequestResultListener<Integer> listener);
}
