/*
 * Callbacks the presenter uses to report whether saving the new password succeeded or failed.
 */
package com.evnodex.banni.view.mine.setting.resetpassword;

import com.evnodex.banni.entity.mine.ResetPasswordData;

public interface ResetPasswordView {
    public void successMessage(ResetPasswordData data);

    /**
     * 返回失败
     */
    public void errorMessage(String message);
}
