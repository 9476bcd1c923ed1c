/*
 * Contract for two separate requests, an advertisement list and a cache record, both reporting
 * through RequestResultListener.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.model.RequestResultListener;

public interface StartAdvertisingModel {
    void getDatas(RequestResultListener requestResultListener);
    void getCaches(RequestResultListener requestResultListener);

}
