/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMPushManager): offline push settings.
 * There is no push service here, so enabling offline push has nothing to switch on. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {

    EMPushManager() {
    }

    /** Offline push needs a push service, which this process has not; nothing to do. */
    public void enableOfflinePush() throws HyphenateException {
    }
}
