/*
 * Declares one favour ranking request taking a user id and a receive type.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface FavourDayPresenter {
    void getFavourRanking(String userId, int receiveType);
}
