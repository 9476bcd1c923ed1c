/*
 * Status-only holder with two fields: an int code that defaults to 0 and a String message that
 * defaults to null.
 */
package com.evnodex.banni.entity.page;

/**
 * 协议/规则正文（ruleTw/getListByCon）；只读 code，ret（规则列表）不解析。
 */
public class AgreementDatas {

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
