/*
 * Callbacks the week presenter makes into FavourWeekFragment: toast text, an update prompt and
 * ranking pages.
 */
package com.evnodex.banni.view.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;

public interface FavourWeekFragmentView {
    void toastMessage(String str);

    void alertAppUpdateDialog();

    void favourWeekRanking(PageReceiveCValueRankingDatas data);
}
