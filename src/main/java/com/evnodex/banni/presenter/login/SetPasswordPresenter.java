/*
 * Declares account registration and a password reset by phone.
 */
package com.evnodex.banni.presenter.login;

public interface SetPasswordPresenter {
    void register(String cryptPhone, String cryptPassword, String token, String inviteCode, String deviceId);

    void resetPassword(String phone);
}
