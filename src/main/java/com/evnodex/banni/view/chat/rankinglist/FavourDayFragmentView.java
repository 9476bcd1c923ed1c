/*
 * Callbacks a presenter uses to send the day-ranking screen a message, an update prompt or a
 * loaded ranking page.
 */
package com.evnodex.banni.view.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;

public interface FavourDayFragmentView {

    void toastMessage(String message);

    void alertAppUpdateDialog();

    void favoutRanking(PageReceiveCValueRankingDatas pageReceiveCValueRankingDatas);
}
