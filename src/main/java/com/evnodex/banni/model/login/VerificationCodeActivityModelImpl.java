/*
 * Wraps the login screen's requests: sending a verification code, logging in, and registering by
 * password, by code, or with openId and unionId. Each method fills a string map of form fields,
 * posts it to a path built by URLS.getUrl, and turns the reply into an onSuccess or onError call
 * on the given listener. Three methods read the raw reply as JSON and check "code" themselves. The
 * openId register instead lets OkHttp3Utils deserialize into LoginDatas and checks getCode(). No
 * state is kept between calls.
 */
package com.evnodex.banni.model.login;

import com.google.gson.Gson;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VerificationCodeActivity逻辑层实现
 */

public class VerificationCodeActivityModelImpl implements VerificationCodeActivityModel{

    /**
     * 发送验证码
     * @param phonenum 手机号
     */
    @Override
    public void sendVerificationCode(String phonenum, @NotNull final RequestResultListener<String> listener) {
        Map<String,String> map = new HashMap<>(1);
        map.put("phonenum", phonenum);
        OkHttp3Utils.getInstance().post(URLS.getUrl("common/sendVertifyCode"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String datas) {
                JSONObject jsonObject;
                try {
                    // The code is read with getInt and compared as a number. On 200 the listener
                    // receives the raw response text itself, not a parsed object.
                    jsonObject = new JSONObject(datas);
                    final int code = jsonObject.getInt("code");
                    if(code == 200) {
                        listener.onSuccess(datas);
                    } else {
                        String error = jsonObject.getString("message");
                        listener.onError(error);
                    }
                } catch (JSONException e) {
                    // Invalid JSON, or a missing "code" or "message" field, ends here and passes
                    // the exception text to onError.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                listener.onError(error);
            }
        });

    }

    /**
     * 登录请求
     * @param account_type 账号类型，0表示密码登录，1表示验证码登录
     * @param phonenum 手机号
     * @param password 密码，发送前做md5加密
     * @param verifyCode 验证码
     * @param requestResultListener 接口监听器
     */
    @Override
    public void login(String account_type, String phonenum, String password, String verifyCode, final RequestResultListener<LoginDatas> requestResultListener) {
        Map<String, String> map = new HashMap<>(3);
        map.put("account_type", account_type);
        map.put("phonenum", phonenum);
        // account_type selects the credential that is sent. "0" adds the password after hashing it
        // with MD5.md5Decode32, so the plain text never enters the map. "1" adds verifyCode under
        // "vertify_code". Any other value sends only account_type and phonenum. A null
        // account_type throws NullPointerException before any request is made.
        if(account_type.equals("0")) {
            String md5Password = MD5.md5Decode32(password);
            map.put("password", md5Password);
        } else if(account_type.equals("1")) {
            map.put("vertify_code", verifyCode);
        }
        OkHttp3Utils.getInstance().post(URLS.getUrl("user/commonLogin"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String datas) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(datas);
                    // Here the code is read with getString and compared to the text "200". Only
                    // then is the whole reply parsed by Gson into LoginDatas.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        LoginDatas loginDatas = new Gson().fromJson(datas, LoginDatas.class);
                        requestResultListener.onSuccess(loginDatas);
                    } else {
                        String error = jsonObject.getString("message");
                        requestResultListener.onError(error);
                    }
                } catch (JSONException e) {
                    // Malformed replies, and non-200 replies that lack "message", both reach
                    // onError with the exception text.
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }

    /**
     * @param account_type 账号类型，0表示密码注册，1表示验证码注册
     * @param phonenum 手机号
     * @param password 密码，发送前做md5加密
     * @param verifyCode 验证码
     * @param requestResultListener 接口监听器
     */
    @Override
    public void register(String account_type, String phonenum, String password, String verifyCode, final RequestResultListener<LoginDatas> requestResultListener) {
        // Builds the same fields as login under the same account_type rules, but posts them to
        // "user/commonRegister". A successful reply is also parsed into LoginDatas.
        Map<String, String> map = new HashMap<>(3);
        map.put("account_type", account_type);
        map.put("phonenum", phonenum);
        if(account_type.equals("0")) {
            String md5Password = MD5.md5Decode32(password);
            map.put("password", md5Password);
        } else if(account_type.equals("1")) {
            map.put("vertify_code", verifyCode);
        }
        OkHttp3Utils.getInstance().post(URLS.getUrl("user/commonRegister"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String datas) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(datas);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        LoginDatas registerDatas = new Gson().fromJson(datas, LoginDatas.class);
                        requestResultListener.onSuccess(registerDatas);
                    } else {
                        String error = jsonObject.getString("message");
                        requestResultListener.onError(error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                requestResultListener.onError(error);
            }
        });
    }


    /**
     * 微信，qq注册时调用
     * @param account_type 账号类型
     * @param phonenum 手机号
     */
    @Override
    public void register(String account_type, String phonenum, String verifyCode, String openId, String unionId, final RequestResultListener<LoginDatas> listener) {
        // All five fields are sent whatever account_type is, to the same register path used by the
        // password and code overload.
        Map<String,String> map = new HashMap<>(5);
        map.put("account_type", account_type);
        map.put("phonenum", phonenum);
        map.put("vertify_code", verifyCode);
        map.put("openId", openId);
        map.put("unionId", unionId);
        // Passing LoginDatas.class makes OkHttp3Utils return an already parsed object, so no
        // JSONException handling is needed. The status comes from getCode(): 200 calls onSuccess,
        // and any other value sends getMessage() to onError.
        OkHttp3Utils.getInstance().post(URLS.getUrl("user/commonRegister"), map, LoginDatas.class, this, new OkHttp3Utils.DataCallbackListener<LoginDatas>() {

            @Override
            public void dataCallbackSuccess(LoginDatas datas) {
                if(datas.getCode() == 200) {
                    listener.onSuccess(datas);
                } else {
                    listener.onError(datas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String error) {
                // Request failures reported by OkHttp3Utils reach the listener unchanged.
                listener.onError(error);
            }
        });
    }
}
