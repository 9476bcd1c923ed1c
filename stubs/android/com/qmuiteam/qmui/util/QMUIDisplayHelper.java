/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.util.QMUIDisplayHelper): dp to px from the
 * context's display density. */
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    /** Converts dp to pixels, rounded. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
