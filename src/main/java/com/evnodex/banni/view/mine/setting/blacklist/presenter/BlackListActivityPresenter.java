/*
 * Contract the screen calls to load a page, flagged as a refresh or not.
 */
package com.evnodex.banni.view.mine.setting.blacklist.presenter;

public interface BlackListActivityPresenter {
    void getBlackList(int page, boolean isRefresh);
}
