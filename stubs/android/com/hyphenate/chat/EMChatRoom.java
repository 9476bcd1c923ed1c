/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMChatRoom): a chat room the client joined. */
package com.hyphenate.chat;

public class EMChatRoom {

    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "EMChatRoom{" + id + "}";
    }
}
