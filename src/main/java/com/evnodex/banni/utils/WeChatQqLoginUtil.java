/*
 * Starts a WeChat or QQ sign-in from a Context and handles the QQ result through one shared static
 * listener. QQlogin stores the Context and a new Tencent instance in static fields, which the
 * listener later reads, so QQlogin must run before any listener callback. A QQ response with ret 0
 * writes the returned openid and access token back into that Tencent instance, while the WeChat
 * path only sends its auth request and handles no reply here.
 */
package com.evnodex.banni.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatQqLoginUtil {
    private static String WX_APP_ID="YOUR_WX_APP_ID";
    private static IWXAPI WXapi;
    public static UserInfo userInfo;
    public static Tencent tencent;
    public static Context activity;
    public static void WXLogin(Context c){
        // Each call builds and registers a fresh API object, replacing the one held in the static
        // field.
        WXapi = WXAPIFactory.createWXAPI(c,WX_APP_ID,true);
        WXapi.registerApp(WX_APP_ID);
        SendAuth.Req request=new SendAuth.Req();
        request.scope="snsapi_userinfo";
        request.state = "wechat_sdk_demo_test";
        WXapi.sendReq(request);
    }
    public static void QQlogin(Context c){
        activity = c;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", c);
        // When QQ is not installed only a toast is shown and no login starts.
        if (!isQQClientAvailable(c)){
            Toast.makeText(c, "没有安装QQ,请先安装QQ!", Toast.LENGTH_SHORT).show();
        } else {
            // A still-valid session skips login entirely; otherwise c must be an Activity, since
            // the cast below throws ClassCastException for any other Context.
            if (!tencent.isSessionValid()) {
                //以下三个参数分别为：授权登录的activity,授权范围,自定义回调
                tencent.login((Activity) c, "all", loginListener);
            }
        }
    }
    public static IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o == null) {
                Toast.makeText(activity, "返回结果为空", Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject response = (JSONObject) o;
            Log.i("LoginJSONObject=", response.toString());
            // An empty object only triggers a toast; execution continues, getInt then throws
            // JSONException, and the catch just prints it.
            if (response != null) {
                if (response.length() == 0) {
                    Toast.makeText(activity, "返回结果为空", Toast.LENGTH_LONG).show();
                }
            }
            try {
                int ret = response.getInt("ret");
                // Any nonzero ret is dropped without a toast.
                if (ret == 0){
                    Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
                    String openId = response.getString("openid");
                    String token = response.getString("access_token");
                    String expires = response.getString("expires_in");
                    tencent.setOpenId(openId);
                    tencent.setAccessToken(token,expires);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Uses the Context saved by the most recent QQlogin call.
            Toast.makeText(activity, "登录异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Walks every installed package and returns true on the first name equal to
     * com.tencent.mobileqq; a null list gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
