/*
 * A FrameLayout whose outline is a rectangle with a corner radius of half its shorter side, and
 * whose children are clipped to that outline.
 */
package com.evnodex.banni.widget.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content is clipped to a rounded rectangle with fully rounded ends.
 */
public class RoundRectLayout extends FrameLayout {

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                // Half the shorter side gives pill-shaped ends: a 200x60 layout gets radius 30,
                // and a square one becomes a circle.
                outline.setRoundRect(0, 0, w, h, Math.min(w, h) / 2f);
            }
        });
        // Without this the outline would only affect shadows and the children would not be
        // clipped.
        setClipToOutline(true);
    }
}
