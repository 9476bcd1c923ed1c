/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMChatManager): messages and conversations
 * of the logged-in user, in memory. sendMessage stores the message in its conversation, hands it to
 * EMServerSide (history, sentMessages) and reports the send status on the main looper; it is not
 * delivered back to the sender's listeners. Incoming messages come through EMServerSide.deliver and
 * reach the registered listeners synchronously. Conversations are kept per user (each user's own
 * local store), keyed by the peer user name or the room id. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();
    /** user name ("" when no one is logged in) -> conversation id -> conversation. */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        synchronized (EMClient.LOCK) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        synchronized (EMClient.LOCK) {
            listeners.remove(listener);
        }
    }

    /**
     * Sends a message as the logged-in user (its sender becomes that user). On success it is kept in
     * its conversation and in the service's history and sentMessages(); the status callback then gets
     * onSuccess. It fails (onError) when no one is logged in, the receiver is empty, or the receiver
     * is a chat room the user has not joined.
     */
    public void sendMessage(EMMessage message) {
        int error = EMError.EM_NO_ERROR;
        String text = null;
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            if (me == null) {
                error = EMError.USER_NOT_LOGIN;
                text = "user is not logged in";
            } else if (message.getTo() == null || message.getTo().isEmpty()) {
                error = EMError.MESSAGE_INVALID;
                text = "message has no receiver";
            } else if (message.getChatType() != EMMessage.ChatType.Chat
                    && !client.chatroomManager().isJoined(message.getTo())) {
                error = EMError.CHATROOM_NOT_JOINED;
                text = "chat room " + message.getTo() + " is not joined";
            } else {
                message.setFrom(me);
                message.setDirection(EMMessage.Direct.SEND);
                message.setUnread(false);
                store(me, message);
                EMServerSide.accept(message);
            }
        }
        final int code = error;
        final String desc = text;
        EMClient.postCallback(() -> {
            EMCallBack callback = message.statusCallback();
            if (callback == null) {
                return;
            }
            if (code == EMError.EM_NO_ERROR) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    /** The logged-in user's conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        synchronized (EMClient.LOCK) {
            return store(owner()).get(id);
        }
    }

    /** The logged-in user's conversation with this id and type, or null when there is none. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        synchronized (EMClient.LOCK) {
            EMConversation conversation = store(owner()).get(id);
            return conversation != null && conversation.getType() == type ? conversation : null;
        }
    }

    /** Every conversation of the logged-in user, by id (a copy). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMClient.LOCK) {
            return new LinkedHashMap<>(store(owner()));
        }
    }

    /** Saves messages into the logged-in user's conversations; messages already kept are skipped. */
    public void importMessages(List<EMMessage> messages) {
        synchronized (EMClient.LOCK) {
            String owner = owner();
            for (EMMessage message : messages) {
                if (message != null && message.conversationId() != null) {
                    store(owner, message);
                }
            }
        }
    }

    /** Loads the local conversations into memory; they are always in memory here. */
    public void loadAllConversations() {
    }

    /** Unread received messages over all of the logged-in user's conversations. */
    public int getUnreadMessageCount() {
        synchronized (EMClient.LOCK) {
            int count = 0;
            for (EMConversation conversation : store(owner()).values()) {
                count += conversation.getUnreadMsgCount();
            }
            return count;
        }
    }

    /**
     * A page of the service's history of a conversation of the logged-in user (a room's messages,
     * or the messages between the user and a peer): up to pageSize messages older than startMsgId
     * (the newest ones when it is null), oldest first.
     */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type,
                                                          int pageSize, String startMsgId) throws HyphenateException {
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            if (me == null) {
                throw new HyphenateException("user is not logged in");
            }
            List<EMMessage> page = EMConversation.pageBefore(EMServerSide.history(me, conversationId, type),
                    startMsgId, pageSize);
            return new EMCursorResult<>(page);
        }
    }

    /** Under LOCK: keeps a message in a user's conversation, creating the conversation. */
    void store(String owner, EMMessage message) {
        String id = message.conversationId();
        Map<String, EMConversation> store = store(owner);
        EMConversation conversation = store.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, typeOf(message.getChatType()));
            store.put(id, conversation);
        }
        conversation.add(message);
    }

    /** Under LOCK. */
    void dropConversation(String owner, String id) {
        store(owner == null ? "" : owner).remove(id);
    }

    /** Passes one arrived message to every listener (each gets its own list), outside LOCK. */
    void notifyReceived(EMMessage message) {
        List<EMMessageListener> copy;
        synchronized (EMClient.LOCK) {
            copy = new ArrayList<>(listeners);
        }
        for (EMMessageListener listener : copy) {
            listener.onMessageReceived(new ArrayList<>(Collections.singletonList(message)));
        }
    }

    /** Under LOCK. */
    void resetState() {
        listeners.clear();
        stores.clear();
    }

    private String owner() {
        String me = client.getCurrentUser();
        return me == null ? "" : me;
    }

    private Map<String, EMConversation> store(String owner) {
        Map<String, EMConversation> store = stores.get(owner);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(owner, store);
        }
        return store;
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
