/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMMessageListener): receives the messages the
 * service delivers to the logged-in user or to a chat room it has joined (see EMServerSide.deliver).
 * Only onMessageReceived must be written; the other callbacks default to doing nothing. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    /** Text messages that arrived, oldest first; the list is the listener's own copy. */
    void onMessageReceived(List<EMMessage> messages);

    /** Command (pass-through) messages; the stand-in's service sends none. */
    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /** Read receipts; the stand-in's service sends none. */
    default void onMessageRead(List<EMMessage> messages) {
    }

    /** Delivery receipts; the stand-in's service sends none. */
    default void onMessageDelivered(List<EMMessage> messages) {
    }

    /** Recalled messages; the stand-in's service recalls none. */
    default void onMessageRecalled(List<EMMessage> messages) {
    }

    /** A message's state changed; not reported by the stand-in. */
    default void onMessageChanged(EMMessage message, Object change) {
    }
}
