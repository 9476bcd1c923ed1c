/*
 * Drives a game's player list screen through one model: a filtered, pageable player list, the
 * game's filter configuration and the top game information block. Each method starts its own
 * request and forwards the result to its own view method; none reads another's result here. Only
 * the filter config call checks the response code, while the list and top calls forward whatever
 * the model delivers.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import android.util.Log;

import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;
import com.evnodex.banni.entity.activity_game_accompany_play.PlayerCondition;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_game_accompany_play.GameClassificationRecyclerViewActivityModel;
import com.evnodex.banni.model.activity_game_accompany_play.GameClassificationRecyclerViewActivityModelImp;
import com.evnodex.banni.view.activity_game_accompany_play.GameClassificationRecyclerViewActivityView;

public class GameClassificationRecyclerViewActivityPresenterImp implements GameClassificationRecyclerViewActivityPresenter {


    private GameClassificationRecyclerViewActivityView gameClassificationRecyclerViewActivityView;
    private GameClassificationRecyclerViewActivityModel gameClassificationRecyclerViewActivityModel;

    public GameClassificationRecyclerViewActivityPresenterImp(GameClassificationRecyclerViewActivityView gameClassificationRecyclerViewActivityView){
        this.gameClassificationRecyclerViewActivityView = gameClassificationRecyclerViewActivityView;
        gameClassificationRecyclerViewActivityModel = new GameClassificationRecyclerViewActivityModelImp();
    }
    @Override
    public void getPageDatas(PlayerCondition condition, final boolean isLoadMore) {
        gameClassificationRecyclerViewActivityModel.getPageDatas(condition, new RequestResultListener<GameClassificationUser.RetBean>() {
            @Override
            public void onSuccess(GameClassificationUser.RetBean result) {
                gameClassificationRecyclerViewActivityView.showPageDatas(result, isLoadMore);
            }

            @Override
            public void onError(String message) {
                Log.e("陪玩","数据请求失败");
            }
        });

    }
    @Override
    public void getGameFilterConfigData(String gameId) {
        gameClassificationRecyclerViewActivityModel.getGameFilterConfigData(gameId, new RequestResultListener<GameFilterConfigEntity>() {
            @Override
            public void onSuccess(GameFilterConfigEntity result) {
                // On code 200 only the ret part goes to the view. Otherwise the server message and
                // code are logged; for example, message "error" with code 500 logs "error(500)".
                if(result.getCode() == 200){
                    gameClassificationRecyclerViewActivityView.setGameFilterConfigData(result.getRet());
                }else {
                    Log.e("陪玩",result.getMessage()+"("+result.getCode()+")");
                }
            }

            @Override
            public void onError(String message) {
                Log.e("陪玩","数据请求失败");
            }
        });
    }

    @Override
    public void getTopDatas(String token, String game_id) {
        // token and game_id are passed through as given; the result is shown without a code check,
        // and failures are silent.
        gameClassificationRecyclerViewActivityModel.getTopDatas(token, game_id, new RequestResultListener<GameClassificationTopDatas>() {
            @Override
            public void onSuccess(GameClassificationTopDatas result) {
                gameClassificationRecyclerViewActivityView.showTopGameInformation(result);

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
