/*
 * Callbacks the favour-total presenter makes into its fragment: toast text, an update prompt and
 * ranking pages.
 */
package com.evnodex.banni.view.chat.rankinglist;

import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;

public interface FavourTotalFragmentView {
    void toastMessage(String str);

    void alertAppUpdateDialog();

    void favourTotalRanking(PageReceiveCValueRankingDatas data);
}
