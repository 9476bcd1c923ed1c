/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.storage.Configuration): the upload
 * settings the app builds. They are kept; the stand-in UploadManager sends every upload to the
 * backend's "qiniu/upload" whatever they say.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * Upload settings, made with {@link Builder}.
 */
public final class Configuration {
    public final boolean useHttps;
    public final Zone zone;

    private Configuration(Builder builder) {
        this.useHttps = builder.useHttps;
        this.zone = builder.zone;
    }

    /** Builds a {@link Configuration}. */
    public static class Builder {
        private boolean useHttps = true;
        private Zone zone;

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
