/*
 * Loads the accompany-play page data with one GET that has no parameters and decodes it into
 * GameAccompanyPlay. Success or failure is relayed to the caller's RequestResultListener without
 * altering either.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

public class GameAccompanyPlayActivityModelImp implements GameAccompanyPlayActivityModel {
    @Override
    public void getGameAccompanyPlayActivityDatas(RequestResultListener requestResultListener) {
        // Null is passed for the parameter map. The listener gets the full entity, so any status
        // code inside it is not checked here.
        OkHttp3Utils.getInstance()
                .get("https://server.app.example/api/page/gamePlayer", null, GameAccompanyPlay.class, this, new OkHttp3Utils.DataCallbackListener<GameAccompanyPlay>() {
                    @Override
                    public void dataCallbackSuccess(GameAccompanyPlay gameAccompanyPlay) {
                        requestResultListener.onSuccess(gameAccompanyPlay);
                    }

                    @Override
                    public void dataCallbackError(String error) {
                        requestResultListener.onError(error);
                    }
                });
    }
}
