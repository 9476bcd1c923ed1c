/*
 * Declares the single action a level screen presenter exposes, which is loading the level data.
 */
package com.evnodex.banni.view.mine.mylevel.presenter;

public interface MyLevelActivityPresenter {

    void getMyLevel();
}
