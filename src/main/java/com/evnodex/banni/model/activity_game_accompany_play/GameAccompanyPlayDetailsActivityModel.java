/*
 * Contract for loading one player's details for a game, given both ids.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.model.RequestResultListener;

public interface GameAccompanyPlayDetailsActivityModel {

    void getGameAccompanyPlayDetailsActivityDatas(String playerId, String gameId, RequestResultListener requestResultListener);
}
