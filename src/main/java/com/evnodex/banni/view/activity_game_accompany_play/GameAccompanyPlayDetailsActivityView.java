/*
 * Callback through which the details presenter hands the loaded player details to the screen.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlayDetailsData;

public interface GameAccompanyPlayDetailsActivityView {

    void getPageDatas(GameAccompanyPlayDetailsData gameAccompanyPlayDetailsData);
}
