/* Stand-in for PagerGridLayoutManager (com.gcssloop.widget): scrolls until the first item of a page is at the
 * start edge, at the PagerConfig speed. */
package com.gcssloop.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller to a page of a {@link PagerGridLayoutManager}.
 */
class PagerGridSmoothScroller extends LinearSmoothScroller {

    PagerGridSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
