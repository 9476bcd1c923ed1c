/*
 * Declares phone-and-password login, with or without an extra code.
 */
package com.evnodex.banni.presenter.login;

public interface PasswordLoginPresenter {
    void login(String phone, String password, String code, String deviceId);

    void login(String phone, String password, String deviceId);
}
