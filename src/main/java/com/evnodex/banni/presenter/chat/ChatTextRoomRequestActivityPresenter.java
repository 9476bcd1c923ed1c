/*
 * Declares one paged chat-room request keyed by a String page index.
 */
package com.evnodex.banni.presenter.chat;

public interface ChatTextRoomRequestActivityPresenter {

    void geChatRoomRequestDatas(String pageIndex);
}
