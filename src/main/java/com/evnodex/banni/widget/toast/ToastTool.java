/*
 * Shows a short toast on the application context, so the caller's context is not held; off the
 * main thread, the toast is posted to the main looper instead of being shown directly.
 */
package com.evnodex.banni.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class ToastTool {

    private ToastTool() {
    }

    public static void show(Context context, final String message) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
