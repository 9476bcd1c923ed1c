/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMCursorResult): one page of a paged
 * result (the history page of fetchHistoryMessages). */
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    private final List<T> data;

    EMCursorResult(List<T> data) {
        this.data = data;
    }

    /** The page, oldest first; a mutable list the caller may keep. */
    public List<T> getData() {
        return data;
    }
}
