/*
 * Shows a spinning ProgressDialog while a request runs. The constructor builds the dialog only
 * when an activity is given, onStart shows it and onFinish dismisses it. With a null activity the
 * callback works the same but shows nothing.
 */
package com.evnodex.banni.tools.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 *
 * 封装了圈圈等待，进行了一次简单的封装
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    /**
     * 初始化dialog
     *
     * @param activity activity
     */
    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog cannot dismiss it, so it stays up until onFinish runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        if (activity != null)
            initDialog(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing check keeps a second onStart from showing the dialog again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
