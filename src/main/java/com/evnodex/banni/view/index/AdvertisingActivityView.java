/*
 * Callback contract a presenter uses to deliver ad detail data.
 */
package com.evnodex.banni.view.index;

import com.evnodex.banni.entity.page.AdvertisingDatas;

public interface AdvertisingActivityView {
    void initDatas(AdvertisingDatas datas);
}
