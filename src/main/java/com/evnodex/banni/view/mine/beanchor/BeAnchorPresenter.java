/*
 * Single action the anchor screen triggers to load its config list.
 */
package com.evnodex.banni.view.mine.beanchor;

/**
 * 成为主播
 */

public interface BeAnchorPresenter {
    void getBuildListDatas();
}
