/*
 * Declares one week ranking request taking a user id and a receive type.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface FavourWeekPresenter {
    void getWeekRanking(String userId, int receiveType);
}
