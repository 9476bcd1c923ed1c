/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.storage.Configuration): the upload
 * settings the app builds. The stand-in UploadManager sends every upload to the backend's
 * "qiniu/upload" whatever they say, so none is kept.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * Upload settings, made with {@link Builder}.
 */
public final class Configuration {

    private Configuration() {
    }

    /** Builds a {@link Configuration}. */
    public static class Builder {

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
