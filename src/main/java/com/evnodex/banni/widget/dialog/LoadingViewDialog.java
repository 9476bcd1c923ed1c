package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.evnodex.banni.R;

/**
 * Small "加载中..." box with a spinner, shown while a screen waits for the server. Back closes it;
 * a touch outside does not.
 */
public class LoadingViewDialog extends Dialog {

    /**
     * @param themeResId the dialog theme, e.g. R.style.MyDialog1 (no dim)
     */
    public LoadingViewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading_view);
        // An exact width keeps the theme's minimum dialog width from stretching the window.
        if (getWindow() != null) {
            getWindow().setLayout(ConvertUtils.dp2px(120), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog unless it is already showing.
     */
    public void showLoadingDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void hideLoadingDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
