/*
 * Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.rp.RPSDK): the
 * verification service is not reachable here, so it verifies no one. start() reports AUDIT_FAIL
 * on the main thread.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Real-person verification entry point.
 */
public final class RPSDK {

    /** Outcome of a verification. */
    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_IN_AUDIT,
        AUDIT_NOT
    }

    /** Receives the outcome of {@link #start}. */
    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    private RPSDK() {
    }

    /** Starts the verification of {@code token}; it always fails here. */
    public static void start(String token, Context context, final RPCompletedListener listener) {
        Log.w("RPSDK", "real-person verification is not available; token " + token + " not verified");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(AUDIT.AUDIT_FAIL, "-1"));
        }
    }
}
