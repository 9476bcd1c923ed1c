/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMConferenceListener, audio/video conference
 * callbacks). The app only registers and removes such a listener through
 * EMClient.conferenceManager(); the stand-in holds no conferences, so no callback is declared or
 * fired. */
package com.hyphenate;

public interface EMConferenceListener {
}
