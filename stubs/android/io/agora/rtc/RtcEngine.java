/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.RtcEngine): no voice service and no sound here.
 * The audio settings and the local mute take no effect, and the engine calls back
 * onJoinChannelSuccess / onLeaveChannel on the main thread for each registered handler.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A voice engine that joins and leaves channels without any media.
 */
public class RtcEngine {

    /** Answer of joinChannel while already in a channel (ERR_JOIN_CHANNEL_REJECTED). */
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /** Stops calling back {@code handler}. */
    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /** Creates an engine for {@code appId} that reports to {@code handler}. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    /** Adds another callback receiver. */
    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /** The audio settings below take no effect: no media here. */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    /**
     * Joins {@code channelName} as {@code optionalUid} (0 picks a uid); every handler then gets
     * onJoinChannelSuccess on the main thread. Returns 0, or -17 while already in a channel.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        joinedAt = start;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        final String joined = channel;
        final int joinedUid = uid;
        mainHandler.post(() -> {
            int elapsed = (int) (SystemClock.elapsedRealtime() - start);
            for (IRtcEngineEventHandler h : handlers) {
                h.onJoinChannelSuccess(joined, joinedUid, elapsed);
            }
        });
        return 0;
    }

    /** Leaves the current channel; every handler then gets onLeaveChannel on the main thread. */
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final long since = joinedAt;
        channel = null;
        uid = 0;
        mainHandler.post(() -> {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - since) / 1000);
            for (IRtcEngineEventHandler h : handlers) {
                h.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    /** Mutes or unmutes the local microphone stream (no effect: nothing is sent). */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
