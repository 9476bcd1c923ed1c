/*
 * Keeps the refresh layout from claiming sideways swipes by judging each move against the point
 * where the finger went down.
 */
package com.evnodex.banni.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CustomSmoothRefreshLayout extends SmoothRefreshLayout {
    float lastx=0f;
    float lasty=0f;
    /**
     * Latches once a horizontal move reaches 100 px and stays set until the next down event.
     */
    boolean ismovepic=false;
    public CustomSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN)
        {
            lastx=event.getX();
            lasty=event.getY();
            ismovepic=false;
            return super.onInterceptTouchEvent(event);
        }
        MotionEventCompat.getActionMasked(event);
        int jvectorx= (int) Math.abs(event.getX()-lastx);
        int jvectory= (int) Math.abs(event.getY()-lasty);

        boolean ishorizontal=jvectorx>jvectory;
        if(ishorizontal){
            if(jvectorx>=100)
                ismovepic=true;
            return false;
        }else {
            // For example, going down at (0,0) and moving to (120,30) sets the flag, so a later
            // move to (130,200) is mostly vertical yet still not intercepted.
            if(ismovepic)
                return false;
            return super.onInterceptTouchEvent(event);
        }
    }

}
