/*
 * Requests detail data for one game, given its id and _p.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

public interface GameAccompanyPlayDetailsActivityPresenter {

    //获取后传过来的的数据
    void getGameAccompanyPlayDetailsActivityDatas(String gameId, String _p);
}
