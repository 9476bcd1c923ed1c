/*
 * Declares index loading, with and without a status, plus paged user and player lists.
 */
package com.evnodex.banni.presenter.index;

public interface PageIndexPresenter {


    void initPageDatas();

    void initPageDatas(int status);

    void loadMoreUser(int page, String uid);

    void loadMorePlayers( int page, String uid);
}
