/*
 * Runs before each request. It reads the saved token from ACache and, when BanNiApplication.okGo
 * is set, stores Authorization, random, empty lng/lat, ip, mac, device and app-version headers as
 * OkGo common headers. The same headers are also set on the request passing through before it is
 * forwarded.
 */
package com.evnodex.banni.tools.http.interceptor;

import android.content.Context;
import android.util.Log;

import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.AppVersionUtil;
import com.evnodex.banni.utils.ConstantUtils;
import com.evnodex.banni.utils.IpUtil;
import com.evnodex.banni.utils.MacUtils;
import com.evnodex.banni.utils.PhoneSystemUtil;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OKHttp Interceptor which sets the Authorization and device info headers as OkGo common headers.
 */
public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";
    /**
     * Used on every call for the cache lookup and the device and version queries.
     */
    private Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read on every request, so a token saved later is picked up without
        // rebuilding the interceptor.
        String token = ACache.get(context).getAsString("token");
        if (null != BanNiApplication.okGo) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("Authorization", "Bear " + token);
            headers.put("random", ConstantUtils.getRandomString(32));
            headers.put("lng", "");
            headers.put("lat", "");
            headers.put("ip", IpUtil.getIPAddress(context));
            headers.put("mac", MacUtils.getMobileMAC(context));
            headers.put("device_info", PhoneSystemUtil.getBrandAndModel());
            headers.put("app_version", AppVersionUtil.packageVersionName(context));
            // Headers are registered again on every request, so their values track the current
            // token and device state.
            BanNiApplication.okGo.addCommonHeaders(headers);
            Request.Builder builder = request.newBuilder();
            OkHttp3Utils.addHeaders(builder, headers);
            request = builder.build();
        }

        // This is a separate call from the one whose result went into the random header, so the
        // logged value is generated on its own.
        Log.d(TAG, "random: " + ConstantUtils.getRandomString(32));
        Log.d(TAG, "ip: " + IpUtil.getIPAddress(context));
        Log.d(TAG, "mac: " + MacUtils.getMobileMAC(context));
        Log.d(TAG, "device_info: " + PhoneSystemUtil.getBrandAndModel());
        Log.d(TAG, "app_version: " + AppVersionUtil.packageVersionName(context));

        return chain.proceed(request);
    }
}
