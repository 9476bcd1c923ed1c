/*
 * Fetches the game list grouped by type with a single GET to a fixed endpoint. It hands the
 * decoded GameGetAllListByType, or the error text, straight to the caller's listener with no
 * checks in between.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import androidx.annotation.NonNull;

import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

public class AllGameActivityModelImpl implements AllGameActivityModel {
    @Override
    public void getAllGamesByType(@NonNull RequestResultListener requestResultListener) {
        // No query map is sent, since null is passed for the parameters. The response is decoded
        // into GameGetAllListByType, and the model instance itself goes in as the fourth argument.
        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/game/getAllListByType",
                        null,
                        GameGetAllListByType.class,
                        this,
                        new OkHttp3Utils.DataCallbackListener<GameGetAllListByType>() {
                            @Override
                            public void dataCallbackSuccess(GameGetAllListByType gameGetAllListByType) {
                                // The whole entity is forwarded, so any server status code inside
                                // it is left for the caller to inspect.
                                requestResultListener.onSuccess(gameGetAllListByType);
                            }

                            @Override
                            public void dataCallbackError(String error) {
                                requestResultListener.onError(error);
                            }
                        });
    }
}
