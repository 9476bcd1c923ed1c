package com.evnodex.banni.widget.layout.float_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evnodex.banni.utils.MethodUtils;

/**
 * Shows the minimized live room as a small round window over an activity's content, with a
 * close button. A tap, a double tap and the close button go to the window's
 * {@link FloatViewListener}.
 */
public class FloatWindowManager {

    private FloatView floatView;

    /**
     * Adds the window at the bottom end of the activity's content, {@code marginDp} dp from the
     * edges; a window already shown is removed first.
     */
    public void showFloatWindow(Activity activity, int marginDp) {
        dismissFloatWindow();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        floatView = new FloatView(activity);
        int margin = MethodUtils.dp2px(activity, marginDp);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM);
        params.setMargins(margin, margin, margin, margin + MethodUtils.dp2px(activity, 60));
        content.addView(floatView, params);
    }

    /** Removes the window if it is shown. */
    public void dismissFloatWindow() {
        if (floatView == null) {
            return;
        }
        floatView.cancelPending();
        ViewParent parent = floatView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(floatView);
        }
        floatView = null;
    }

    /** The window shown, or null. */
    public IFloatView getFloatView() {
        return floatView;
    }

    /**
     * The window itself: a round "直播中" badge and a small close button at its top end. Taps are
     * told apart by time: a second tap within the double-tap timeout makes a double click.
     */
    private static class FloatView extends FrameLayout implements IFloatView {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private FloatViewListener listener;
        private boolean clickPending;

        private final Runnable singleClick = new Runnable() {
            @Override
            public void run() {
                clickPending = false;
                if (listener != null) {
                    listener.onClick();
                }
            }
        };

        FloatView(Context context) {
            super(context);
            int size = MethodUtils.dp2px(context, 64);

            TextView body = new TextView(context);
            body.setText("直播中");
            body.setGravity(Gravity.CENTER);
            body.setTextColor(Color.WHITE);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#F83C57"));
            body.setBackground(circle);
            LayoutParams bodyParams = new LayoutParams(size, size);
            bodyParams.setMargins(MethodUtils.dp2px(context, 6), MethodUtils.dp2px(context, 6), MethodUtils.dp2px(context, 6), 0);
            addView(body, bodyParams);
            body.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBodyClick();
                }
            });

            TextView close = new TextView(context);
            close.setText("×");
            close.setContentDescription("关闭");
            close.setGravity(Gravity.CENTER);
            close.setTextColor(Color.WHITE);
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#99000000"));
            close.setBackground(dot);
            addView(close, new LayoutParams(MethodUtils.dp2px(context, 20), MethodUtils.dp2px(context, 20), Gravity.END | Gravity.TOP));
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPending();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
        }

        private void onBodyClick() {
            if (clickPending) {
                cancelPending();
                if (listener != null) {
                    listener.onDoubleClick();
                }
            } else {
                clickPending = true;
                handler.postDelayed(singleClick, ViewConfiguration.getDoubleTapTimeout());
            }
        }

        void cancelPending() {
            clickPending = false;
            handler.removeCallbacks(singleClick);
        }

        @Override
        public void setFloatViewListener(FloatViewListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onDetachedFromWindow() {
            cancelPending();
            super.onDetachedFromWindow();
        }
    }
}
