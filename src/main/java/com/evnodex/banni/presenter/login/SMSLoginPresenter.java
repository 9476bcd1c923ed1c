/*
 * Declares SMS login and the matching verification code request.
 */
package com.evnodex.banni.presenter.login;

public interface SMSLoginPresenter {
    void login(String phone, String verifyCode, String deviceId);

    void sendVertifyCode(String phone);
}
