/*
 * Stand-in for Agora RTC SDK 3.x (io.agora.rtc.IRtcEngineEventHandler): the engine's callback
 * base class. Every callback is an empty method the app overrides; the stand-in RtcEngine calls
 * them on the main thread.
 */
package io.agora.rtc;

/**
 * Callbacks of {@link RtcEngine}. Subclasses override the ones they need.
 */
public abstract class IRtcEngineEventHandler {

    /** Volume report of one speaker (the stand-in plays no sound, so it never sends one). */
    public static class AudioVolumeInfo {
        /** User id of the speaker; 0 is the local user. */
        public int uid;
        /** That speaker's own volume, 0-255. */
        public int volume;
    }

    /** Statistics of a call, handed to {@link #onLeaveChannel(RtcStats)}. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    /** The local user joined {@code channel} as {@code uid}, {@code elapsed} ms after joinChannel. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** The local user left the channel. */
    public void onLeaveChannel(RtcStats stats) {
    }

    /** Periodic volume report of the loudest speakers. */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
