/*
 * Declares one paged search call taking a keyword and page number.
 */
package com.evnodex.banni.presenter.search;

public interface SearchChatroomPresenter {
    void search(String searchWord, int page);
}
