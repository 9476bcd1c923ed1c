/*
 * Declares a paged keyword search and a hot-search lookup by keyword and type.
 */
package com.evnodex.banni.presenter.search;

public interface SearchPresenter {
    void search(String searchWord,int page);
    void hotSearch(String keywords,int type);
}
