/* Stand-in for MarqueeView (com.xj.marqueeview.MarqueeView): a ViewFlipper-like view (a ViewAnimator paged by a
 * Handler) that shows the adapter's items one after the other, sliding up, and reports taps to the adapter's item
 * click listener. */
package com.xj.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

/**
 * Shows one item at a time. Setting an adapter with two or more items starts the flipping;
 * {@link #startFlip()} and {@link #stopFilp()} start and stop it by hand.
 */
public class MarqueeView extends ViewAnimator {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MultiItemTypeAdapter<?> mAdapter;
    private boolean mFlipping;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            if (mFlipping && getChildCount() > 1) {
                showNext();
            }
            if (mFlipping) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /** Replaces the shown items with the adapter's, starting at the first. */
    public void setAdapter(MultiItemTypeAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(this, i);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiItemTypeAdapter.OnItemClickListener l = mAdapter == null
                            ? null : mAdapter.getOnItemClickListener();
                    if (l != null) {
                        l.onItemClick(position, v);
                    }
                }
            });
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            int height = lp != null ? lp.height : FrameLayout.LayoutParams.WRAP_CONTENT;
            addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (count > 1) {
            startFlip();
        }
    }

    /** Shows the next item every few seconds, starting over after the last. */
    public void startFlip() {
        mFlipping = true;
        mHandler.removeCallbacks(mFlip);
        mHandler.postDelayed(mFlip, INTERVAL);
    }

    public void stopFilp() {
        mFlipping = false;
        mHandler.removeCallbacks(mFlip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFlipping) {
            mHandler.removeCallbacks(mFlip);
            mHandler.postDelayed(mFlip, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }
}
