/*
 * Declares filtered player-list paging, per-game filter configuration loading and loading of the
 * top section for a game.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.PlayerCondition;

public interface GameClassificationRecyclerViewActivityPresenter {

    //获取后传过来的的数据
    void getPageDatas(PlayerCondition condition, boolean isLoadMore);

    void getGameFilterConfigData(String gameId);

    void getTopDatas(String token, String game_id);
}
