/*
 * Mutable holder for one volume-change reading: plain getters and setters over a uid, a user id, a
 * position, an ImageView and a total volume, with no logic or checks between them.
 */
package com.evnodex.banni.entity.activity_chat_room;

import android.widget.ImageView;

/**
 * 接收音量变化的bean
 */

public class AudioChangeBean {

    private int uid;
    private int userId;
    private int position;
    /**
     * Holds a live view reference, so the view stays reachable for as long as this bean is kept.
     */
    private ImageView img;
    /**
     * Stored as given; no range is checked or clamped here.
     */
    private int totalVolume;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(int totalVolume) {
        this.totalVolume = totalVolume;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public ImageView getImg() {
        return img;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
