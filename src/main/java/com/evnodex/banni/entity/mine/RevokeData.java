/*
 * Holds the status code and message for an account deletion request, with no payload beyond those
 * two fields.
 */
package com.evnodex.banni.entity.mine;

/**
 * 注销账号结果（user/revoke）。
 */
public class RevokeData {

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
