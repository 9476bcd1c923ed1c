/*
 * Screen callbacks for showing a player's detail data and updating its follow status.
 */
package com.evnodex.banni.view.mine.playuserdetails;

import com.evnodex.banni.tools.base.BaseView;

public interface PlayUserDetailsActivityView extends BaseView {

    //返回陪玩者详细信息
    void    showPlayUserDetailInfo(PlayUserDetailsDatas.RetBean info);
    //更新关注状态
    void    changeFollowStatus(int followStatus);
}
