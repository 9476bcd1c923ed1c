/*
 * Declares one paged user search call taking a keyword and page number.
 */
package com.evnodex.banni.presenter.search;

public interface SearchUserPresenter {
    void search(String searchWord, int page);
}
