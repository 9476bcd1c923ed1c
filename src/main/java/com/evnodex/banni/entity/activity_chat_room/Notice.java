/*
 * Response of a room lookup in which ret carries the room's id, name and announcement text. Values
 * are stored as received.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 聊天室公告（chatroom/getById）。
 */
public class Notice {

    private int code;
    private String message;
    /**
     * Room object; null when the response has no ret.
     */
    private RetBean ret;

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

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * 聊天室；content_html 为公告。
     */
    public static class RetBean {

        private int id;
        private String name;
        /**
         * Announcement as HTML text. It needs an HTML renderer to display as formatting rather
         * than as raw tags.
         */
        private String content_html;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent_html() {
            return content_html;
        }

        public void setContent_html(String content_html) {
            this.content_html = content_html;
        }
    }
}
