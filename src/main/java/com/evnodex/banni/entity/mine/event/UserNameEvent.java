/*
 * Carries a single nickname string from the constructor to the subscriber; null is accepted and
 * kept.
 */
package com.evnodex.banni.entity.mine.event;

/**
 * EventBus 事件：修改昵称页返回的新昵称。
 */
public class UserNameEvent {

    private String name;

    public UserNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
