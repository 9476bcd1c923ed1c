/*
 * Serves the game classification screen with three independent GETs: a filtered page of players
 * built from a PlayerCondition, the game record looked up by id and level, and the filter
 * configuration for one game. Each call decodes into its own entity and reports through the
 * caller's RequestResultListener. Only the player-page call checks the response code and unwraps
 * the payload; the other two forward the entity as is.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;
import com.evnodex.banni.entity.activity_game_accompany_play.PlayerCondition;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

public class GameClassificationRecyclerViewActivityModelImp implements GameClassificationRecyclerViewActivityModel {

    @Override
    public void getPageDatas(PlayerCondition playerCondition, RequestResultListener requestResultListener) {
        // playerCondition is dereferenced at once, so it must not be null. Its getParamMap
        // supplies the whole query.
        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/playerGame/getListByCon",
                        playerCondition.getParamMap(),
                        GameClassificationUser.class,
                        this, new OkHttp3Utils.DataCallbackListener<GameClassificationUser>() {
                            @Override
                            public void dataCallbackSuccess(GameClassificationUser gameClassificationUser) {
                                // Only code 200 counts as success, and the caller then receives
                                // getRet() rather than the wrapper. Any other code sends
                                // getMessage() to onError. A transport failure reaches onError
                                // through dataCallbackError instead, so the listener cannot tell
                                // the two kinds of failure apart.
                                if (gameClassificationUser.getCode() == 200) {
                                    requestResultListener.onSuccess(gameClassificationUser.getRet());
                                } else {
                                    requestResultListener.onError(gameClassificationUser.getMessage());
                                }
                            }

                            @Override
                            public void dataCallbackError(String error) {
                                requestResultListener.onError(error);
                            }
                        });
    }

    @Override
    public void getGameFilterConfigData(String gameId, RequestResultListener requestResultListener) {

        // Capacity 1 matches the single game_id entry.
        Map<String, String> params = new HashMap<>(1);
        params.put("game_id", gameId);

        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/page/getGameFilterConfig",
                        params,
                        GameFilterConfigEntity.class,
                        this,
                        new OkHttp3Utils.DataCallbackListener<GameFilterConfigEntity>() {
                            @Override
                            public void dataCallbackSuccess(GameFilterConfigEntity gameFilterConfigEntity) {
                                // There is no code check here; the full GameFilterConfigEntity is
                                // passed on.
                                requestResultListener.onSuccess(gameFilterConfigEntity);
                            }

                            @Override
                            public void dataCallbackError(String error) {
                                requestResultListener.onError(error);
                            }
                        });
    }

    @Override
    public void getTopDatas(String level, String id, RequestResultListener requestResultListener) {

        // id and level are sent exactly as passed. The interface takes level first and id second,
        // so callers must not swap the arguments.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("level", level);

        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/game/getById", params, GameClassificationTopDatas.class, this, new OkHttp3Utils.DataCallbackListener<GameClassificationTopDatas>() {
                    @Override
                    public void dataCallbackSuccess(GameClassificationTopDatas gameClassificationTopDatas) {
                        // Forwarded whole, with no status check.
                        requestResultListener.onSuccess(gameClassificationTopDatas);
                    }

                    @Override
                    public void dataCallbackError(String error) {
                        requestResultListener.onError(error);
                    }
                });
    }

}
