/*
 * Centred reminder dialog 290dp wide: the text is set from the constructor argument, and both
 * actions go to the same click handler. With a listener, the dialog stays open until the listener
 * closes it through the dialog it receives; without one, any click just dismisses it.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.evnodex.banni.R;

/**
 * The youth-mode reminder: the given text, a "设置青少年模式" link and a "我知道了" button. Both
 * report to OnCloseListener, which decides what happens (true = "我知道了", false = set up youth
 * mode).
 */
public class YouthModelDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;

    /**
     * The theme is chosen by the caller instead of being fixed here.
     */
    public YouthModelDialog(@NonNull Context context, int themeResId, String content,
                            OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youth_model);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ConvertUtils.dp2px(290);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        ((TextView) findViewById(R.id.tv_youth_dialog_content)).setText(content);
        findViewById(R.id.tv_youth_dialog_set).setOnClickListener(this);
        findViewById(R.id.tv_youth_dialog_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener there is no one to decide, so a click simply closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // The dialog is not dismissed here: confirm is true only for the "我知道了" view, and any
        // other id, here the set-up link, gives false.
        listener.onClick(this, v.getId() == R.id.tv_youth_dialog_know);
    }

    /**
     * Called with confirm = true for "我知道了" and false for "设置青少年模式".
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
