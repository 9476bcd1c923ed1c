/*
 * Callbacks ContributeWeekFragment implements to receive messages and pages of ranking data from
 * its presenter.
 */
package com.evnodex.banni.view.chat.rankinglist;

import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;

public interface ContributeWeekFragmentView {
	public void toastMessage(String message);
	public void contributeRanking(PagePayBValueRankingDatas datas);
	public void alertAppUpdateDialog();
}
