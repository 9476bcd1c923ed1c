/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.network.Trace): the network layer's debug
 * log, written to logcat. */
package com.uzmap.pkg.lib.network;

import android.util.Log;

/** Debug tracing of the network layer. */
public final class Trace {

    private static final String TAG = "uzmap.net";

    private Trace() {
    }

    /** Logs an event with its subject (a Throwable is logged with its stack trace). */
    public static void log(String event, Object subject) {
        if (subject instanceof Throwable) {
            Log.d(TAG, event, (Throwable) subject);
        } else {
            Log.d(TAG, event + ": " + subject);
        }
    }
}
