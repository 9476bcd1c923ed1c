package com.evnodex.banni;

/**
 * Custom and platform permission name strings declared for this app package.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.evnodex.banni.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.evnodex.banni.permission.JPUSH_MESSAGE";

    public static final String MOUNT_UNMOUNT_FILESYSTEMS = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";

    public static final String READ_LOGS = "android.permission.READ_LOGS";
  }
}
