/*
 * Pairs an int icon value with a hint string for one entry of a "more" dialog; the constructor
 * sets both and the setters can replace either.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 显示更多弹窗的数据载体
 */

public class MoreDialogDatas {

    /**
     * 点击区域图标
     */
    private int iconSource;
    /**
     * Stored as given and may be null.
     */
    private String hint;

    public MoreDialogDatas(int iconSource, String hint) {
        this.iconSource = iconSource;
        this.hint = hint;
    }

    public int getIconSource() {
        return iconSource;
    }

    public void setIconSource(int iconSource) {
        this.iconSource = iconSource;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


}
