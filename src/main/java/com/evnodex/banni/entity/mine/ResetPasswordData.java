/*
 * Holds only the status code and message of a password change; code is an int that reads 0 when
 * unset.
 */
package com.evnodex.banni.entity.mine;

/**
 * 修改密码结果（user/resetPassword）。
 */
public class ResetPasswordData {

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
