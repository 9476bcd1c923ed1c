/*
 * Declares one ranking request taking a user id and a receive type.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface ContributeTotalPresenter {
    void getRanking(String userId, int receiveType);
}
