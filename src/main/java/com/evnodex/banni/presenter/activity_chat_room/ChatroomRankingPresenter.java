/*
 * Requests one page of a chat room's contribution or favour ranking.
 */
package com.evnodex.banni.presenter.activity_chat_room;

public interface ChatroomRankingPresenter {

    void getContributeDatas(int page, String _p, int pageSize);

    void getFavourDatas(int page, String _p, int pageSize);
}
