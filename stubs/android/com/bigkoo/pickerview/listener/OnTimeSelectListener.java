/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.listener.OnTimeSelectListener). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called with the picked date when a time picker returns its data.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
