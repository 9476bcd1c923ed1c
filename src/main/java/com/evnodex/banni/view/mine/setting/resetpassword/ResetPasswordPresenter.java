/*
 * Takes an already validated new password and requests that it be saved.
 */
package com.evnodex.banni.view.mine.setting.resetpassword;

public interface ResetPasswordPresenter {
    /**
     * 重置密码
     */
    void resetPassword(String password);
}
