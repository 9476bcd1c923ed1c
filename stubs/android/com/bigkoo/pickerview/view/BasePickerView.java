/* Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.BasePickerView): a bottom dialog holding a row
 * of NumberPicker columns, either in a built-in layout with cancel/confirm or in the app's custom layout. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Dialog and column handling shared by the time and the options picker.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The row the columns are put into. */
    protected final LinearLayout mColumnRow;
    /** The whole content of the dialog. */
    protected final View mContentView;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        mColumnRow = new LinearLayout(context);
        mColumnRow.setOrientation(LinearLayout.HORIZONTAL);
        mColumnRow.setGravity(Gravity.CENTER);
        mColumnRow.setBackgroundColor(Color.WHITE);
        FrameLayout frame = new FrameLayout(context);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, frame, false);
            frame.addView(custom);
            // Here only a view with id timepicker takes the columns, for the options picker too;
            // the library's OptionsPickerView looks for optionspicker in a custom layout.
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId != 0 ? custom.findViewById(holderId) : null;
            ViewGroup target = holder instanceof ViewGroup ? (ViewGroup) holder
                    : custom instanceof ViewGroup ? (ViewGroup) custom : frame;
            target.addView(mColumnRow, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mContentView = custom;
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = barButton("取消", Gravity.START | Gravity.CENTER_VERTICAL);
            TextView submit = barButton("确定", Gravity.END | Gravity.CENTER_VERTICAL);
            bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1f));
            bar.addView(submit, new LinearLayout.LayoutParams(0, dp(44), 1f));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData(v);
                    dismiss();
                }
            });
            box.addView(bar);
            box.addView(mColumnRow, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(box);
            mContentView = box;
        }
        // Shows in a Dialog at the bottom of the window, while the library by default attaches its
        // view to the activity's decor view and uses a dialog only when asked to.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(frame);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barButton(String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /** Calls the custom layout's listener; subclasses call it once their columns exist. */
    protected void onContentReady() {
        if (mPickerOptions.layoutRes != 0 && mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(mContentView);
        }
    }

    /** Adds one column to the row, styled from the options. */
    protected NumberPicker addColumn() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextSize and setTextColor only from API 29, so below that the
        // builder's size and colour are ignored here; the library's wheels draw with them on every
        // API level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            picker.setTextColor(mPickerOptions.textColorCenter);
        }
        mColumnRow.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Sets a column's range and value, whatever range it had before. */
    protected static void setRange(NumberPicker picker, int min, int max, int value) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Hands the picked values to the app's listener; {@code clickView} is the view that asked for it. */
    protected abstract void returnData(View clickView);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
