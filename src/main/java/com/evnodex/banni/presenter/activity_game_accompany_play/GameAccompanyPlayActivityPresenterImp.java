/*
 * Loads the accompany-play page from its model and, on code 200, gives the whole result to the
 * view; other codes and failures are only logged. Separately, getGameClassificationDatas turns a
 * game list into GameClassificationEntity items, copying each game's image, name and id, with at
 * most seven regular entries once the list reaches eight games.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import android.util.Log;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationEntity;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_game_accompany_play.GameAccompanyPlayActivityModel;
import com.evnodex.banni.model.activity_game_accompany_play.GameAccompanyPlayActivityModelImp;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayActivityView;

import java.util.ArrayList;
import java.util.List;

public class GameAccompanyPlayActivityPresenterImp implements GameAccompanyPlayActivityPresenter {


    private GameAccompanyPlayActivityView gameAccompanyPlayActivityView;
    private GameAccompanyPlayActivityModel gameAccompanyPlayActivityModel;

    public GameAccompanyPlayActivityPresenterImp(GameAccompanyPlayActivityView gameAccompanyPlayActivityView){
        this.gameAccompanyPlayActivityView = gameAccompanyPlayActivityView;
        gameAccompanyPlayActivityModel = new GameAccompanyPlayActivityModelImp();
    }
    @Override
    public void getGameAccompanyPlayActivityDatas() {
        gameAccompanyPlayActivityModel.getGameAccompanyPlayActivityDatas(new RequestResultListener<GameAccompanyPlay>() {
            @Override
            public void onSuccess(GameAccompanyPlay result) {
                // Only a 200 code in the body reaches showPageDatas; any other code is logged and
                // dropped.
                if(200 == result.getCode()){
                    gameAccompanyPlayActivityView.showPageDatas(result);
                }else{
                    Log.e("陪玩","陪玩码不是200");
                }

            }

            @Override
            public void onError(String message) {
               Log.e("陪玩","数据请求失败");
            }
        });
    }

    @Override
    public List<GameClassificationEntity> getGameClassificationDatas(List<GameAccompanyPlay.RetBean.GamesBean> games) {
        List<GameClassificationEntity> classifications = new ArrayList<>();
        // With fewer than eight games there is one entry per game, each with logoLocal 1 and the
        // game's own image, name and id.
        if(games.size() < 8){
            for(GameAccompanyPlay.RetBean.GamesBean bean : games){
                GameClassificationEntity entity = new GameClassificationEntity();
                entity.setLogoLocal(1);
                entity.setLogoUrl(bean.getImg());
                entity.setName(bean.getName());
                entity.setGameId(bean.getId());
                classifications.add(entity);
            }
        }else{
            for(int i=0;i<games.size();i++){
                // From index 7 on, each game becomes an entry named 更多 with the accompanyplay_more
                // mipmap as logoLocal, still carrying that game's image and id. For example, 10
                // games give entries 0–6 as real games and entries 7, 8 and 9 all named 更多, while
                // exactly 8 games give 7 real entries plus one 更多.
                if(i>=7){
                    GameClassificationEntity entity = new GameClassificationEntity();
                    entity.setLogoLocal(R.mipmap.accompanyplay_more);
                    entity.setLogoUrl(games.get(i).getImg());
                    entity.setName("更多");
                    entity.setGameId(games.get(i).getId());
                    classifications.add(entity);
                }else {
                    GameClassificationEntity entity = new GameClassificationEntity();
                    entity.setLogoLocal(1);
                    entity.setLogoUrl(games.get(i).getImg());
                    entity.setName(games.get(i).getName());
                    entity.setGameId(games.get(i).getId());
                    classifications.add(entity);
                }
            }
        }
        return classifications;
    }
}
