/*
 * Callback contract through which the home presenter returns the initial page data and each tab's
 * player data to the view.
 */
package com.evnodex.banni.view.index;

import com.evnodex.banni.entity.page.NewHomePageDatas;
import com.evnodex.banni.entity.page.NewHomePlayDatas;

public interface HomePageFragmentView {
    void initPageDatas(NewHomePageDatas homePageDatas);
    void selectDatas(NewHomePlayDatas newHomePlayDatas);
}
