/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMGroupManager): the app only loads the
 * local groups after login; the stand-in's service has no groups, so there is nothing to load. */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Loads the local groups into memory; there are none. */
    public void loadAllGroups() {
    }
}
