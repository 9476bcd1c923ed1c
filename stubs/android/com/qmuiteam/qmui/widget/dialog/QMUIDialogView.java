/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogView): the dialog's
 * panel, a vertical LinearLayout on a white background with rounded corners. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIDialogView extends LinearLayout {

    private final GradientDrawable mBackground = new GradientDrawable();

    public QMUIDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
        setRadius(QMUIDisplayHelper.dp2px(context, 8));
    }

    /** Corner radius of the panel (px). */
    public void setRadius(int radius) {
        mBackground.setCornerRadius(radius);
        setClipToOutline(radius > 0);
        invalidate();
    }
}
