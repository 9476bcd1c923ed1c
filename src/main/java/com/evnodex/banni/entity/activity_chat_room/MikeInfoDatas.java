/*
 * One seat entry pushed over IM. It holds the seat record id, room and occupant ids, a position,
 * several int status flags, a boolean flag and the nested occupant. The position is boxed so that
 * its absence shows as null; the int flags read 0 when absent. Values are stored as received, with
 * no checks.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * IM 推送的麦位（ext_message_chatroom_mike_info 的 data 数组的一项）。
 */
public class MikeInfoDatas {

    /**
     * Seat record id, separate from user_id and from mike_pos.
     */
    private int id;
    private int chatroom_id;
    private int user_id;
    /** 可能缺失（null） */
    private Integer mike_pos;
    /**
     * Status flags as ints, each 0 when absent. Their other values are defined by the server and
     * are not interpreted here.
     */
    private int lock_status;
    private int busy_flag;
    private int is_close;
    private int is_admin_close;
    /**
     * A boolean, unlike the int flags beside it. Its getter is named isIs_mc, following the bean
     * rule for boolean fields.
     */
    private boolean is_mc;
    /**
     * Occupant object; null for an empty seat, so check it before reading the name or avatar.
     */
    private UserBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(int chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Integer getMike_pos() {
        return mike_pos;
    }

    public void setMike_pos(Integer mike_pos) {
        this.mike_pos = mike_pos;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public int getBusy_flag() {
        return busy_flag;
    }

    public void setBusy_flag(int busy_flag) {
        this.busy_flag = busy_flag;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public int getIs_admin_close() {
        return is_admin_close;
    }

    public void setIs_admin_close(int is_admin_close) {
        this.is_admin_close = is_admin_close;
    }

    public boolean isIs_mc() {
        return is_mc;
    }

    public void setIs_mc(boolean is_mc) {
        this.is_mc = is_mc;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * 麦上用户（空麦为 null）。
     */
    public static class UserBean {

        private int id;
        private String nick_name;
        private String avatar;
        /**
         * Received value kept as text; it needs parsing before any numeric comparison, and a null
         * value fails to parse.
         */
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

        public String getTotal_receive_c_value() {
            return total_receive_c_value;
        }

        public void setTotal_receive_c_value(String total_receive_c_value) {
            this.total_receive_c_value = total_receive_c_value;
        }
    }
}
