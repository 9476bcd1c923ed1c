/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMCursorResult): one page of a paged
 * result (the history page of fetchHistoryMessages) and the cursor for the next, older page. */
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    /** The page, oldest first; a mutable list the caller may keep. */
    public List<T> getData() {
        return data;
    }

    /** The id to pass as startMsgId for the next older page ("" when there is none). */
    public String getCursor() {
        return cursor;
    }
}
