/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.TimePickerView): year/month/day (and time)
 * NumberPicker columns kept inside the start/end range; returnData() hands the picked Date to onTimeSelect. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker. Columns are shown as the type flags say; hidden ones keep the first date's value.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    /** Picked year, month (1-12), day, hour, minute, second. */
    private final int[] mValues = new int[6];
    private final NumberPicker[] mColumns = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : defaultCalendar(1900, 0, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : defaultCalendar(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(mStart)) {
            date = (Calendar) mStart.clone();
        } else if (date.after(mEnd)) {
            date = (Calendar) mEnd.clone();
        }
        mValues[YEAR] = date.get(Calendar.YEAR);
        mValues[MONTH] = date.get(Calendar.MONTH) + 1;
        mValues[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = date.get(Calendar.MINUTE);
        mValues[SECOND] = date.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            if (!shown) {
                continue;
            }
            final int column = i;
            final String label = options.labels != null && i < options.labels.length && options.labels[i] != null
                    ? options.labels[i] : "";
            NumberPicker picker = addColumn();
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    String text = column == YEAR ? String.valueOf(value)
                            : String.format(Locale.ROOT, "%02d", value);
                    // The label is appended to every item here, and isCenterLabel is ignored; the
                    // library by default draws the label once, beside the centre item.
                    return text + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mValues[column] = newVal;
                    updateRanges();
                }
            });
            mColumns[i] = picker;
        }
        updateRanges();
        onContentReady();
    }

    private static Calendar defaultCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Narrows month and day to the range and the month's length, keeping the values inside. */
    private void updateRanges() {
        int startY = mStart.get(Calendar.YEAR), endY = mEnd.get(Calendar.YEAR);
        int startM = mStart.get(Calendar.MONTH) + 1, endM = mEnd.get(Calendar.MONTH) + 1;
        int[] min = new int[6];
        int[] max = {endY, 12, 31, 23, 59, 59};
        min[YEAR] = startY;
        mValues[YEAR] = clamp(mValues[YEAR], min[YEAR], max[YEAR]);
        min[MONTH] = mValues[YEAR] == startY ? startM : 1;
        max[MONTH] = mValues[YEAR] == endY ? endM : 12;
        mValues[MONTH] = clamp(mValues[MONTH], min[MONTH], max[MONTH]);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mValues[YEAR], mValues[MONTH] - 1, 1);
        min[DAY] = mValues[YEAR] == startY && mValues[MONTH] == startM ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        max[DAY] = mValues[YEAR] == endY && mValues[MONTH] == endM ? mEnd.get(Calendar.DAY_OF_MONTH)
                : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        mValues[DAY] = clamp(mValues[DAY], min[DAY], max[DAY]);
        for (int i = 0; i < 6; i++) {
            if (mColumns[i] != null) {
                setRange(mColumns[i], min[i], max[i], mValues[i]);
            }
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Calls onTimeSelect with the picked date. */
    public void returnData() {
        returnData(mContentView);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
