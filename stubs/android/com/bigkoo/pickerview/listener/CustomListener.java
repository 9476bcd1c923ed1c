/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.listener.CustomListener). */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once with the inflated custom layout of a picker, so the app can wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
