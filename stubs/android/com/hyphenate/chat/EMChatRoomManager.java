/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMChatRoomManager): joining and leaving
 * chat rooms. The logged-in user's joined rooms decide which room messages EMServerSide.deliver
 * passes to the message listeners; leaving a room drops its local conversation (the SDK's default). */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMChatRoomManager {

    private final EMClient client;
    private final Set<String> joined = new LinkedHashSet<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    /**
     * Joins a room (synchronously, on the calling thread) and answers onSuccess with it; answers
     * onError with USER_NOT_LOGIN when no one is logged in, CHATROOM_INVALID_ID for an empty id.
     */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        int error = EMError.EM_NO_ERROR;
        synchronized (EMClient.LOCK) {
            if (roomId == null || roomId.isEmpty()) {
                error = EMError.CHATROOM_INVALID_ID;
            } else if (client.getCurrentUser() == null) {
                error = EMError.USER_NOT_LOGIN;
            } else {
                joined.add(roomId);
            }
        }
        if (callback == null) {
            return;
        }
        if (error == EMError.EM_NO_ERROR) {
            callback.onSuccess(new EMChatRoom(roomId));
        } else {
            callback.onError(error, error == EMError.USER_NOT_LOGIN ? "user is not logged in" : "invalid chat room id");
        }
    }

    /** Leaves a room: its messages no longer reach the listeners and its local conversation is dropped. */
    public void leaveChatRoom(String roomId) {
        synchronized (EMClient.LOCK) {
            if (joined.remove(roomId)) {
                client.chatManager().dropConversation(client.getCurrentUser(), roomId);
            }
        }
    }

    /** Under LOCK. */
    boolean isJoined(String roomId) {
        return joined.contains(roomId);
    }

    /** Under LOCK: the user logs out, leaving every room. */
    void leaveAll(String user) {
        for (String roomId : joined) {
            client.chatManager().dropConversation(user, roomId);
        }
        joined.clear();
    }

    /** Under LOCK. */
    void resetState() {
        joined.clear();
    }
}
