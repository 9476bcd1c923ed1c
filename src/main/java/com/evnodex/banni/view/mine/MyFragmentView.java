/*
 * Callbacks through which the profile presenter hands data and messages to the page.
 */
package com.evnodex.banni.view.mine;

import com.evnodex.banni.entity.page.PageMyDatas;

public interface MyFragmentView {

    /**
     * 初始化页面
     */
    void initMy(PageMyDatas event);

    /**
     * 提示信息
     */
    void toastMessage(String msg);

}
