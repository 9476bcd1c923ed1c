/* Stand-in for Hyphenate IM SDK 3.x audio/video flavour (com.hyphenate.chat.EMConferenceManager):
 * keeps the registered conference listeners; the stand-in holds no conferences, so none is called. */
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;

import java.util.ArrayList;
import java.util.List;

public class EMConferenceManager {

    private final List<EMConferenceListener> listeners = new ArrayList<>();

    EMConferenceManager() {
    }

    public void addConferenceListener(EMConferenceListener listener) {
        synchronized (EMClient.LOCK) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        synchronized (EMClient.LOCK) {
            listeners.remove(listener);
        }
    }

    /** Under LOCK. */
    void resetState() {
        listeners.clear();
    }
}
