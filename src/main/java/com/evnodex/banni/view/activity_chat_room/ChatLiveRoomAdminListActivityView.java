/*
 * Callbacks the presenter uses to deliver the admin list and removal results.
 */
package com.evnodex.banni.view.activity_chat_room;

import com.evnodex.banni.entity.activity_chat_room.AdminListDatas;

public interface ChatLiveRoomAdminListActivityView {
    void getAdminList(AdminListDatas adminListDatas);//管理员列表

    void closeMc(String msg);//关闭管理员
}
