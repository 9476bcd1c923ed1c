package com.evnodex.banni.tools.jurisdiction;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at start for the runtime permissions the app needs: the microphone for voice rooms and
 * recordings, the camera and storage for pictures and the gift cache.
 */
public class AuthorizationTool {
    private static final int REQUEST_ALL = 4101;

    /**
     * Camera and storage: MainActivity asks for these itself right after this call, and Android
     * runs only one request at a time.
     */
    private static final String[] ASKED_BY_MAIN = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] OTHERS = {
            Manifest.permission.RECORD_AUDIO
    };

    private AuthorizationTool() {
    }

    /**
     * Requests the missing microphone permission, once camera and storage are held (until then
     * MainActivity's own request is the one shown; the microphone is asked at the next start or
     * before a recording).
     */
    public static void getAllAuthorizations(Activity activity) {
        if (!missing(activity, ASKED_BY_MAIN).isEmpty()) {
            return;
        }
        List<String> missing = missing(activity, OTHERS);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_ALL);
        }
    }

    /** The permissions of the list that the app does not hold yet. */
    public static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
