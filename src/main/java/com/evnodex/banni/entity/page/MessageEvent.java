/*
 * Carries an event name in the message field, which the constructor sets, plus three chat room
 * strings that stay null unless their setters run, for example new MessageEvent("ChatLive")
 * followed by the three setters.
 */
package com.evnodex.banni.entity.page;

/**
 * EventBus 事件：message 为事件名（"100" 刷新首页，"ChatLive" 最小化聊天室，"CloseWindow" 关闭悬浮窗），
 * 最小化时带上聊天室的 id、名称与图标。
 */
public class MessageEvent {

    /**
     * message has no setter, but it is public and not final, so any holder of the event can
     * overwrite it.
     */
    public String message;
    private String chatRoomID;
    private String chatRoomName;
    private String chatRoomUrl;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getChatRoomID() {
        return chatRoomID;
    }

    public void setChatRoomID(String chatRoomID) {
        this.chatRoomID = chatRoomID;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public String getChatRoomUrl() {
        return chatRoomUrl;
    }

    public void setChatRoomUrl(String chatRoomUrl) {
        this.chatRoomUrl = chatRoomUrl;
    }
}
