/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.exceptions.HyphenateException): the checked
 * exception of the blocking calls (history fetch, a missing message attribute). */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
