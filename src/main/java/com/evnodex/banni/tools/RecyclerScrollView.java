/*
 * ScrollView that takes over a touch gesture once the finger has moved vertically farther than the
 * system touch slop, so child views keep only gestures that stay within it. ACTION_DOWN records
 * the starting raw Y, and each ACTION_MOVE is compared against it.
 */
package com.evnodex.banni.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 纵向滑动距离超过阈值时拦截触摸事件，由本ScrollView处理滑动
 */
public class RecyclerScrollView extends ScrollView {


    private int touch;  // 触摸的Y坐标
    private int slop;   // 触发“滑动”的距离

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent mv) {
        int action = mv.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touch = (int) mv.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int newTouch = (int) mv.getRawY();
                // With a slop of 8 px, a down at raw Y 100 and a move to 109 differ by 9, so the
                // gesture is intercepted; a move to 108 would not be.
                if (Math.abs(newTouch - touch) > slop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(mv);
    }

    // 获取触发“滑动”的距离
    private void setSlop(Context context) {
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
