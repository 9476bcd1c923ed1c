/*
 * Declares the live voice room's requests as callback methods: each call starts one request and
 * reports later through onSuccess with the answer or onError with a text for the user. The
 * listener is a raw type, so these signatures do not fix the answer type; a presenter must expect
 * what the implementation delivers. Every method but clickFollow names the room, as roomId or
 * chatroom_id, and the mike and host methods add a separate id next to user and room.
 */
package com.evnodex.banni.model.activity_chat_room;

import com.evnodex.banni.model.RequestResultListener;

/**
 * Requests of the live voice room (room data, seats, applies, hosts, mutes). Each answers
 * through the RequestResultListener passed last.
 */
public interface ChatLiveRoomActivityModel {

    void getChatRoomDatas(String roomId, RequestResultListener requestResultListener);

    void getChatRoomMikeDatas(String roomId, RequestResultListener requestResultListener);

    void startUpperWheat(String roomId, RequestResultListener requestResultListener);

    void getUpperWheatList(String roomId, String status,
            RequestResultListener requestResultListener);

    void clickCancleUpperWheat(String roomId, String userId,
            RequestResultListener requestResultListener);

    void clickFavoriteValue(String roomId, RequestResultListener requestResultListener);

    void clickNotice(String roomId, String level, RequestResultListener requestResultListener);

    void clickFollow(String followTable, String followId, String followStatus,
            RequestResultListener requestResultListener);

    /**
     * The approve flag picks which of two answers is given to the apply of userId in roomId, so
     * one method serves both accepting and refusing.
     */
    void isUpperWheat(boolean approve, String roomId, String userId,
            RequestResultListener requestResultListener);

    void exitRoom(String roomId, String role, RequestResultListener requestResultListener);

    void getPersonalInformationData(String roomId, String userId,
            RequestResultListener requestResultListener);

    void clickDownUpperWheat(String userId, String roomId,
            RequestResultListener requestResultListener);

    void clickIsSendMessage(String roomId, boolean sendable,
            RequestResultListener requestResultListener);

    /**
     * The arguments come as flag/value pairs (changeName with roomName, changeLogo with logo,
     * changeNotice with notice), so one call can carry any subset of the three edits.
     */
    void editChatRoom(String roomId, boolean changeName, String roomName, boolean changeLogo,
            String logo, boolean changeNotice, String notice,
            RequestResultListener requestResultListener);

    void underMike(String id, String roomId, String userId,
            RequestResultListener requestResultListener);

    /**
     * closeMike, cancelCloseMike and setCloseMike each take an id besides user and room, while the
     * two user-prefixed calls below name their target by room and user alone.
     */
    void closeMike(String id, String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void cancelCloseMike(String id, String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void setCloseMike(String id, String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void userCancelCloseMike(String chatroom_id, String user_id,
            RequestResultListener requestResultListener);

    void userSetCloseMike(String chatroom_id, String user_id,
            RequestResultListener requestResultListener);

    /**
     * setMc and cancelMc take an id with the room, while adminCancelMc takes a user_id instead.
     */
    void setMc(String id, String chatroom_id, RequestResultListener requestResultListener);

    void cancelMc(String id, String chatroom_id, RequestResultListener requestResultListener);

    void adminCancelMc(String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void setChatRoomMute(String chatroom_id, RequestResultListener requestResultListener);

    void cancleChatRoomMute(String chatroom_id, RequestResultListener requestResultListener);

    /**
     * The seat is an int here, unlike the String ids elsewhere, and lock_status is a String, so
     * callers convert both before calling.
     */
    void setPitLockState(int id, String chatroom_id, String lock_status,
            RequestResultListener requestResultListener);

    void clearCValue(String chatroom_id, RequestResultListener requestResultListener);

    void forbiddenOneUser(String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void cancleForbiddenOneUser(String user_id, String chatroom_id,
            RequestResultListener requestResultListener);

    void getAdminList(String chatroom_id, RequestResultListener requestResultListener);
}
