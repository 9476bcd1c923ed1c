package com.evnodex.banni.utils;

import java.io.File;

/**
 * Directory helpers for downloads.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Creates {@code dirPath} when missing and returns it unchanged.
     */
    public static String checkDirPath(String dirPath) {
        if (dirPath != null && !dirPath.isEmpty()) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dirPath;
    }
}
