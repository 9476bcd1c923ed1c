/*
 * Callback through which the presenter delivers one page of contribution ranking data.
 */
package com.evnodex.banni.view.index.playerranklist;

import com.evnodex.banni.entity.page.PlayerContrbuteListDatas;

public interface HomeConDatasFragmentView {
    void  getData(PlayerContrbuteListDatas playerContrbuteListDatas);
}
