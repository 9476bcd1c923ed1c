/*
 * Declares loading of the accompany-play page data and the conversion of the returned game list
 * into classification entries for display.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationEntity;

import java.util.List;

public interface GameAccompanyPlayActivityPresenter {

    //获取后传过来的的数据
    void getGameAccompanyPlayActivityDatas();

    //解析后传过来的的所有数据
    List<GameClassificationEntity> getGameClassificationDatas(List<GameAccompanyPlay.RetBean.GamesBean> games);

}
