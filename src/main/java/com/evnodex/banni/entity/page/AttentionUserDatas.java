/*
 * Same outer shape as AttentionPlayersDatas, but ret is a FollowUsersDatas, so the two cannot be
 * swapped without changing the type. ret is null until set.
 */
package com.evnodex.banni.entity.page;

/**
 * 关注的用户分页（follow/getListByCon，f_table 0）。
 */
public class AttentionUserDatas {

    private int code;
    private String message;
    private FollowUsersDatas ret;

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

    public FollowUsersDatas getRet() {
        return ret;
    }

    public void setRet(FollowUsersDatas ret) {
        this.ret = ret;
    }
}
