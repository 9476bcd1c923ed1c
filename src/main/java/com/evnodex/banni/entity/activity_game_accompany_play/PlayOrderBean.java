/*
 * Binds only code and message from the order payment response; this class has no fields for
 * anything else that response carries.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

/**
 * 下单结果（gameOrder/userPayOrder）；字段另由 JSONObject 读取。
 */
public class PlayOrderBean {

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
