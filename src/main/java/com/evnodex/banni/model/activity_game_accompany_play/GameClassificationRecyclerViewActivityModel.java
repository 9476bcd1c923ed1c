/*
 * Contract for the game classification screen's three lookups: filtered player pages, a game
 * record by id and level, and a game's filter configuration.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.PlayerCondition;
import com.evnodex.banni.model.RequestResultListener;

public interface GameClassificationRecyclerViewActivityModel {

    void getPageDatas(PlayerCondition playerCondition, RequestResultListener requestResultListener);

    void getTopDatas(String level, String id, RequestResultListener requestResultListener);

    void getGameFilterConfigData(String gameId, RequestResultListener requestResultListener);
}
