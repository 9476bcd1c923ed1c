/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMCmdMessageBody): the action of a CMD
 * (pass-through) message; such messages reach EMMessageListener.onCmdMessageReceived and are not
 * kept in conversations. */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action == null ? "" : action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
