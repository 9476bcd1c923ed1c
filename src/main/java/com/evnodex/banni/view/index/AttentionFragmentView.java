/*
 * Callback contract for the index page data and an update prompt.
 */
package com.evnodex.banni.view.index;

import com.evnodex.banni.entity.page.PageIndexDatas;

public interface AttentionFragmentView {

    void initPageDatas(PageIndexDatas datas);

    void alertAppUpdateDialog();
}
