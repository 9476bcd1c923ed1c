/*
 * Callbacks a ranking screen implements so a presenter can show a message, an update prompt or one
 * ranking page.
 */
package com.evnodex.banni.view.chat.rankinglist;

import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;

public interface ContributeFragmentView {

    void toastMessage(String info);

    void alertAppUpdateDialog();

    void contributeDayRanking(PagePayBValueRankingDatas payBValueRankingDatas);

}
