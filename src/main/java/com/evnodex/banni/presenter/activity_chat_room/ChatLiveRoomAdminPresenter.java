/*
 * Contract with two requests: loading a room's admin list, and cancelMc for one pit.
 */
package com.evnodex.banni.presenter.activity_chat_room;

public interface ChatLiveRoomAdminPresenter {
    void adminList(String roomId);
    void cancelMc(String pitId, String roomId);
}
