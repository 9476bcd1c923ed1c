/*
 * Declares one ranking request taking a user id and a receive type.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface ContributeDayPresenter {
    void payBValueRanking(String userId, int receiveType);
}
