/*
 * Holds the code and message of a feedback reply as plain fields; until they are set, code is 0
 * and message is null.
 */
package com.evnodex.banni.view.mine.contactcustomer;

/**
 * 提交反馈结果（feedback/submit）；message 总会提示给用户。
 */
public class FeedBackData {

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
