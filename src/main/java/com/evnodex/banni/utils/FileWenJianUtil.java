package com.evnodex.banni.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where recordings are written.
 */
public class FileWenJianUtil {

    private FileWenJianUtil() {
    }

    /**
     * The app's own directory on external storage (no permission needed since Android 4.4), or its
     * internal files directory when there is no external storage.
     */
    public static String getSDCardPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Creates the directory {@code path} when missing.
     */
    public static void checkDir(String path) {
        FileUtil.checkDirPath(path);
    }
}
