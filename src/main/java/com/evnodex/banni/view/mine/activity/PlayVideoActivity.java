/*
 * Plays a video from a file path passed in the launching Intent, with standard media controls over
 * a VideoView.
 */
package com.evnodex.banni.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;

public class PlayVideoActivity extends BaseAppCompatActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    private String filePath;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initializeView() {
        setTitle("播放视频");
        // Reads the "filePath" extra that intentToThis writes; both sides must use the same key.
        filePath = getIntent().getStringExtra("filePath");
        videoView.setVideoPath(filePath);
        // The MediaController gives the user play, pause and seek controls for the VideoView.
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * Starts this screen from any Context, passing the path under the key that initializeView
     * reads.
     */
    public static void intentToThis(Context context, String filePath) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);

    }
}
