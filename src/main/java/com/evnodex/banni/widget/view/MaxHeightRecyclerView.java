/*
 * Rewrites the height spec before RecyclerView measures: an exact height passes through untouched,
 * and any other mode becomes AT_MOST half the display height.
 */
package com.evnodex.banni.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its items up to half the screen height and scrolls beyond that.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getSize(heightSpec);
            // The parent's own AT_MOST bound still wins when it is smaller. On a 1920 px display
            // the cap is 960, so a parent offering 700 gives 700 and one offering 1200 gives 960;
            // an UNSPECIFIED size is ignored.
            int limit = mode == MeasureSpec.AT_MOST ? Math.min(size, maxHeight) : maxHeight;
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
