package com.evnodex.banni.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one voice clip (a file path or URL) at a time.
 */
public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaPlayer mediaPlayer;

    private MediaManager() {
    }

    /**
     * Stops any clip that is playing and plays {@code path}; {@code onCompletion} is called when
     * it ends, or at once when it cannot be played.
     */
    public static synchronized void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletion) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnCompletionListener(onCompletion);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "cannot play " + path + " (" + what + ", " + extra + ")");
            failed(mp, onCompletion);
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "cannot play " + path, e);
            failed(player, onCompletion);
        }
    }

    private static synchronized void failed(MediaPlayer player, MediaPlayer.OnCompletionListener onCompletion) {
        if (player == mediaPlayer) {
            stop();
        } else {
            player.release();
        }
        if (onCompletion != null) {
            onCompletion.onCompletion(player);
        }
    }

    /**
     * Stops and releases the current clip, if any.
     */
    public static synchronized void stop() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            // not started yet: nothing to stop
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
