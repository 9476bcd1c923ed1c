package com.evnodex.banni.view.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;

/**
 *  打开全部游戏的View
 */

public interface AllGameActivityView {

    /**
     * 根据分组显示全部游戏
     * @param getAllListByType
     */
    void showGamesByGroup(GameGetAllListByType getAllListByType);
}
