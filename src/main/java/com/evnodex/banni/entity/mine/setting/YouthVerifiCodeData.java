/*
 * Holds only the int status code and message of a verification-code check, with no ret payload;
 * code reads 0 if never set.
 */
package com.evnodex.banni.entity.mine.setting;

/**
 * 青少年模式找回密码时的验证码校验结果（user/verificationCode）。
 */
public class YouthVerifiCodeData {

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
