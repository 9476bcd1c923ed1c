/*
 * Declares the home page loads and the push registration id upload.
 */
package com.evnodex.banni.presenter.index;

public interface HomePagePresenter {
    void initPageDatas();

    void registerJPushRegistrationId(String registrationId);

    void selectPageDatas(String uid);
}
