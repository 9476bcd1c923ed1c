/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADrawable): draws a plain placeholder (a soft circle) in
 * place of the animation's frames. */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

/**
 * Placeholder drawable of an animation.
 */
public class SVGADrawable extends android.graphics.drawable.Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Ignores videoItem: unlike SVGAPlayer, which draws the entity's frames, this stub draws only
     * a fixed-colour circle of radius one third of the shorter side.
     */
    public SVGADrawable(SVGAVideoEntity videoItem) {
        mPaint.setColor(0x66FFD54F);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 3f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
