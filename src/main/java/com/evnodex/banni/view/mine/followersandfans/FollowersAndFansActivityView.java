/*
 * Callbacks the presenter uses to deliver a page of rows or a follow-state result.
 */
package com.evnodex.banni.view.mine.followersandfans;

import com.evnodex.banni.tools.base.BaseView;

/**
 * @Description: 关注与粉丝界面
 */

public interface FollowersAndFansActivityView extends BaseView{
    void onSuccess(FollowersAndFansBean.RetBean retBean,boolean isRefresh);
    void onFollowStatusResult(int follow_status,int position);
}
