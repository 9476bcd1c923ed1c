/*
 * A TextSwitcher whose factory builds the styled TextViews. setText runs the slide animations
 * between its two children, while setCurrentText swaps without them. One Runnable on a main-looper
 * Handler advances currentIndex and reposts itself every stillTime while autoScroll is set.
 * Attaching reposts it and detaching cancels it, so the cycle stops off-screen and resumes when
 * the view is attached again.
 */
package com.evnodex.banni.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical ticker: shows one line of a list at a time and, while auto-scroll is on, slides the
 * next line in from below every few seconds. A tap reports the index of the line shown.
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /** Tap on the ticker; pos is the index of the line shown. */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the ticker.
     */
    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the line shown; it is reset to 0 whenever the list is replaced and is read by the
     * click listener.
     */
    private int currentIndex;
    private float textSizeSp = 14;
    private int textPadding;
    private int textColor = Color.BLACK;
    private int maxLines = 1;
    private long animTime = 300;
    private long stillTime = 3000;
    private boolean autoScroll;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // A run that still fires after autoScroll was cleared ends here without reposting.
            if (!autoScroll) {
                return;
            }
            // With zero or one line nothing changes, but the task keeps rescheduling, so a longer
            // list set later starts scrolling without another start. With 3 lines at index 2:
            // (2+1)%3 = 0, back to the first line.
            if (textList.size() > 1) {
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            // The animation runs inside this gap, so switches are stillTime apart.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory must come before any setText, because it creates the switcher's two TextViews
        // through makeView.
        setFactory(this);
        applyAnimations();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        // Each line fills the switcher, and the slide offsets are relative to this size (1 means
        // one full height).
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        styleText(textView);
        return textView;
    }

    private void styleText(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(textColor);
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        textView.setMaxLines(maxLines);
    }

    private void restyleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                styleText((TextView) getChildAt(i));
            }
        }
    }

    /** Text size in sp, padding in px and text colour of the lines. */
    public void setTextStyle(float textSize, int padding, int color) {
        textSizeSp = textSize;
        textPadding = padding;
        textColor = color;
        restyleChildren();
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
        restyleChildren();
    }

    /** Duration of the slide between two lines, in ms. */
    public void setAnimTime(long animDuration) {
        animTime = animDuration;
        applyAnimations();
    }

    /** How long each line stays before the next one slides in, in ms. */
    public void setTextStillTime(long time) {
        // Nothing is rescheduled here: a pending run keeps its old delay, and the new time applies
        // from the next repost.
        stillTime = time;
    }

    /**
     * New animations are built because the duration is fixed inside them when they are created.
     * The incoming line rises from one height below while fading in; the outgoing one moves up one
     * height while fading out.
     */
    private void applyAnimations() {
        setInAnimation(slide(1f, 0f, 0f, 1f));
        setOutAnimation(slide(0f, -1f, 1f, 0f));
    }

    private Animation slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(animTime);
        return set;
    }

    /** Replaces the lines and shows the first one at once. */
    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentIndex = 0;
        // The line is swapped without animation, and an empty list shows an empty string.
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    /** Replaces the lines and slides the first new one in; auto-scroll carries on. */
    public void reSetList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentIndex = 0;
        // The change is animated. Because currentIndex restarts at 0, the next automatic step
        // shows the second line.
        setText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated starts from queuing two tasks, which would double the
        // pace.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, stillTime);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex is read at tap time, after any automatic steps; with an empty list
                // no callback is made.
                if (itemClickListener != null && !textList.isEmpty()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoScroll is kept across a detach, so the ticker resumes one stillTime after it is
        // attached again.
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops posts to a view that has left its window and keeps the looper's
        // queue from holding it.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
