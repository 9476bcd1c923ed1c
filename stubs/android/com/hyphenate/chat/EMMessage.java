/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMMessage): one IM message: id, time,
 * sender, receiver (a user name or a room id), chat type, direction, body and string
 * attributes ("ext"). A send-status callback is called after EMChatManager.sendMessage, on the main
 * looper. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQ = new AtomicLong();
    private static final long ID_BASE = System.currentTimeMillis() * 1000L;

    /** Creation order; breaks ties between messages of the same millisecond. */
    final long seq;
    private final String msgId;
    private final long msgTime;
    private final Type type;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile ChatType chatType = ChatType.Chat;
    private volatile Direct direct;
    private volatile String from;
    private volatile String to;
    private volatile EMMessageBody body;
    private volatile EMCallBack statusCallback;
    private volatile boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.seq = SEQ.incrementAndGet();
        this.msgId = String.valueOf(ID_BASE + seq);
        this.msgTime = System.currentTimeMillis();
        this.type = type;
        this.direct = direct;
        String me = EMClient.getInstance().getCurrentUser();
        this.from = me == null ? "" : me;
    }

    /** A text message from the logged-in user to a user name or room id (chat type Chat until set). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.to = username;
        return message;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    /** The conversation the message belongs to: the room id, or the other user of a one-to-one chat. */
    public String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.SEND ? to : from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The attribute as text; throws when it is missing or not text. */
    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value instanceof String) {
            return (String) value;
        }
        throw new HyphenateException(
                value == null ? "attribute " + name + " not found" : "attribute " + name + " is not a string");
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The attributes themselves (a live, synchronized map). */
    public Map<String, Object> ext() {
        return attributes;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    EMCallBack statusCallback() {
        return statusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", chatType:" + chatType
                + ", direct:" + direct + ", id:" + msgId + ", time:" + msgTime + ", body:" + body
                + ", ext:" + attributes + "}";
    }
}
