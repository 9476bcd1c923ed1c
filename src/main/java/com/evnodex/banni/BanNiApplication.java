package com.evnodex.banni;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.evnodex.banni.tools.http.interceptor.TokenInterceptor;
import com.evnodex.banni.utils.MyApplicion;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's Application. Besides the WeChat registration of {@link MyApplicion} it sets up the
 * blankj utilities, the HTTP client (OkGo's OkHttp client with {@link TokenInterceptor}; the
 * requests themselves go through tools/http/OkHttp3Utils) and the IM client.
 */
public class BanNiApplication extends MyApplicion {

    /**
     * Header that carries the login token.
     */
    private static final String AUTHORIZATION = "Authorization";

    public static Context applicationContext;
    public static OkGo okGo;

    static {
        // The app's refresh lists pull to refresh and load more through these header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        Utils.init(this);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(this))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        okGo = OkGo.getInstance().init(this).setOkHttpClient(client);

        EMClient.getInstance().init(this, new EMOptions());
    }

    /**
     * Sends {@code Authorization: Bear <token>} with every later request (no header for a null
     * token).
     */
    public static void addHttpHeaderNew(String token) {
        if (token == null) {
            cleanHttpHeader();
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put(AUTHORIZATION, "Bear " + token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * Stops sending the login token (logout, token loss).
     */
    public static void cleanHttpHeader() {
        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
        if (headers != null) {
            headers.remove(AUTHORIZATION);
        }
    }
}
