/*
 * Clips the drawn image to the largest circle centred in the view, then strokes an optional ring
 * inside that circle once a border colour has been set.
 */
package com.evnodex.banni.widget.image_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * ImageView that shows its picture cropped to a circle, with an optional border ring.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.TRANSPARENT;
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // FIT_CENTER is the default scale type, so it is swapped for CENTER_CROP to fill the
        // circle; this also replaces a fitCenter set explicitly in XML.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    /**
     * Draws a ring of this colour resource (R.color.x, as its caller passes) around the picture (2dp wide).
     */
    public void setBorderColor(int color) {
        // The argument is a colour resource id, resolved to an ARGB value here.
        borderColor = ContextCompat.getColor(getContext(), color);
        if (borderWidth == 0) {
            // The width defaults to 2dp only on the first call: at density 3 it becomes 6px, and
            // later calls keep it.
            borderWidth = 2 * getResources().getDisplayMetrics().density;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller side sets the circle, so a 100x80 view gets radius 40 centred at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring before the border keeps the ring unclipped by the picture's clip path.
        canvas.restoreToCount(save);
        // Nothing is drawn until setBorderColor has given a width and a colour that is not fully
        // transparent.
        if (borderWidth > 0 && Color.alpha(borderColor) != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // Pulled in by half the stroke so the whole ring lies inside the circle: with radius
            // 40 and a 6px border it is drawn at radius 37.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
