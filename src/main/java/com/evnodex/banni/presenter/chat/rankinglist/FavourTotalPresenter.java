/*
 * Declares one favour ranking request taking a user id and an int.
 */
package com.evnodex.banni.presenter.chat.rankinglist;

public interface FavourTotalPresenter {
    void getFavourRanking(String userId, int isShowHideMyself);
}
