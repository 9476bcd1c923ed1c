/*
 * Declares start-screen loads for advertising, caches and app configuration.
 */
package com.evnodex.banni.presenter.index;

public interface StartAdvertisingPresenter {
    void getAdvertisingDatas();

    void getCachesDatas();

    void obtainAppConfig();
}
