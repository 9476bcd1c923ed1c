/*
 * Callback that hands a GetPlayorderBean result to whoever implements geChatRoomRequestDatas.
 */
package com.evnodex.banni.view.activity_chat_room;

import com.evnodex.banni.entity.activity_game_accompany_play.GetPlayorderBean;

public interface ChatTextRoomRequest {
     void geChatRoomRequestDatas(GetPlayorderBean datas);
}
