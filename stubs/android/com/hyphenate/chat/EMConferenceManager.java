/* Stand-in for Hyphenate IM SDK 3.x audio/video flavour (com.hyphenate.chat.EMConferenceManager):
 * the stand-in holds no conferences, so no listener is ever called and none is kept. */
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;

public class EMConferenceManager {

    EMConferenceManager() {
    }

    public void addConferenceListener(EMConferenceListener listener) {
    }

    public void removeConferenceListener(EMConferenceListener listener) {
    }
}
