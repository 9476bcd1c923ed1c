/*
 * Holds the outcome of answering a guild invitation: the status code, the message and a ret object
 * with the resulting invite status.
 */
package com.evnodex.banni.entity.message;

/**
 * 处理公会邀请的结果（guildUser/inviteDispose）。
 */
public class ShenQingDatas {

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
     * 处理后的状态（"1" 同意，"2" 拒绝）。
     */
    public static class RetBean {

        /**
         * A String here, unlike the int invite_status in ConsortiaDatas, so matching the two needs
         * a conversion; it is null when never set.
         */
        private String invite_status;

        public String getInvite_status() {
            return invite_status;
        }

        public void setInvite_status(String invite_status) {
            this.invite_status = invite_status;
        }
    }
}
