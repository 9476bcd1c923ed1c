/*
 * Declares one paged list request whose result arrives through a listener.
 */
package com.evnodex.banni.model.hot_search;

import com.evnodex.banni.model.RequestResultListener;

/**
 * 热搜界面逻辑层
 */

public interface HotSearchModel {

    void getListByCon(RequestResultListener requestResultListener, String guild_id, int page);
}
