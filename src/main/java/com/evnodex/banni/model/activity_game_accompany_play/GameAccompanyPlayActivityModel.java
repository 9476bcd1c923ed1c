/*
 * Contract for loading GameAccompanyPlay page data through a result listener.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import com.evnodex.banni.model.RequestResultListener;

public interface GameAccompanyPlayActivityModel {

    void getGameAccompanyPlayActivityDatas(RequestResultListener requestResultListener);
}
