/*
 * Triggers loading of every game, grouped by type, for display.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

public interface AllGameActivityPresenter {
    void getAllGamesByType();
}
