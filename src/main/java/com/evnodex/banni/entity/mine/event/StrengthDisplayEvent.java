/*
 * Wraps a list of picked media for delivery to a subscriber. The list reference is kept as given,
 * so edits either side makes after posting show to the other.
 */
package com.evnodex.banni.entity.mine.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * EventBus 事件：大神申请里编辑后的实力展示图片列表。
 */
public class StrengthDisplayEvent {

    private List<LocalMedia> localMediaList;

    public StrengthDisplayEvent(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
