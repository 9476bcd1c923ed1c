package com.evnodex.banni.view.login;

/**
 * Callbacks the set-password screen uses for messages and navigation home.
 */
public interface SetPasswordActivityView {

    void  alertAppUpdateDialog();

    void  toastMessage(String message);

    /**
     * 跳转到首页
     */
    void  navigateToIndex();
}
