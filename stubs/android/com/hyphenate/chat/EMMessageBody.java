/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMMessageBody): the base of a message's
 * body (EMTextMessageBody). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
