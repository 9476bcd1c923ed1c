/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMConnectionListener): told when the client
 * logs in (onConnected) and when the service drops the session (onDisconnected with an EMError
 * code, 206 = logged in on another device; see EMServerSide.disconnectUser). */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
