package com.evnodex.banni.tools.listener;

import com.hyphenate.EMConferenceListener;

/**
 * 语音房会议状态回调：ChatLiveRoomActivity 进房时注册到 EMClient 的 conferenceManager，销毁时移除。
 * 房间语音走声网（RtcEngine），这里不处理会议事件。
 */
public class ChatRoomConferenceListener implements EMConferenceListener {

    public ChatRoomConferenceListener() {
    }
}
