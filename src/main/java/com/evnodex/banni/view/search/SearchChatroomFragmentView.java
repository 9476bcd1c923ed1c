/*
 * Callbacks the chatroom search presenter uses to hand results, messages and an update prompt back
 * to its screen.
 */
package com.evnodex.banni.view.search;

import com.evnodex.banni.entity.page.PageSearchDatas;

public interface SearchChatroomFragmentView {

    void toastMessage(String message);

    void searchChatroomComeBack(PageSearchDatas pageSearchDatas, String searchKey);

    void alertAppUpdateDialog();

}
