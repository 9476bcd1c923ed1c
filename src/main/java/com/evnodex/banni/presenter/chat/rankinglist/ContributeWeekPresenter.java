/*
 * Declares one ranking-list request taking a user id and a receive type.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface ContributeWeekPresenter {
    void getRankingList(String userId,int receiveType);
}
