/*
 * Callbacks through which a view gets a message-count result or an error text to show.
 */
package com.evnodex.banni.view.activity_main;

import com.evnodex.banni.entity.activity_my.PageIndexMessageData;

public interface PageIndexMessageView {
    void getMessageNum(PageIndexMessageData.RetBean ret);

    void toastErrorMessage(String message);
}
