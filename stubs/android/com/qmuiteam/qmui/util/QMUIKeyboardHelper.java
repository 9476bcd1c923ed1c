/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.util.QMUIKeyboardHelper): hides the soft keyboard
 * and tells whether it is showing (from the window's visible frame). */
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class QMUIKeyboardHelper {

    /** Height (dp) of the covered part of the window above which the keyboard counts as shown. */
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;

    /** Hides the soft keyboard shown for the view's window; true when it was hidden. */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the window's visible frame is shorter than its root view by a keyboard's height. */
    public static boolean isKeyboardVisible(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int rootHeight = root.getRootView().getHeight();
        if (rootHeight == 0 || frame.height() == 0) {
            return false;
        }
        int covered = rootHeight - frame.bottom;
        return covered > QMUIDisplayHelper.dp2px(activity, KEYBOARD_VISIBLE_THRESHOLD_DP);
    }
}
