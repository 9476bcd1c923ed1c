/*
 * A flat holder for one user's id, nick name, avatar and a received value kept as integer text.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 即将上麦的用户（UpPitUserAllData 的 user）。
 */
public class UpPitUser {

    private int id;
    private String nick_name;
    private String avatar;
    /** 房间内宠爱值（整数文本） */
    private String total_receive_c_value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the raw text, so ordering users by it needs Integer.parseInt first; compared as
     * strings, "9" sorts after "10".
     */
    public String getTotal_receive_c_value() {
        return total_receive_c_value;
    }

    public void setTotal_receive_c_value(String total_receive_c_value) {
        this.total_receive_c_value = total_receive_c_value;
    }
}
