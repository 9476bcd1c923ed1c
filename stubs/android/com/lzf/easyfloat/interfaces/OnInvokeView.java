/* Stand-in for EasyFloat 1.x (com.lzf.easyfloat.interfaces.OnInvokeView). */
package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Called with the inflated float layout, so the app can wire its views.
 */
public interface OnInvokeView {
    void invoke(View view);
}
