/*
 * Stand-in for Tencent MTA analytics (com.tencent.stat.StatService): the analytics service is not
 * reachable here, so events are recorded nowhere.
 */
package com.tencent.stat;

import android.content.Context;

/**
 * Analytics events (recorded nowhere).
 */
public class StatService {

    private StatService() {
    }

    /** Ends the custom event {@code eventId}; records nothing. */
    public static void trackCustomEndEvent(Context context, String eventId, String... args) {
    }
}
