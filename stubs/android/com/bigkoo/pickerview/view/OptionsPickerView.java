/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.OptionsPickerView): one to three NumberPicker
 * columns, linked (setPicker: each column lists the children of the one before) or independent (setNPicker);
 * confirm hands the picked indexes to onOptionsSelect. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Picker of one to three option columns. An item shows its {@code getPickerViewText()} when it has one,
 * else its string form.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private final int[] mSelected = new int[3];
    private boolean mLinked;
    private List<T> mOptions1;
    private List<List<T>> mLinked2;
    private List<List<List<T>>> mLinked3;
    private List<T> mOptions2;
    private List<T> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker picker = addColumn();
            picker.setVisibility(View.GONE);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mSelected[column] = newVal;
                    if (mLinked) {
                        for (int j = column + 1; j < 3; j++) {
                            mSelected[j] = 0;
                        }
                    }
                    refresh();
                    if (mPickerOptions.optionsSelectChangeListener != null) {
                        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                                mSelected[0], mSelected[1], mSelected[2]);
                    }
                }
            });
            mColumns[i] = picker;
        }
        onContentReady();
    }

    /** Linked columns: the second lists the children of the first's item, the third those of the second's. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions1 = options1Items;
        mLinked2 = options2Items;
        mLinked3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        refresh();
    }

    /** Independent columns; a null list leaves its column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        refresh();
    }

    /** The list each column shows now, or null when the column is left out. */
    private List<T> columnItems(int column) {
        if (column == 0) {
            return mOptions1;
        }
        if (!mLinked) {
            return column == 1 ? mOptions2 : mOptions3;
        }
        if (column == 1) {
            if (mLinked2 == null) {
                return null;
            }
            return mSelected[0] < mLinked2.size() ? mLinked2.get(mSelected[0]) : Collections.<T>emptyList();
        }
        if (mLinked3 == null) {
            return null;
        }
        if (mSelected[0] < mLinked3.size()) {
            List<List<T>> level = mLinked3.get(mSelected[0]);
            if (level != null && mSelected[1] < level.size()) {
                return level.get(mSelected[1]);
            }
        }
        return Collections.emptyList();
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<T> items = columnItems(i);
            NumberPicker picker = mColumns[i];
            if (items == null) {
                picker.setVisibility(View.GONE);
                mSelected[i] = 0;
                continue;
            }
            picker.setVisibility(View.VISIBLE);
            String[] texts = new String[Math.max(1, items.size())];
            texts[0] = "";
            for (int j = 0; j < items.size(); j++) {
                texts[j] = textOf(items.get(j));
            }
            mSelected[i] = Math.max(0, Math.min(texts.length - 1, mSelected[i]));
            picker.setDisplayedValues(null);
            setRange(picker, 0, texts.length - 1, mSelected[i]);
            picker.setDisplayedValues(texts);
        }
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            // Here any item with a public getPickerViewText method is shown by it, while the
            // library calls that method only for items that implement its IPickerViewData
            // interface.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    /** Calls onOptionsSelect with the picked index of each column. */
    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], clickView);
        }
    }
}
