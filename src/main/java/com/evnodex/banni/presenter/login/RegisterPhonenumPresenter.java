/*
 * Declares one call that sends a verification code to a phone.
 */
package com.evnodex.banni.presenter.login;

public interface RegisterPhonenumPresenter {
    void sendVertifyCode(String phone);
}
