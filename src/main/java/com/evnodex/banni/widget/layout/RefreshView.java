/*
 * Provides a header for the refresh layout that shows an inflated loading layout and does nothing
 * on refresh events. The shorter constructors chain into the three-argument one, which builds the
 * content, and the view returns itself as its indicator view.
 */
package com.evnodex.banni.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnodex.banni.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class RefreshView extends LinearLayout implements IRefreshView {



    public RefreshView(@NonNull Context context) {
        this(context,null);
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // With no parent given, the root's own layout params are dropped, so the LayoutParams
        // passed to addView set full width and wrapped height.
        View view=layoutInflater.inflate(R.layout._loading_layout_loading,null);
        addView(  view,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }


    /**
     * This and every other callback below are empty, so the content stays the same while the pull
     * moves, refreshes, completes or resets.
     */
    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {

    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {


    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }


    @Override
    public int getType() {
        // This is the only line that differs from LoadMoreView, and TYPE_HEADER makes the layout
        // use this view as its header.
        return TYPE_HEADER;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {

    }
}
