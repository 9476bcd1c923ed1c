/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMValueCallBack): the callback of an operation
 * that answers a value (e.g. the joined EMChatRoom) or an EMError code. */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
