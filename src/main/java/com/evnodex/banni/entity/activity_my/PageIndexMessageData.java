/*
 * Carries two unread counters, one for system messages and one for contribution messages, under
 * ret. Both are primitive ints, so a missing key reads as 0, and summing them (for example 3 + 0 =
 * 3) needs no null checks; only ret itself can be null.
 */
package com.evnodex.banni.entity.activity_my;

/**
 * 消息页未读数（page/index/message）。
 */
public class PageIndexMessageData {

    private int code;
    private String message;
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
     * 两类消息的未读数。
     */
    public static class RetBean {

        /**
         * Taken as sent; this class does not check for negative values.
         */
        private int unread_system_message_count;
        private int unread_contribution_message_count;

        public int getUnread_system_message_count() {
            return unread_system_message_count;
        }

        public void setUnread_system_message_count(int unread_system_message_count) {
            this.unread_system_message_count = unread_system_message_count;
        }

        public int getUnread_contribution_message_count() {
            return unread_contribution_message_count;
        }

        public void setUnread_contribution_message_count(int unread_contribution_message_count) {
            this.unread_contribution_message_count = unread_contribution_message_count;
        }
    }
}
