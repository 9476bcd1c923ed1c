/*
 * Holds the full record of a user about to take a mic seat: the seat row id, chat room and user
 * ids, a sequence number and mic position, and several int status codes. Each code is paired with
 * a String form, and the record also carries an MC flag, timestamps and a nested UpPitUser. It
 * extends BaseJson and only stores values. No method derives a *_str text from its int code, so
 * the two can disagree if they are set separately.
 */
package com.evnodex.banni.entity.activity_chat_room;

import com.evnodex.banni.entity.base_java_bean.BaseJson;

/**
 *
 * 即将上麦的用户的全部数据
 *
 */

public class UpPitUserAllData extends BaseJson {

    private int id;
    private int chatroom_id;
    private int user_id;
    private int seq;
    private int mike_pos;
    /**
     * lock_status, status, busy_flag and is_close are bare int codes that read 0 until set; their
     * meanings are not defined in this class.
     */
    private int lock_status;
    private int status;
    private int busy_flag;
    private int is_close;
    /**
     * The getter is named isIs_mc: the boolean "is" prefix is added to the field name, which
     * already starts with is.
     */
    private boolean is_mc;
    /**
     * Timestamps are kept as raw strings; nothing here parses or compares them.
     */
    private String created_at;
    private String updated_at;
    /**
     * Typed as Object, so any value can be stored; callers must check or cast what they read.
     */
    private Object deleted_at;
    /**
     * Reached through getUser and setUser, not through accessors named after this field.
     */
    private UpPitUser upPitUser;
    private String status_str;
    private String is_close_str;
    private String busy_flag_str;
    private String lock_status_str;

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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getMike_pos() {
        return mike_pos;
    }

    public void setMike_pos(int mike_pos) {
        this.mike_pos = mike_pos;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isIs_mc() {
        return is_mc;
    }

    public void setIs_mc(boolean is_mc) {
        this.is_mc = is_mc;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }



    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getIs_close_str() {
        return is_close_str;
    }

    public void setIs_close_str(String is_close_str) {
        this.is_close_str = is_close_str;
    }

    public String getBusy_flag_str() {
        return busy_flag_str;
    }

    public void setBusy_flag_str(String busy_flag_str) {
        this.busy_flag_str = busy_flag_str;
    }

    public String getLock_status_str() {
        return lock_status_str;
    }

    public void setLock_status_str(String lock_status_str) {
        this.lock_status_str = lock_status_str;
    }

    /**
     * Returns the nested user record, which stays null until setUser is called.
     */
    public UpPitUser getUser() {
        return upPitUser;
    }

    public void setUser(UpPitUser upPitUser) {
        this.upPitUser = upPitUser;
    }
}
