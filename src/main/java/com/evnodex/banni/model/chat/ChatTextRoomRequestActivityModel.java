/*
 * Contract for fetching the current game order with another user by id.
 */
package com.evnodex.banni.model.chat;

import com.evnodex.banni.model.RequestResultListener;

public interface ChatTextRoomRequestActivityModel {


    void geChatRoomModelDatas(String b_userid, RequestResultListener requestResultListener);


}
