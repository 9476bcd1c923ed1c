package com.evnodex.banni.tools.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnodex.banni.utils.MethodUtils;

/**
 * Plays the gift flight of the live room: the gift picture appears at the bottom of the mask
 * layer, grows, flies to the seat it was sent to and fades out there, then is removed. Seats 1..8
 * (mike_pos) are the cells 0..7 of the seat grid; a gift for any other position (the host, 0)
 * flies to the top of the grid.
 */
public class GiftAnimatorHelper {

    private static final int GIFT_SIZE_DP = 48;

    private final Activity activity;
    private final RecyclerView seatGrid;
    private final FrameLayout giftMask;

    public GiftAnimatorHelper(Activity activity, RecyclerView seatGrid, FrameLayout flGiftMask) {
        this.activity = activity;
        this.seatGrid = seatGrid;
        this.giftMask = flGiftMask;
    }

    /** Starts the flight of one gift; several gifts fly at the same time. */
    public void putGift(GiftFlyAnim gift) {
        if (gift == null || giftMask == null || activity == null || activity.isFinishing()) {
            return;
        }
        int size = MethodUtils.dp2px(activity, GIFT_SIZE_DP);
        final ImageView giftView = new ImageView(activity);
        giftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        giftMask.addView(giftView, new FrameLayout.LayoutParams(size, size));
        Glide.with(activity).load(gift.getUrl()).into(giftView);

        float startX = (giftMask.getWidth() - size) / 2f;
        float startY = Math.max(0, giftMask.getHeight() - size * 2);
        float[] target = seatCenter(gift.getMikePos());
        float endX = target[0] - size / 2f;
        float endY = target[1] - size / 2f;
        giftView.setTranslationX(startX);
        giftView.setTranslationY(startY);

        AnimatorSet appear = new AnimatorSet();
        appear.playTogether(
                ObjectAnimator.ofFloat(giftView, View.SCALE_X, 0.3f, 1.5f),
                ObjectAnimator.ofFloat(giftView, View.SCALE_Y, 0.3f, 1.5f),
                ObjectAnimator.ofFloat(giftView, View.ALPHA, 0f, 1f));
        appear.setDuration(300);

        AnimatorSet fly = new AnimatorSet();
        fly.playTogether(
                ObjectAnimator.ofFloat(giftView, View.TRANSLATION_X, startX, endX),
                ObjectAnimator.ofFloat(giftView, View.TRANSLATION_Y, startY, endY),
                ObjectAnimator.ofFloat(giftView, View.SCALE_X, 1.5f, 0.8f),
                ObjectAnimator.ofFloat(giftView, View.SCALE_Y, 1.5f, 0.8f));
        fly.setDuration(800);
        fly.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator fade = ObjectAnimator.ofFloat(giftView, View.ALPHA, 1f, 0f);
        fade.setDuration(300);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(appear, fly, fade);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // also called after a cancel
                giftMask.removeView(giftView);
            }
        });
        all.start();
    }

    /** Centre of the seat at mikePos, in the mask's coordinates. */
    private float[] seatCenter(int mikePos) {
        int[] maskLoc = new int[2];
        giftMask.getLocationInWindow(maskLoc);
        View seat = null;
        if (seatGrid != null && seatGrid.getLayoutManager() != null && mikePos >= 1) {
            seat = seatGrid.getLayoutManager().findViewByPosition(mikePos - 1);
        }
        if (seat != null) {
            int[] loc = new int[2];
            seat.getLocationInWindow(loc);
            return new float[]{loc[0] - maskLoc[0] + seat.getWidth() / 2f,
                    loc[1] - maskLoc[1] + seat.getHeight() / 2f};
        }
        if (seatGrid != null) {
            int[] loc = new int[2];
            seatGrid.getLocationInWindow(loc);
            return new float[]{loc[0] - maskLoc[0] + seatGrid.getWidth() / 2f, loc[1] - maskLoc[1]};
        }
        return new float[]{giftMask.getWidth() / 2f, giftMask.getHeight() / 3f};
    }
}
