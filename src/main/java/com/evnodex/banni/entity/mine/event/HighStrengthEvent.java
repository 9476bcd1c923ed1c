/*
 * Carries a list of picked media from the sender to subscribers. The constructor and setter store
 * the given list reference itself, so sender and receiver share one list object.
 */
package com.evnodex.banni.entity.mine.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * EventBus 事件：大神申请里编辑后的高光图片列表。
 */
public class HighStrengthEvent {

    private List<LocalMedia> localMediaList;

    public HighStrengthEvent(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
