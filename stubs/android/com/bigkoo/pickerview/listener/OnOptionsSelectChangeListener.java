/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener). */
package com.bigkoo.pickerview.listener;

/**
 * Called whenever a column of an options picker changes.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
