/* Stand-in for EasyFloat 1.x (com.lzf.easyfloat.EasyFloat): an activity float: the layout is inflated over the
 * activity's content at the given location, handed to OnInvokeView, can be dragged, and is found by tag. */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Floats over one activity's content, each under a tag.
 */
public class EasyFloat {
    private static final String DEFAULT_TAG = "default";

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Whether that activity shows a float with this tag. */
    public static boolean isShow(Activity activity, String tag) {
        FloatBox box = find(activity, tag);
        return box != null && box.getVisibility() == View.VISIBLE;
    }

    /** Removes that activity's float with this tag, if any. */
    public static void dismiss(Activity activity, String tag) {
        FloatBox box = find(activity, tag);
        if (box != null) {
            ((ViewGroup) box.getParent()).removeView(box);
        }
    }

    private static ViewGroup content(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }

    private static FloatBox find(Activity activity, String tag) {
        ViewGroup content = content(activity);
        String key = tag != null ? tag : DEFAULT_TAG;
        if (content == null) {
            return null;
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof FloatBox && key.equals(((FloatBox) child).mFloatTag)) {
                return (FloatBox) child;
            }
        }
        return null;
    }

    /** Settings of a float being built. */
    public static class Builder {
        private final Activity mActivity;
        private String mTag = DEFAULT_TAG;
        private int mX;
        private int mY;
        private int mLayoutId;
        private OnInvokeView mInvokeView;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTag(String tag) {
            mTag = tag != null ? tag : DEFAULT_TAG;
            return this;
        }

        /** Top-left corner of the float within the activity's content. */
        public Builder setLocation(int x, int y) {
            mX = x;
            mY = y;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        /** Inflates the layout over the content and calls invoke; an existing float of the tag stays. */
        public void show() {
            ViewGroup content = content(mActivity);
            if (content == null || mLayoutId == 0 || find(mActivity, mTag) != null) {
                return;
            }
            FloatBox box = new FloatBox(mActivity, mTag);
            View view = LayoutInflater.from(mActivity).inflate(mLayoutId, box, false);
            box.addView(view);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.max(0, mX);
            lp.topMargin = Math.max(0, mY);
            content.addView(box, lp);
            if (mInvokeView != null) {
                mInvokeView.invoke(view);
            }
        }
    }

    /** Holder of one float; a drag moves it, a tap reaches the float's own views. */
    private static final class FloatBox extends FrameLayout {
        final String mFloatTag;
        private final int mSlop;
        private float mDownX;
        private float mDownY;
        private int mStartLeft;
        private int mStartTop;
        private boolean mDragging;

        FloatBox(Context context, String tag) {
            super(context);
            mFloatTag = tag;
            mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getRawX();
                    mDownY = ev.getRawY();
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
                    mStartLeft = lp.leftMargin;
                    mStartTop = lp.topMargin;
                    mDragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mSlop) {
                        mDragging = true;
                    }
                    return mDragging;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
                    View parent = (View) getParent();
                    int maxLeft = parent != null ? Math.max(0, parent.getWidth() - getWidth()) : Integer.MAX_VALUE;
                    int maxTop = parent != null ? Math.max(0, parent.getHeight() - getHeight()) : Integer.MAX_VALUE;
                    lp.leftMargin = Math.max(0, Math.min(maxLeft, mStartLeft + (int) (ev.getRawX() - mDownX)));
                    lp.topMargin = Math.max(0, Math.min(maxTop, mStartTop + (int) (ev.getRawY() - mDownY)));
                    setLayoutParams(lp);
                    return true;
                default:
                    mDragging = false;
                    return true;
            }
        }
    }
}
