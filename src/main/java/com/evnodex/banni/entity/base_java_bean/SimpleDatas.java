/*
 * Binds only code and message. It declares them itself and does not extend BaseJson, so the
 * transient fields there do not affect this class.
 */
package com.evnodex.banni.entity.base_java_bean;

/**
 * 只带 code 与 message 的返回（如 common/sendVertifyCode）。
 */
public class SimpleDatas {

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
