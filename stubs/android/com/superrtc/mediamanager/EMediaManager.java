/* Stand-in for Hyphenate's media engine (com.superrtc.mediamanager.EMediaManager, shipped with the
 * audio/video flavour of the Hyphenate SDK): only getContext(), the application context the IM
 * client was initialised with (EMClient.init), or blankj's Utils.getApp() before that. */
package com.superrtc.mediamanager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.chat.EMClient;

public class EMediaManager {

    private EMediaManager() {
    }

    public static Context getContext() {
        Context context = EMClient.getInstance().getContext();
        return context != null ? context : Utils.getApp();
    }
}
