/* Stand-in for PagerGridLayoutManager (com.gcssloop.widget.PagerConfig): process-wide paging settings. */
package com.gcssloop.widget;

/**
 * Fling threshold and scroll speed shared by every paged grid.
 */
public class PagerConfig {
    private static int sFlingThreshold = 1000;
    private static float sMillisecondsPreInch = 60f;

    private PagerConfig() {
    }

    /** Fling speed (pixels per second) from which a fling turns the page. */
    public static void setFlingThreshold(int flingThreshold) {
        sFlingThreshold = flingThreshold;
    }

    public static int getFlingThreshold() {
        return sFlingThreshold;
    }

    /** Milliseconds a page scroll takes per inch. */
    public static void setMillisecondsPreInch(float millisecondsPreInch) {
        sMillisecondsPreInch = millisecondsPreInch;
    }

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }
}
