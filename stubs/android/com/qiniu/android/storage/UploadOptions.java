/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.storage.UploadOptions): the optional
 * settings of one upload. The app always passes null, so it is a type only.
 */
package com.qiniu.android.storage;

/**
 * Optional settings of one upload (none are used).
 */
public final class UploadOptions {
}
