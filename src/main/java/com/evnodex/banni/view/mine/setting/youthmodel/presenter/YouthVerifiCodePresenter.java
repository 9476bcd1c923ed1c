/*
 * Contract for requesting an SMS verification code from a phone number and code.
 */
package com.evnodex.banni.view.mine.setting.youthmodel.presenter;

public interface YouthVerifiCodePresenter {
    //获取短信验证码
    void getVerifiCode(String phone, String code);

}
