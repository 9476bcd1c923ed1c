/*
 * Presenter contract whose single call requests the current user's profile data.
 */
package com.evnodex.banni.view.mine;

public interface PageMyPresenter {

    /**
     * 获取详细的个人信息
     */
    void my();
}
