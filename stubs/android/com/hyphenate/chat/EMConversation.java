/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMConversation): the local history of one
 * conversation (a peer user or a chat room) of the logged-in user, oldest first, with its unread
 * count: received messages are unread until markAllMessagesAsRead. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The newest message, or null when the conversation is empty. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The newest received message, or null when the other side has sent none. */
    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) {
                return messages.get(i);
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** Every message, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** Up to pageSize messages older than startMsgId (the newest ones when it is null or empty), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return pageBefore(messages, startMsgId, pageSize);
    }

    /** Adds a message in time order; a message already held (same id) is not added again. */
    synchronized boolean add(EMMessage message) {
        for (EMMessage held : messages) {
            if (held.getMsgId().equals(message.getMsgId())) {
                return false;
            }
        }
        int at = messages.size();
        while (at > 0 && isAfter(messages.get(at - 1), message)) {
            at--;
        }
        messages.add(at, message);
        return true;
    }

    private static boolean isAfter(EMMessage a, EMMessage b) {
        return a.getMsgTime() > b.getMsgTime() || (a.getMsgTime() == b.getMsgTime() && a.seq > b.seq);
    }

    /** The page of up to pageSize messages before startMsgId (or the newest page), oldest first. */
    static List<EMMessage> pageBefore(List<EMMessage> all, String startMsgId, int pageSize) {
        int end = all.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = -1;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = Math.max(0, end - Math.max(0, pageSize));
        return new ArrayList<>(all.subList(start, end));
    }

    @Override
    public String toString() {
        return "EMConversation{" + id + ", " + type + "}";
    }
}
