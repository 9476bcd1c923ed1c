/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.exceptions.HyphenateException): the checked
 * exception of the blocking calls (history fetch, a missing message attribute), with an EMError code. */
package com.hyphenate.exceptions;

import com.hyphenate.EMError;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(String description) {
        this(EMError.GENERAL_ERROR, description);
    }

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
