/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.common.Zone): the region an upload goes
 * to. Here it is only a name; every upload goes to the backend stand-in.
 */
package com.qiniu.android.common;

/**
 * An upload region.
 */
public abstract class Zone {
}
