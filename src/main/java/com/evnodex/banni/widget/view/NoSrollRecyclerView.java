package com.evnodex.banni.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * RecyclerView that does not scroll by itself: inside a scrolling parent it grows to show all its
 * items (as MaxRecyclerView), and the parent scrolls.
 */
public class NoSrollRecyclerView extends MaxRecyclerView {

    public NoSrollRecyclerView(Context context) {
        this(context, null);
    }

    public NoSrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
