/*
 * Result of a room edit that carries only code and message, with no data, so a caller learns the
 * outcome from those two fields alone.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 编辑聊天室结果（mc/chatroom/editById）。
 */
public class EditedChatRoomData {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
