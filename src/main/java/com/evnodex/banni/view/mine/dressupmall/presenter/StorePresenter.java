/*
 * Store screen actions: load page content or load the balance.
 */
package com.evnodex.banni.view.mine.dressupmall.presenter;

public interface StorePresenter {
    void getDatas();

    void getYue();
}
