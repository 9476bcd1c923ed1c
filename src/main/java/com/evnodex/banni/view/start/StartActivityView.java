/*
 * Callbacks through which the start presenter delivers advertising data and cache data to the
 * launch screen.
 */
package com.evnodex.banni.view.start;

import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.entity.page.StartAdvertisingDats;

public interface StartActivityView {

    void getData(StartAdvertisingDats advertisingDats);

    void getCache(CacheDatas cacheDatas);

}
