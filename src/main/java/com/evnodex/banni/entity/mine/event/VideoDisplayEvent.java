/*
 * Passes a list of picked media to subscribers, keeping the reference from the constructor or
 * setter unchanged, so a null or empty list arrives just as it was posted.
 */
package com.evnodex.banni.entity.mine.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * EventBus 事件：大神申请里编辑后的视频展示列表。
 */
public class VideoDisplayEvent {

    private List<LocalMedia> localMediaList;

    public VideoDisplayEvent(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
