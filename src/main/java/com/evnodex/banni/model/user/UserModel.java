/*
 * Declares the user account operations (phone or third-party login, registration, app config,
 * password reset and profile update), each reporting its outcome later through a
 * RequestResultListener typed to its result.
 */
package com.evnodex.banni.model.user;

import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;

public interface UserModel {
    /**
     * account_type picks the credential that is sent: in UserModelImp "0" sends the password and
     * "1" sends vertify_code.
     */
    void login(String account_type, String phonenum, String password,
               String vertify_code, RequestResultListener<LoginDatas> requestResultListener);

    /**
     * 第三方登录
     *
     * @param openId
     * @param unionId
     */
    void login(String account_type, String openId, String unionId, RequestResultListener<LoginDatas> requestResultListener);

    void register(String account_type, String phonenum, String password,
                  String vertify_code, String channel_id, RequestResultListener<LoginDatas> requestResultListener);

    /**
     * Takes no arguments because the implementation fixes the config type itself.
     */
    void obtainAppConfig(RequestResultListener<AppConfig> requestResultListener);

    /**
     * Here the listener comes before the new password, the reverse of the other methods.
     */
    void resetPassword(RequestResultListener<LoginDatas> requestResultListener, String newPW);

    /**
     * 修改(更新)用户信息
     */
    void userUpdate(String jpush_uuid, String nick_name, String avatar, String bg_Img,
                    final String  gender, String birthday, String height,
                    String weight, String country, String province,
                    String city, String address, String sign,
                    String audio, RequestResultListener<String> requestResultListener);

}
