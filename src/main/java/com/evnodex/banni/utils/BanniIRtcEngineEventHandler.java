/*
 * The voice engine's main callback receiver for the live room. ChatLiveRoomActivity passes it to
 * RtcEngine.create; it only logs the join and leave of the voice channel (the seat grid registers
 * its own handler for volume reports).
 */
package com.evnodex.banni.utils;

import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 声网回调：记录加入、离开频道。
 */
public class BanniIRtcEngineEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "BanniRtcHandler";

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.d(TAG, "joined channel " + channel + " as " + uid + " in " + elapsed + " ms");
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        Log.d(TAG, "left channel after " + (stats == null ? 0 : stats.totalDuration) + " s");
    }
}
