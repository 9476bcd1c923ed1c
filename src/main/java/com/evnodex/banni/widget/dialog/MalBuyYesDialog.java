/*
 * Confirmation of a completed purchase: a centred window 270dp wide whose only button closes it,
 * as does a touch outside.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.evnodex.banni.R;

/**
 * Shown after a dress-up item was bought: the item is in the bag now. "我知道了" closes it.
 */
public class MalBuyYesDialog extends Dialog {

    public MalBuyYesDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set in onCreate, so the button is looked up only after the layout is
        // inflated on first show.
        setContentView(R.layout.dialog_mal_buy_yes);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // dp2px turns 270dp into pixels for the screen's density, which keeps the box the same
            // physical width on every device.
            lp.width = ConvertUtils.dp2px(270);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        findViewById(R.id.tv_mal_buy_yes_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
