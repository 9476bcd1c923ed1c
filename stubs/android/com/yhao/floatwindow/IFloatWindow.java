/* Stand-in for FloatWindow (com.yhao.floatwindow.IFloatWindow): a built float window. */
package com.yhao.floatwindow;

import android.view.View;

/**
 * A float window returned by {@link FloatWindow#get(String)}.
 */
public abstract class IFloatWindow {
    public abstract View getView();

    public abstract boolean isShowing();
}
