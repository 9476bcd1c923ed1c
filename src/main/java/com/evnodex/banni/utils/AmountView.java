/*
 * A horizontal "-", number field, "+" stepper whose buttons, typing and stock changes all go
 * through changeAmount. changeAmount clamps the value to 1..stock, rewrites the field if needed,
 * enables or disables each button and calls the listener only when the stored amount really
 * changes. The updating flag stops the field's own rewrite from coming back in through the text
 * watcher. The initial amount of 1 is never reported to the listener.
 */
package com.evnodex.banni.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", a number field and "+". The amount stays between 1 and the stock set with
 * {@link #setGoods_storage}; every change (buttons or typing) goes to the listener.
 */
public class AmountView extends LinearLayout {

    /** Told the new amount after each change. */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Integer.MAX_VALUE until setGoods_storage is called, so "+" has no practical limit before
     * then.
     */
    private int goodsStorage = Integer.MAX_VALUE;
    /**
     * Set only while changeAmount writes the field, so afterTextChanged skips that write and does
     * not recurse.
     */
    private boolean updating;
    private OnAmountChangeListener onAmountChangeListener;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(MethodUtils.dp2px(getContext(), 1), Color.parseColor("#DDDDDD"));
        frame.setCornerRadius(MethodUtils.dp2px(getContext(), 3));
        setBackground(frame);

        btnDecrease = makeButton(context, "-");
        addView(btnDecrease, new LayoutParams(MethodUtils.dp2px(getContext(), 30), ViewGroup.LayoutParams.MATCH_PARENT));

        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setBackground(null);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setTextColor(Color.parseColor("#333333"));
        etAmount.setSingleLine(true);
        etAmount.setText(String.valueOf(amount));
        addView(etAmount, new LayoutParams(MethodUtils.dp2px(getContext(), 40), ViewGroup.LayoutParams.MATCH_PARENT));

        btnIncrease = makeButton(context, "+");
        addView(btnIncrease, new LayoutParams(MethodUtils.dp2px(getContext(), 30), ViewGroup.LayoutParams.MATCH_PARENT));

        btnDecrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps "-" from calling changeAmount at 1, though changeAmount would
                // clamp anyway.
                if (amount > 1) {
                    changeAmount(amount - 1);
                }
            }
        });
        btnIncrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking amount < goodsStorage first also keeps amount + 1 from overflowing when
                // the stock is Integer.MAX_VALUE.
                if (amount < goodsStorage) {
                    changeAmount(amount + 1);
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is left empty so the user can type a new number, and amount
                // keeps its last value.
                if (updating || s.length() == 0) {
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // With a number-only field, parsing fails mainly on digits too big for an int,
                    // such as "99999999999", which then become the stock.
                    typed = goodsStorage;
                }
                changeAmount(typed);
            }
        });
    }

    private TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return button;
    }

    /** Sets the amount (kept within 1..stock), shows it and tells the listener if it changed. */
    private void changeAmount(int value) {
        // With stock 5, typed 8 gives 5 and typed 0 gives 1.
        int clamped = Math.max(1, Math.min(value, goodsStorage));
        String text = String.valueOf(clamped);
        // Comparing text rewrites input like "007" to "7" or "0" to "1", but leaves equal text
        // alone so the cursor stays put.
        if (!text.equals(etAmount.getText().toString())) {
            updating = true;
            etAmount.setText(text);
            // After a rewrite the cursor goes to the end so typing continues after the digits.
            etAmount.setSelection(text.length());
            updating = false;
        }
        // Both buttons are updated even when the amount is unchanged, so a new stock limit takes
        // effect on them at once.
        btnDecrease.setEnabled(clamped > 1);
        btnIncrease.setEnabled(clamped < goodsStorage);
        if (clamped != amount) {
            amount = clamped;
            if (onAmountChangeListener != null) {
                onAmountChangeListener.onAmountChange(this, amount);
            }
        }
    }

    /** The most that can be chosen (at least 1). */
    public void setGoods_storage(int goodsStorage) {
        // A stock below 1 becomes 1. The current amount is then clamped again, so with amount 4
        // and stock 2 the field shows 2 and the listener gets 2.
        this.goodsStorage = Math.max(1, goodsStorage);
        changeAmount(amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        onAmountChangeListener = listener;
    }
}
