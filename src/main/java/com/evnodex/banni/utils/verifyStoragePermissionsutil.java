package com.evnodex.banni.utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.evnodex.banni.tools.jurisdiction.AuthorizationTool;

import java.util.List;

/**
 * Asks, before a recording, for the storage and microphone permissions that are not held yet.
 */
public class verifyStoragePermissionsutil {
    private static final int REQUEST_RECORD = 1;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private verifyStoragePermissionsutil() {
    }

    /**
     * Requests the missing permissions from {@code activity}; does not wait for the answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        List<String> missing = AuthorizationTool.missing(activity, PERMISSIONS);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_RECORD);
        }
    }
}
