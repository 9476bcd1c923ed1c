/*
 * Callbacks the game-listing activity implements so the presenter can deliver header data, a page
 * of players with a flag for appending or replacing, and the filter options.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;

public interface GameClassificationRecyclerViewActivityView {

    //顶部的数据展示
    void showTopGameInformation(GameClassificationTopDatas gameClassificationTopDatas);

    //分页数据展示
    void showPageDatas(GameClassificationUser.RetBean retBean,boolean isAddDatas);

    void setGameFilterConfigData(GameFilterConfigEntity.RetBean retBean);
}
