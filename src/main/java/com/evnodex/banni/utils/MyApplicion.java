/*
 * Registers the app with the WeChat SDK once when the process starts, by creating an IWXAPI for
 * WXAppid and calling registerApp.
 */
package com.evnodex.banni.utils;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplicion extends Application {
    public static final String WXAppid = "YOUR_WX_APP_ID";
    private IWXAPI iwxapi;
    @Override
    public void onCreate() {
        super.onCreate();
        //向微信注册应用
        iwxapi= WXAPIFactory.createWXAPI(this,WXAppid,true);
        iwxapi.registerApp(WXAppid);
    }
}
