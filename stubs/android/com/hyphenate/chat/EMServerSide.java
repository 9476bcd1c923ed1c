/* Stand-in only (no such class in Hyphenate IM SDK 3.x): the part of the Hyphenate IM service that
 * a real backend reaches over Easemob's REST API, in this process. It keeps the IM accounts
 * (registerUser), drops a user's session (disconnectUser), hands this process's client the messages
 * other people send (deliver), keeps each room's and each pair of users' history (what
 * fetchHistoryMessages reads), records what this client sent (sentMessages), and forgets it all on
 * reset(). */
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EMServerSide {

    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final Map<String, List<EMMessage>> ROOM_HISTORY = new HashMap<>();
    private static final Map<String, List<EMMessage>> CHAT_HISTORY = new HashMap<>();
    private static final List<EMMessage> SENT = new ArrayList<>();

    private EMServerSide() {
    }

    /** Creates or updates an IM account. */
    public static void registerUser(String username, String password) {
        synchronized (EMClient.LOCK) {
            ACCOUNTS.put(username, password);
        }
    }

    /** If that user is logged in here, logs it out and calls every onDisconnected(errorCode). */
    public static void disconnectUser(String username, int errorCode) {
        EMClient.getInstance().disconnect(username, errorCode);
    }

    /**
     * Hands this process's client a message someone else sent (getFrom() the sender, getTo() a user
     * name for ChatType.Chat or a room id for ChatType.ChatRoom). It is kept in the service's history
     * and in the receiver's conversation (for a room: only when the logged-in user has joined it),
     * unread; when it is addressed to the logged-in user or to a room that user has joined, every
     * EMMessageListener gets it synchronously on this thread.
     */
    public static void deliver(EMMessage message) {
        if (message == null || message.getTo() == null || message.getTo().isEmpty()) {
            throw new IllegalArgumentException("a delivered message needs a receiver");
        }
        EMClient client = EMClient.getInstance();
        boolean toListeners;
        synchronized (EMClient.LOCK) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            message.setUnread(true);
            String me = client.getCurrentUser();
            String to = message.getTo();
            keep(message);
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                toListeners = to.equals(me);
                client.chatManager().store(to, message);
            } else {
                toListeners = me != null && client.chatroomManager().isJoined(to);
                if (toListeners) {
                    client.chatManager().store(me, message);
                }
            }
        }
        if (toListeners) {
            client.chatManager().notifyReceived(message);
        }
    }

    /** What this process's client sent, oldest first (a copy). */
    public static List<EMMessage> sentMessages() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<>(SENT);
        }
    }

    /** Forgets accounts, login, conversations, rooms, histories, sent messages and listeners. */
    public static void reset() {
        synchronized (EMClient.LOCK) {
            ACCOUNTS.clear();
            ROOM_HISTORY.clear();
            CHAT_HISTORY.clear();
            SENT.clear();
            EMClient.getInstance().resetState();
        }
    }

    /** Under LOCK: EM_NO_ERROR, USER_NOT_FOUND or USER_AUTHENTICATION_FAILED. */
    static int checkPassword(String username, String password) {
        String known = ACCOUNTS.get(username);
        if (known == null) {
            return EMError.USER_NOT_FOUND;
        }
        return known.equals(password) ? EMError.EM_NO_ERROR : EMError.USER_AUTHENTICATION_FAILED;
    }

    /** Under LOCK: the client sent a message; the service keeps it in its history. */
    static void accept(EMMessage message) {
        SENT.add(message);
        keep(message);
    }

    /** Under LOCK: a message in the history of its room, or of its sender and receiver. */
    private static void keep(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            list(CHAT_HISTORY, pairKey(message.getFrom(), message.getTo())).add(message);
        } else {
            list(ROOM_HISTORY, message.getTo()).add(message);
        }
    }

    /** Under LOCK: the service's history of a room, or of the user and a peer, oldest first. */
    static List<EMMessage> history(String user, String conversationId, EMConversation.EMConversationType type) {
        List<EMMessage> found = type == EMConversation.EMConversationType.Chat
                ? CHAT_HISTORY.get(pairKey(user, conversationId))
                : ROOM_HISTORY.get(conversationId);
        return found == null ? new ArrayList<>() : found;
    }

    private static List<EMMessage> list(Map<String, List<EMMessage>> map, String key) {
        List<EMMessage> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    private static String pairKey(String a, String b) {
        String x = a == null ? "" : a;
        String y = b == null ? "" : b;
        return x.compareTo(y) <= 0 ? x + '\n' + y : y + '\n' + x;
    }
}
