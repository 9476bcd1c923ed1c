/*
 * Callbacks the user search presenter uses to deliver results, messages and an update prompt to
 * its screen.
 */
package com.evnodex.banni.view.search;

import com.evnodex.banni.entity.page.PageSearchDatas;

public interface SearchUserFragmentView {

    void toastMessage(String message);

    void searchUserComeBack(PageSearchDatas pageSearchDatas,String searchKey);

    void alertAppUpdateDialog();
}
