/*
 * Lets HomeFavDatasFragment receive each loaded ranking page through getData.
 */
package com.evnodex.banni.view.index.playerranklist;

import com.evnodex.banni.entity.page.PlayerFavourListDatas;

public interface HomeFavDatasFragmentView {
    void getData(PlayerFavourListDatas playerFavourListDatas);
}
