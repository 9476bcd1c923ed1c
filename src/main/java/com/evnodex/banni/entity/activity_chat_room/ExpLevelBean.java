/*
 * Plain name-and-image pair. Both strings may be null, and nothing else is stored, so one pair
 * describes any of the three kinds.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 随聊天室消息发送的等级、坐骑或进场特效（Gson 序列化为消息属性）。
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
