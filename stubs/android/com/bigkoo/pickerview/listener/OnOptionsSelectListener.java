/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.listener.OnOptionsSelectListener). */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the picked index of each column when an options picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
