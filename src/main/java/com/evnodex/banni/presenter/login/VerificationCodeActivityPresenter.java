/*
 * Declares two register overloads, a code request and a login, each taking cryptPhone as its first
 * argument.
 */
package com.evnodex.banni.presenter.login;

public interface VerificationCodeActivityPresenter {
    void register(String cryptPhone, String cryptPassword, String verifyCode, String cryptInviteCode);

    void sendVerificationCode(String cryptPhone);

    void register(String cryptPhone, String cryptPassword, String cryptInviteCode, String s, String deviceId);

    void login(String cryptPhone, String cryptPassword, String s, String deviceId);
}
