/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.QMUIRadiusImageView): an ImageView whose
 * content is clipped to rounded corners (through its outline). */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class QMUIRadiusImageView extends AppCompatImageView {

    private int mCornerRadius;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
    }

    /** Rounds the corners by the given radius (px); 0 means square. */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        setClipToOutline(cornerRadius > 0);
        invalidateOutline();
        invalidate();
    }

}
