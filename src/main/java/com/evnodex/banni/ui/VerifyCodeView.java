/*
 * The invisible field holds the only copy of the code. Every text change redraws all six boxes
 * from it through showDigits, then tells the listener. The field is added after the box row, so it
 * lies on top and takes touches and focus, while its transparent text lets the boxes show through.
 */
package com.evnodex.banni.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnodex.banni.utils.MethodUtils;

/**
 * Entry of the 6-digit SMS code: a row of digit boxes over an invisible number field that takes
 * the input. The boxes show the digits typed so far; the listener hears when all six are in
 * ({@link InputCompleteListener#inputComplete}) and when the code becomes incomplete again
 * ({@link InputCompleteListener#invalidContent}).
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the field's length limit and the completeness test at once.
     */
    private static final int CODE_LENGTH = 6;

    /** Told when the code is complete and when it is no longer complete. */
    public interface InputCompleteListener {
        void inputComplete();

        /**
         * Called after every change that leaves fewer than six digits, so each keystroke from one
         * to five digits fires it, not only a drop from six.
         */
        void invalidContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    /**
     * Null until set; until then text changes only redraw the boxes.
     */
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTypeface(Typeface.DEFAULT_BOLD);
            // Width 0 with weight 1 shares the row equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            // 4dp on each side, so neighbouring boxes are 8dp apart.
            int gap = MethodUtils.dp2px(getContext(), 4);
            params.setMargins(gap, 0, gap, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        // The number class brings up a numeric keyboard; the length filter cuts any input past six
        // characters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Long click is off so no selection or paste menu opens over the boxes.
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are redrawn before the listener runs, so it sees them up to date.
                showDigits();
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        // Initial draw: with the field empty, the first box is highlighted.
        showDigits();
    }

    private void showDigits() {
        String code = editText.getText().toString();
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The highlighted box is the next one to fill: empty gives box 0, three digits give
            // box 3, six digits give min(6, 5) = 5, so the last box stays highlighted.
            boolean current = i == Math.min(code.length(), CODE_LENGTH - 1);
            boxes[i].setBackground(box(current ? "#F83C57" : "#DDDDDD"));
        }
    }

    /**
     * A new drawable for each call, so no two boxes share one; the stroke is 1dp and the corners
     * 4dp.
     */
    private GradientDrawable box(String stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(MethodUtils.dp2px(getContext(), 1), Color.parseColor(stroke));
        drawable.setCornerRadius(MethodUtils.dp2px(getContext(), 4));
        return drawable;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        // Read straight from the field, so this may hold fewer than six digits.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        // Replaces any earlier listener; null stops the notifications.
        inputCompleteListener = listener;
    }
}
