/*
 * Callbacks the search presenter uses to drive the search screen and to read the current query.
 */
package com.evnodex.banni.view.search;

import com.evnodex.banni.entity.hot_search.GetListByConDatas;
import com.evnodex.banni.entity.page.PageSearchDatas;

public interface SearchActivityView {

    void initHotSearch(GetListByConDatas getListByConDatas);

    void toastMessage(String s);

    void alertAppUpdateDialog();

    void searchComeBack(PageSearchDatas searchDatas);

    String getSearchText();
}
