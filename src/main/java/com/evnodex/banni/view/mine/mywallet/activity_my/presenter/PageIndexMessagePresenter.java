/*
 * Presenter contract for loading the user's message count.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

public interface PageIndexMessagePresenter {

    /**
     * 获取用户消息数量
     */
    void message();
}
