/*
 * Carries a level's display name and image as plain strings, each null when absent.
 */
package com.evnodex.banni.entity.chat;

/**
 * 广播消息里随消息发送的等级（Gson 序列化为消息属性 exp_level）。
 */
public class ExpLevelBean {

    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
