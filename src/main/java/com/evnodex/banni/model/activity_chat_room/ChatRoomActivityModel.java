/*
 * Declares the chat-room screen's requests in callback form, with mostly the same names as
 * ChatLiveRoomActivityModel but fewer room arguments. setMc, cancelMc, setChatRoomMute,
 * cancleChatRoomMute, clearCValue and setPitLockState take no room id, and none of the
 * user-prefixed mike calls, adminCancelMc, cancleForbiddenOneUser or getAdminList are declared.
 * The listener is a raw type, so the answer type a presenter gets is set by the implementation.
 */
package com.evnodex.banni.model.activity_chat_room;

import com.evnodex.banni.model.RequestResultListener;

/**
 * Requests of the older chat-room screen, as implemented by ChatRoomActivityModelImp. Each
 * answers through the RequestResultListener passed last.
 */
public interface ChatRoomActivityModel {

    void getChatRoomDatas(String liveRoomId, RequestResultListener requestResultListener);

    void getChatRoomMikeDatas(String chatRoomId, RequestResultListener requestResultListener);

    void startUpperWheat(String chatRoomId, RequestResultListener requestResultListener);

    void getUpperWheatList(String chatRoomId, String state,
            RequestResultListener requestResultListener);

    void clickCancleUpperWheat(String iD, String userId,
            RequestResultListener requestResultListener);

    void clickFavoriteValue(String chatRoomId, RequestResultListener requestResultListener);

    void clickNotice(String chatRoomId, String level, RequestResultListener requestResultListener);

    void clickFollow(String fTable, String userId, String status,
            RequestResultListener requestResultListener);

    /**
     * The isArgee flag picks the answer, and the apply is named by a single id rather than by room
     * and user.
     */
    void isUpperWheat(boolean isArgee, String id, RequestResultListener requestResultListener);

    void exitRoom(String chatId, String role, RequestResultListener requestResultListener);

    void getPersonalInformationData(String chatRoomId, String userId,
            RequestResultListener requestResultListener);

    void clickDownUpperWheat(String id, String chatRoomId,
            RequestResultListener requestResultListener);

    void clickIsSendMessage(String id, boolean isOpen, RequestResultListener requestResultListener);

    /**
     * Each boolean goes with the value after it (isPicked with title, isPickedLogo with logo,
     * isPickedNotice with notice), so one call can change any subset.
     */
    void editChatRoom(String chatRoomId, boolean isPicked, String title, boolean isPickedLogo,
            String logo, boolean isPickedNotice, String notice,
            RequestResultListener requestResultListener);

    void underMike(String id, String userId, String toId,
            RequestResultListener requestResultListener);

    void closeMike(String id, String toId, String chatRoomId,
            RequestResultListener requestResultListener);

    void setMc(String id, RequestResultListener requestResultListener);

    void cancelMc(String id, RequestResultListener requestResultListener);

    void setChatRoomMute(String id, RequestResultListener requestResultListener);

    void cancleChatRoomMute(String id, RequestResultListener requestResultListener);

    /**
     * The seat is an int while the lock state is a String, and no room id is passed.
     */
    void setPitLockState(int pitId, String lockState, RequestResultListener requestResultListener);

    void clearCValue(String id, RequestResultListener requestResultListener);

    void forbiddenOneUser(String id, String roomId, RequestResultListener requestResultListener);
}
