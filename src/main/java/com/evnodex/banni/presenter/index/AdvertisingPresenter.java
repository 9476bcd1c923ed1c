/*
 * Declares a single request for advertising data for a user id.
 */
package com.evnodex.banni.presenter.index;

public interface AdvertisingPresenter {
    void getAdvertisingDatas(String uid);
}
