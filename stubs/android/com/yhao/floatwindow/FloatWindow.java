/* Stand-in for FloatWindow (com.yhao.floatwindow.FloatWindow), with the app's setParentHeight: a view laid over
 * the content of the resumed activity (in-app, no system overlay) at the given position, following the user from
 * activity to activity as the filter allows; MoveType.slide lets it be dragged and slide to a side edge. */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry point: {@link #with(Context)} builds a window, {@link #get(String)} finds it.
 */
public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, Window> WINDOWS = new HashMap<>();
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);
    private static boolean sTracking;

    private FloatWindow() {
    }

    public static B with(Context context) {
        track(context);
        return new B(context);
    }

    /** The window built with this tag, or null. */
    public static IFloatWindow get(String tag) {
        // In this stub, IFloatWindow declares no methods, so callers can only test the result
        // against null. The library's IFloatWindow offers show, hide, isShowing, getX, getY,
        // updateX, updateY and getView.
        return WINDOWS.get(tag);
    }

    private static void track(Context context) {
        if (context instanceof Activity && sResumed.get() == null) {
            sResumed = new WeakReference<>((Activity) context);
        }
        if (sTracking) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof Application)) {
            return;
        }
        sTracking = true;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = new WeakReference<>(activity);
                for (Window w : WINDOWS.values()) {
                    w.attachTo(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sResumed.get() == activity) {
                    sResumed = new WeakReference<>(null);
                }
                for (Window w : WINDOWS.values()) {
                    if (w.mHost.get() == activity) {
                        w.detach();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Settings of a window being built. */
    public static class B {
        private final Context mContext;
        private String mTag = DEFAULT_TAG;
        private View mView;
        private int mMoveType;
        private int mSlideLeftMargin;
        private int mSlideRightMargin;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mX;
        private int mY;
        private int mParentHeight;
        private boolean mFilterShow = true;
        private Class<?>[] mFilterActivities = new Class<?>[0];
        private long mMoveDuration = 300;
        private TimeInterpolator mMoveInterpolator;

        B(Context context) {
            mContext = context;
        }

        public B setTag(String tag) {
            mTag = tag;
            return this;
        }

        public B setView(View view) {
            mView = view;
            return this;
        }

        /** Move type, and the gaps left at the left and right edge after a slide. */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            mMoveType = moveType;
            mSlideLeftMargin = slideLeftMargin;
            mSlideRightMargin = slideRightMargin;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        /** Shows the window only in (show true) or everywhere but (show false) these activities. */
        public B setFilter(boolean show, Class... activities) {
            mFilterShow = show;
            mFilterActivities = activities != null ? activities : new Class<?>[0];
            return this;
        }

        /** Left edge as a ratio of the screen width or height. */
        public B setX(int screenType, float ratio) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            mX = (int) ((screenType == Screen.width ? dm.widthPixels : dm.heightPixels) * ratio);
            return this;
        }

        public B setY(int y) {
            mY = y;
            return this;
        }

        /** Height the window's top edge is kept within (0: no limit). */
        public B setParentHeight(int parentHeight) {
            mParentHeight = parentHeight;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            mMoveDuration = duration;
            mMoveInterpolator = interpolator;
            return this;
        }

        /** The stand-in never shows outside the app, whatever is set. */
        public B setDesktopShow(boolean show) {
            return this;
        }

        /** Creates the window and shows it over the resumed activity if the filter allows. */
        public void build() {
            if (mView == null) {
                throw new IllegalArgumentException("a float window needs a view");
            }
            if (WINDOWS.containsKey(mTag)) {
                throw new IllegalArgumentException("a float window with tag " + mTag + " exists already");
            }
            Window w = new Window(this);
            WINDOWS.put(mTag, w);
            Activity resumed = sResumed.get();
            if (resumed != null) {
                w.attachTo(resumed);
            }
        }
    }

    /** A built window: its view moves to the content of each activity it may show in. */
    private static final class Window extends IFloatWindow {
        private final B mB;
        private final FrameLayout.LayoutParams mParams;
        private WeakReference<Activity> mHost = new WeakReference<>(null);

        Window(B b) {
            mB = b;
            mParams = new FrameLayout.LayoutParams(b.mWidth, b.mHeight);
            mParams.leftMargin = b.mX;
            mParams.topMargin = clampY(b.mY);
            if (b.mMoveType == MoveType.slide) {
                b.mView.setOnTouchListener(new SlideTouch());
            }
        }

        private int clampY(int y) {
            int max = mB.mParentHeight > 0 ? mB.mParentHeight - Math.max(0, mB.mHeight) : Integer.MAX_VALUE;
            return Math.max(0, Math.min(y, max));
        }

        private boolean allowedIn(Activity activity) {
            boolean listed = Arrays.asList(mB.mFilterActivities).contains(activity.getClass());
            return mB.mFilterShow == listed || mB.mFilterActivities.length == 0;
        }

        void attachTo(Activity activity) {
            if (!allowedIn(activity)) {
                detach();
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (!(content instanceof FrameLayout)) {
                return;
            }
            if (mB.mView.getParent() == content) {
                return;
            }
            detach();
            // The view is added to the resumed activity's content FrameLayout and placed by
            // margins, so it is bounded by that activity and absent while no activity of the app
            // is resumed. The library instead adds it to the WindowManager as its own window
            // placed in screen coordinates.
            content.addView(mB.mView, mParams);
            mHost = new WeakReference<>(activity);
        }

        void detach() {
            if (mB.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mB.mView.getParent()).removeView(mB.mView);
            }
            mHost = new WeakReference<>(null);
        }

        /** Drags the view and, when let go, slides it to the nearer side edge. */
        private final class SlideTouch implements View.OnTouchListener {
            private float mDownRawX;
            private float mDownRawY;
            private int mStartLeft;
            private int mStartTop;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownRawX = event.getRawX();
                        mDownRawY = event.getRawY();
                        mStartLeft = mParams.leftMargin;
                        mStartTop = mParams.topMargin;
                        mDragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownRawX;
                        float dy = event.getRawY() - mDownRawY;
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (!mDragging && Math.hypot(dx, dy) > slop) {
                            mDragging = true;
                        }
                        if (mDragging) {
                            mParams.leftMargin = mStartLeft + (int) dx;
                            mParams.topMargin = clampY(mStartTop + (int) dy);
                            v.setLayoutParams(mParams);
                        }
                        return mDragging;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mDragging) {
                            slideToEdge(v);
                            mDragging = false;
                            return true;
                        }
                        return false;
                    default:
                        return mDragging;
                }
            }

            private void slideToEdge(final View v) {
                View parent = (View) v.getParent();
                if (parent == null) {
                    return;
                }
                int center = mParams.leftMargin + v.getWidth() / 2;
                // The nearer edge is judged against the width of the content view, where the
                // library measures against the screen width. The target differs from the library's
                // whenever the content does not span the screen.
                int target = center < parent.getWidth() / 2 ? mB.mSlideLeftMargin
                        : parent.getWidth() - v.getWidth() - mB.mSlideRightMargin;
                ValueAnimator anim = ValueAnimator.ofInt(mParams.leftMargin, target);
                anim.setDuration(mB.mMoveDuration);
                if (mB.mMoveInterpolator != null) {
                    anim.setInterpolator(mB.mMoveInterpolator);
                }
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mParams.leftMargin = (Integer) animation.getAnimatedValue();
                        v.setLayoutParams(mParams);
                    }
                });
                anim.start();
            }
        }
    }
}
