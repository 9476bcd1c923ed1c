package com.evnodex.banni.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator of the gift dialog. GiftDialog only declares a field of this type and never
 * shows it, so the view draws nothing.
 */
public class CirclePageIndicator extends View {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
