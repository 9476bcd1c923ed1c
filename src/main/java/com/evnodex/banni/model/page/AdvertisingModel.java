/*
 * Contract for fetching one advertisement by its id through RequestResultListener.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.model.RequestResultListener;

public interface AdvertisingModel {
    void getData(RequestResultListener requestResultListener,String adId );
}
