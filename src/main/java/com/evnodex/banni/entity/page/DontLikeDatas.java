/*
 * Holds the int code and String message of one unlike result; both stay 0 and null until their
 * setters run.
 */
package com.evnodex.banni.entity.page;

/**
 * “不喜欢”结果（unlike/setUnlike）。
 */
public class DontLikeDatas {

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
