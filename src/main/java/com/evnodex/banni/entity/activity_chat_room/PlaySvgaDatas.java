/*
 * Holds one animation source in two alternative fields, url and file, plus an int type; nothing
 * here checks type against which field is set, so the unused field may be null.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.io.File;

/**
 * 待播放的礼物/坐骑动画：type 0 为本地文件，1 为网址。
 */
public class PlaySvgaDatas {

    private String url;
    private int type;
    private File file;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
