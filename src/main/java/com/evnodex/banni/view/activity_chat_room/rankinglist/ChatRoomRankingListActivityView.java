/*
 * Callback contract through which ranking results are handed back, with one method for the
 * contribution list and one for the favour list.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import com.evnodex.banni.entity.page.ChatroomContributeListDatas;
import com.evnodex.banni.entity.page.ChatroomFavourListDatas;

public interface ChatRoomRankingListActivityView {
    //获取贡献榜列表
    void getContributeListDats(ChatroomContributeListDatas chatroomContributeListDatas);

    //获取魅力榜列表
    void getFavourListDats(ChatroomFavourListDatas chatroomFavourListDatas);
}
