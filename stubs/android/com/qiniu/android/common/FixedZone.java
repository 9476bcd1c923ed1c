/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.common.FixedZone): a named region. It
 * holds no host; the stand-in UploadManager sends every upload to the app's backend.
 */
package com.qiniu.android.common;

/**
 * A fixed upload region.
 */
public final class FixedZone extends Zone {
    /** East China region. */
    public static final FixedZone zone0 = new FixedZone("z0");

    private final String region;

    private FixedZone(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
