/*
 * Requests a player's page data for a given game by putting both ids into a query map and issuing
 * a GET. The decoded GameAccompanyPlayDetailsData, or the error text, is passed to the listener
 * unchanged.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlayDetailsData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

public class GameAccompanyPlayDetailsActivityModelImp implements GameAccompanyPlayDetailsActivityModel {
    @Override
    public void getGameAccompanyPlayDetailsActivityDatas(String playerId, String gameId, RequestResultListener requestResultListener) {

        // Both ids go in as given. HashMap accepts null values, so a null id is still put into the
        // map, and what happens to it is up to OkHttp3Utils.
        Map<String, String> params = new HashMap<>();

        params.put("player_id", playerId);
        params.put("game_id", gameId);

        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/page/playerWithoutGame",
                        params,
                        GameAccompanyPlayDetailsData.class,
                        this,
                        new OkHttp3Utils.DataCallbackListener<GameAccompanyPlayDetailsData>() {
                            @Override
                            public void dataCallbackSuccess(GameAccompanyPlayDetailsData gameAccompanyPlayDetailsData) {
                                // As in the document's other model methods, the entity is relayed
                                // whole with no status check.
                                requestResultListener.onSuccess(gameAccompanyPlayDetailsData);
                            }

                            @Override
                            public void dataCallbackError(String error) {
                                requestResultListener.onError(error);
                            }
                        });
    }
}
