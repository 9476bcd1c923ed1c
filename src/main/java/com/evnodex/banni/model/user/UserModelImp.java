/*
 * Sends the user account requests to the server and reports each outcome to a
 * RequestResultListener. Each method builds a String map of form fields and hands it, with an
 * address, to OkHttp3Utils, or to HttpHelper for the profile update. OkHttp3Utils calls back with
 * the raw response body or with an error message. Most success callbacks read the JSON "code": on
 * 200 the whole body is mapped onto LoginDatas or AppConfig for onSuccess, and on any other code
 * the server's "message" goes to onError. Transport errors are passed on unchanged, and the class
 * holds no fields, so its calls share no state.
 */
package com.evnodex.banni.model.user;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.tools.http.HttpHelper;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关
 */
public class UserModelImp implements UserModel {

    /**
     * 重设密码
     * @param requestResultListener
     * @param pw
     */
    @Override
    public void resetPassword(final RequestResultListener<LoginDatas> requestResultListener, String pw) {
        // Only the new password is sent, exactly as given; unlike login and register it is not
        // passed through MD5.md5Decode32 first.
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", pw);
        String  url = URLS.getUrl("user/resetPassword");
        OkHttp3Utils.getInstance().post(url, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                try {
                    JSONObject jb = new JSONObject(datas);
                    // org.json's getString also returns a numeric code as text, so
                    // {"code":200,...} matches "200". A body with no "code" throws JSONException
                    // and ends in onError.
                    String code = jb.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        // The whole body, not a nested data field, is mapped onto LoginDatas.
                        LoginDatas loginDatas = gson.fromJson(datas, LoginDatas.class);
                        requestResultListener.onSuccess(loginDatas);
                    }else {
                        // A non-200 body without "message" also throws, so onError then receives
                        // the exception text instead of a server message.
                        String message = jb.getString("message");
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    // printStackTrace only logs; the caller learns of the parse failure through
                    // the onError call that follows.
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String exception) {
                // Failures reported by OkHttp3Utils already arrive as a message and are forwarded
                // unchanged.
                requestResultListener.onError(exception);
            }
        });

    }

    /**
     * 普通登录
     *
     * @param account_type          账号类型(0.密码登录 1.验证码登录 2其他登录)
     * @param phonenum              电话号码(登录手机号)
     * @param password              密码(用户登录)
     * @param vertify_code          验证码(用户登录)
     * @param requestResultListener
     */
    @Override
    public void login(String account_type, String phonenum, final String password, String vertify_code, final RequestResultListener<LoginDatas> requestResultListener) {
        // account_type and phonenum are always sent. account_type must not be null, since equals
        // is called on it.
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("account_type", account_type);
        params.put("phonenum", phonenum);
        // With type "0" the password is added after MD5.md5Decode32, and with type "1"
        // vertify_code is added. Any other type, such as "2", sends only the two fields above.
        if (account_type.equals("0")) {
            String md5PW = MD5.md5Decode32(password);
            params.put("password", md5PW);
        } else if (account_type.equals("1")) {
            params.put("vertify_code", vertify_code);
        }
        String loginUrl = URLS.getUrl("user/commonLogin");
        OkHttp3Utils.getInstance().post(loginUrl, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                // This callback maps the body with fastjson and compares the code as an int. For
                // example {"code":200} reaches onSuccess, while {"code":401,"message":"..."} hands
                // that message to onError. No JSONException catch surrounds it.
                LoginDatas loginDatas = JSON.parseObject(datas, LoginDatas.class);
                if (loginDatas.getCode() == 200) {
                    requestResultListener.onSuccess(loginDatas);
                } else {
                    requestResultListener.onError(loginDatas.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String exception) {
                requestResultListener.onError(exception);
            }
        });
    }

    /**
     * 注册
     *
     * @param account_type          账号类型(0.密码登录 1.验证码登录 2其他登录)
     * @param phonenum              电话号码(登录手机号)
     * @param password              密码(用户登录)
     * @param vertify_code          验证码(用户登录)
     * @param channel_id            渠道id
     * @param requestResultListener
     */
    @Override
    public void register(String account_type, String phonenum, String password, String vertify_code, String channel_id,  final RequestResultListener<LoginDatas> requestResultListener) {
        // All five fields are put without any empty check, and the password always goes through
        // MD5.md5Decode32 whatever account_type is.
        Map<String, String> params = new HashMap<String, String>(4);
        params.put("account_type", account_type);
        params.put("phonenum", phonenum);
        params.put("password", MD5.md5Decode32(password));
        params.put("vertify_code", vertify_code);
        params.put("channel_id", channel_id);
        String url = URLS.getUrl("user/commonRegister");
        OkHttp3Utils.getInstance().post(url, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                // This uses the same code check as resetPassword: "200" yields LoginDatas, and any
                // other code yields the server message or the parse error text.
                try {
                    JSONObject jb = new JSONObject(datas);
                    String code = jb.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        LoginDatas loginDatas = gson.fromJson(datas, LoginDatas.class);
                        requestResultListener.onSuccess(loginDatas);
                    }else {
                        String message = jb.getString("message");
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String exception) {
                requestResultListener.onError(exception);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param account_type          账号类型(0.密码登录 1.验证码登录 2其他登录)
     * @param openId
     * @param unionId
     * @param requestResultListener
     */
    @Override
    public void login(String account_type, String openId, String unionId, final RequestResultListener<LoginDatas> requestResultListener) {
        // openId and unionId take the place of phonenum and the secret, so no MD5 step applies
        // here.
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("account_type", account_type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        // The address is written out in full rather than built with URLS.getUrl, though it names
        // the same commonLogin path as the phone login.
        String loginUrl = "https://server.liveapp.example/api/user/commonLogin";
        OkHttp3Utils.getInstance().post(loginUrl, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                try {
                    JSONObject jb = new JSONObject(datas);
                    String code = jb.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        LoginDatas loginDatas = gson.fromJson(datas, LoginDatas.class);
                        requestResultListener.onSuccess(loginDatas);
                    }else {
                        requestResultListener.onSuccess(null);
                        String message = jb.getString("message");
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String exception) {
                // This is the only callback in the class that checks the listener for null before
                // using it.
                if (requestResultListener != null) {
                    requestResultListener.onError(exception);
                }
            }
        });
    }

    /**
     * 修改(更新)用户信息
     * @param jpush_uuid            推送唯一标识
     * @param nick_name             昵称
     * @param avatar                头像路径
     * @param bgImg                 背景图片
     * @param gender                性别			1:男 2:女
     * @param birthday              生日
     * @param height                身高
     * @param weight                体重
     * @param country               国籍
     * @param province              省
     * @param city                  市
     * @param address               地址
     * @param sign                  个性签名
     * @param audio                 声音
     * @param requestResultListener
     */
    @Override
    public void userUpdate(String jpush_uuid, String nick_name, String avatar, String bgImg,
                           final String  gender, String birthday, String height,
                           String weight, String country, String province,
                           String city, String address, String sign,
                           String audio, final RequestResultListener<String> requestResultListener) {
        // A field is added only when StringUtils.isEmpty is false, so null and "" are left out
        // while a blank " " is still sent. For example, nick_name "Tom" with every other argument
        // null posts just {nick_name=Tom}, and all-empty input posts an empty map.
        Map<String, String> params = new HashMap<String, String>(14);
        if (!StringUtils.isEmpty(jpush_uuid)) {
            params.put("jpush_uuid", jpush_uuid);
        }
        if (!StringUtils.isEmpty(nick_name)) {
            params.put("nick_name", nick_name);
        }
        if (!StringUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        // The bgImg argument is sent under the key "bg_img".
        if (!StringUtils.isEmpty(bgImg)) {
            params.put("bg_img", bgImg);
        }
        if (!StringUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        if (!StringUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        if (!StringUtils.isEmpty(height)) {
            params.put("height", height);
        }
        if (!StringUtils.isEmpty(weight)) {
            params.put("weight", weight);
        }
        if (!StringUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!StringUtils.isEmpty(sign)) {
            params.put("sign", sign);
        }
        if (!StringUtils.isEmpty(audio)) {
            params.put("audio", audio);
        }

        // This request goes through HttpHelper with a relative path and hands the listener
        // straight over. Whether the listener gets a raw body or a checked result depends on
        // HttpHelper, not on any code check here.
        HttpHelper.getInstance().post("user/updateById", params, requestResultListener);
    }

    /**
     * 获取应用配置
     * @param requestResultListener
     */
    @Override
    public void obtainAppConfig(final RequestResultListener<AppConfig> requestResultListener) {
        // The config type is fixed at "1", so callers cannot ask for another type.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("type", "1");
        String configUrl = URLS.getUrl("config/getListByCon");
        // Unlike the POSTs above, this is a GET. Its success path repeats the code check, with the
        // body mapped onto AppConfig.
        OkHttp3Utils.getInstance().get(configUrl, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String datas) {
                try {
                    JSONObject jb = new JSONObject(datas.toString());
                    String code = jb.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        AppConfig config = gson.fromJson(datas, AppConfig.class);
                        requestResultListener.onSuccess(config);
                    }else {
                        String message = jb.getString("message");
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSONException from reading "code" or "message" ends here and reaches the
                    // caller through onError.
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String exception) {
                // Network or HTTP failures reach the caller as the message OkHttp3Utils supplies.
                requestResultListener.onError(exception);
            }
        });
    }
}
