/*
 * Fetches details for one game from the details model, passing the game id and _p through, and
 * hands a successful result to the view's getPageDatas unchanged. Unlike the list presenters, no
 * response code is checked here, and the error callback is empty, so a failed request leaves the
 * view as it was.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlayDetailsData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_game_accompany_play.GameAccompanyPlayDetailsActivityModel;
import com.evnodex.banni.model.activity_game_accompany_play.GameAccompanyPlayDetailsActivityModelImp;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayDetailsActivityView;

public class GameAccompanyPlayDetailsActivityPresenterImp implements GameAccompanyPlayDetailsActivityPresenter {


    private GameAccompanyPlayDetailsActivityView gameAccompanyPlayActivityView;
    private GameAccompanyPlayDetailsActivityModel gameAccompanyPlayActivityModel;

    public GameAccompanyPlayDetailsActivityPresenterImp(GameAccompanyPlayDetailsActivityView gameAccompanyPlayActivityView){
        this.gameAccompanyPlayActivityView = gameAccompanyPlayActivityView;
        gameAccompanyPlayActivityModel = new GameAccompanyPlayDetailsActivityModelImp();
    }
    @Override
    public void getGameAccompanyPlayDetailsActivityDatas(String gameId, String _p) {
        // gameId and _p go to the model exactly as received; nothing is validated or defaulted
        // here, so null or empty values reach the model as given.
        gameAccompanyPlayActivityModel.getGameAccompanyPlayDetailsActivityDatas(gameId, _p, new RequestResultListener<GameAccompanyPlayDetailsData>() {
            @Override
            public void onSuccess(GameAccompanyPlayDetailsData result) {
                gameAccompanyPlayActivityView.getPageDatas(result);
            }

            @Override
            public void onError(String message) {

            }
        });

    }

}
