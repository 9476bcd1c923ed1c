package com.evnodex.banni.model.login;

import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;

/**
 * VerificationCodeActivity逻辑层
 */

public interface VerificationCodeActivityModel {
    /**
     * 发送验证码
     * @param phonenum 手机号
     */
    void sendVerificationCode(String phonenum, RequestResultListener<String> requestResultListener);

    /**
     *
     * @param account_type 账号类型，0表示密码登录，1表示验证码登录
     * @param phonenum 手机号
     * @param password 密码，发送前做md5加密
     * @param requestResultListener 接口监听器
     */
    void login(String account_type, String phonenum, String password, String verifyCode, RequestResultListener<LoginDatas> requestResultListener);

    /**
     * 注册
     * @param account_type 账号类型，0表示密码注册，1表示验证码注册
     * @param phonenum 手机号
     * @param password 密码，发送前做md5加密
     * @param requestResultListener 接口监听器
     */
    void register(String account_type, String phonenum, String password, String verifyCode, RequestResultListener< LoginDatas > requestResultListener);


    /**
     * 微信，qq注册时调用
     * @param account_type 账号类型
     * @param phonenum 手机号
     */
    void register(String account_type, String phonenum, String verifyCode, String openId, String unionId, RequestResultListener< LoginDatas > requestResultListener);


}
