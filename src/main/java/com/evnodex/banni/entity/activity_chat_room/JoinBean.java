/*
 * Holds three strings for a room-join notice; the constructor sets all three, and each can be
 * replaced later through its setter.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 *
 * 进入房间需要显示的bean
 *
 */

public class JoinBean {
    private String uName;
    private String iName;
    private String image;

    /**
     * Takes uName, iName and image in that order; since all three are String, swapping two
     * arguments still compiles.
     */
    public JoinBean(String uName, String iName, String image) {
        this.uName = uName;
        this.iName = iName;
        this.image = image;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getiName() {
        return iName;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
