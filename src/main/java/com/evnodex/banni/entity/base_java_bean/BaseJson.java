package com.evnodex.banni.entity.base_java_bean;

import java.io.Serializable;

/**
 * 所有接口返回的公共外层：code（200 为成功）与 message。
 */
public class BaseJson implements Serializable {

    // transient: subclasses such as ChatRoomDatas declare their own code and message fields,
    // and Gson refuses two JSON fields of one name in a class hierarchy
    private transient int code;
    private transient String message;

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
