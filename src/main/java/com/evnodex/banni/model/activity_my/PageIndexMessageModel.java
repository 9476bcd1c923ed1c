/*
 * Contract for fetching index message data through a result listener.
 */
package com.evnodex.banni.model.activity_my;

import com.evnodex.banni.model.RequestResultListener;

public interface PageIndexMessageModel {

    void message(RequestResultListener listener);
}
