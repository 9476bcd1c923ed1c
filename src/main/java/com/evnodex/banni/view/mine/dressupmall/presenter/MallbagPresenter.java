/*
 * Backpack screen actions: load its contents or set an item's use.
 */
package com.evnodex.banni.view.mine.dressupmall.presenter;

/**
 * Description:背包
 */
public interface MallbagPresenter {

    void toNetDatas();

    void setUserDress(String id, int isUse);
}
