/*
 * Holds only the status code and message returned for a great-god application; there is no ret
 * payload to read.
 */
package com.evnodex.banni.entity.mine;

/**
 * 大神申请结果（playerApply/apply）。
 */
public class PlayerApplyData {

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
