/*
 * Declares how the level page data is fetched and handed to a result listener.
 */
package com.evnodex.banni.view.mine.mylevel.model;

import com.evnodex.banni.model.RequestResultListener;

public interface MyLevelActivityModel {

    void getmyLevelActivityDatas(RequestResultListener requestResultListener);
}
