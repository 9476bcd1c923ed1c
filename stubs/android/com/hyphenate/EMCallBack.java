/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMCallBack): the callback of an operation that
 * answers success or an EMError code, used for login and for a message's send status. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    /** Progress of a long operation; the stand-in's operations finish at once and never report it. */
    default void onProgress(int progress, String status) {
    }
}
