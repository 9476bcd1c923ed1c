/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMOptions): the options given to
 * EMClient.init; the stand-in has no setting to take. */
package com.hyphenate.chat;

public class EMOptions {

    public EMOptions() {
    }
}
