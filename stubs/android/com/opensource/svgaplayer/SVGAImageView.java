/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): shows its SVGADrawable for one short period
 * per loop, then reports onRepeat between loops and onFinished after the last (0 loops = until detached). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that "plays" an {@link SVGADrawable}.
 */
public class SVGAImageView extends ImageView {
    /** Length of one loop in milliseconds. */
    private static final long LOOP_MILLIS = 1000;
    /** Frames reported per loop. */
    private static final int FRAMES = 20;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLoops;
    private int mPlayed;
    private SVGACallback mCallback;
    private boolean mAnimating;

    private final Runnable mLoopEnd = new Runnable() {
        @Override
        public void run() {
            if (!mAnimating) {
                return;
            }
            mPlayed++;
            if (mCallback != null) {
                mCallback.onStep(FRAMES - 1, 1.0);
            }
            if (mLoops > 0 && mPlayed >= mLoops) {
                mAnimating = false;
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            } else {
                if (mCallback != null) {
                    mCallback.onRepeat();
                }
                mHandler.postDelayed(this, LOOP_MILLIS);
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Number of loops to play; 0 or less plays until the view is detached. */
    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Plays the shown {@link SVGADrawable} from the start; does nothing without one. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        mHandler.removeCallbacks(mLoopEnd);
        mPlayed = 0;
        mAnimating = true;
        if (mCallback != null) {
            mCallback.onStep(0, 0.0);
        }
        mHandler.postDelayed(mLoopEnd, LOOP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimating) {
            mAnimating = false;
            mHandler.removeCallbacks(mLoopEnd);
            if (mCallback != null) {
                mCallback.onPause();
            }
        }
    }
}
