package com.evnodex.banni.view.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;

/**
 * 陪玩的Activity的View
 */

public interface GameAccompanyPlayActivityView {
    /**
     * 显示页面数据
     */
    void showPageDatas(GameAccompanyPlay gameAccompanyPlay);
}
