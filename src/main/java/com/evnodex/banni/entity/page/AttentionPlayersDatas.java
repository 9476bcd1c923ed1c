/*
 * Wraps a page of followed players in the common code, message and ret shape. ret is typed as
 * FollowPlayersDatas, so the page layout lives in that class, not here.
 */
package com.evnodex.banni.entity.page;

/**
 * 关注的陪玩分页（follow/getListByCon，f_table 1）。
 */
public class AttentionPlayersDatas {

    private int code;
    private String message;
    private FollowPlayersDatas ret;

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

    public FollowPlayersDatas getRet() {
        return ret;
    }

    public void setRet(FollowPlayersDatas ret) {
        this.ret = ret;
    }
}
