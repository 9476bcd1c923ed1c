/*
 * Defines login, registration and code-sending operations for the verify-code screen.
 */
package com.evnodex.banni.presenter.login;

public interface VerifyCodePresenter {


    /**
     * The inviter comes first here, before phone and code.
     */
    void login(String inviter,String phone,String verCode,String lastInput);

    void register(String inviter,String phone,String verCode,String userName,String lastInput);

    void sendVertifyCode(String phoneNumber);

}
