/*
 * A shared base for one filter option: id and value as received, plus a selected flag that starts
 * false and changes only through setSelected.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

/**
 * 游戏筛选条件的公共部分：id、value 来自服务器，selected 由界面设置。
 */
public class Condition {

    private int id;
    private String value;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
