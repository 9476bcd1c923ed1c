/*
 * Launch screen that reads an optional jump target from the launch URI and loads the cached login
 * and token. It then sends the user to the main, advertising or login screen. initViews zips a
 * 3-second timer with a config download, so routing waits for whichever of the two finishes later.
 * When a cached login exists, the timer step also prepares the IM login, the HTTP header and the
 * encryption keys before routing. The presenter's advertising and cache data come back through
 * getData and getCache. onDestroy cancels the pending delayed callback and the zipped
 * subscription.
 */
package com.evnodex.banni.view.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.entity.page.StartAdvertisingDats;
import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.presenter.index.StartAdvertisingPresenter;
import com.evnodex.banni.presenter.index.StartAdvertisingPresenterImp;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.HttpHelper;
import com.evnodex.banni.utils.AppChannelUtil;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.index.StartAdvertisingActivity;
import com.evnodex.banni.view.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StartActivity extends Activity implements StartActivityView {
    private final int SPLASH_DISPLAY_LENGHT = 3000;

    /**
     * Delay in milliseconds before the callback posted at the end of initViews runs.
     */
    private final int SPLASH_DISPLAY_LENGTH_MAX = 10000;
    /**
     * jump target read from the launch uri.
     */
    public String jumpType, jumpID;

    /**
     * Created on the main thread during construction, so callbacks posted to it run there.
     */
    private Handler handler = new Handler();

    /**
     * Together with token, this marks the user as logged in only when both are non-null; both the
     * timer step and the routing callback check this.
     */
    public LoginDatas user;
    public String token;
    private StartAdvertisingPresenter mPresenter;
    /**
     * Kept so onDestroy can cancel the timer and config pair if the activity goes away first.
     */
    private Disposable zipDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deep-link data is optional; without it jumpType stays null and routing ignores the jump
        // target.
        Uri uri = getIntent().getData();
        if (uri != null) {
            jumpType = uri.getQueryParameter("jump_type");
            jumpID = uri.getQueryParameter("jump_id");
        }

        //No status bar setting
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why the content is set
        // only after this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideBottomUIMenu();
        setContentView(R.layout.activity_start);

        ACache aCache = ACache.get(this.getApplication().getApplicationContext());
        // Read before initViews because the zipped timer and the routing callback both use these
        // fields.
        user = (LoginDatas) aCache.getAsObject("uri_user");
        token = aCache.getAsString("token");
        // Logs only whether a token exists, never its value.
        Log.e("TAG", "\u767b\u5f55 Token: " + (token != null));

        initViews();
        mPresenter = new StartAdvertisingPresenterImp(this);
        mPresenter.getAdvertisingDatas();
        // Only onCreate asks for the cache data; onNewIntent skips it.
        mPresenter.getCachesDatas();

        String appMetaData = AppChannelUtil.getAppMetaData(this, "CHANNEL_VALUE");
        // Stores the value read for CHANNEL_VALUE under channelId in the same cache.
        ACache.get(this.getApplication().getApplicationContext()).put("channelId", appMetaData);
    }


    /**
     * jump activity
     */
    private void initViews() {
        // Zip waits for one item from each source. If the config arrives after 1 s, routing
        // happens at 3 s; if it arrives at 5 s, routing happens at 5 s. A config failure skips
        // routing: the error message is toasted and the activity finishes.
        zipDisposable = Observable.zip(
                Observable.timer(3, TimeUnit.SECONDS).doOnNext(along -> {
                    //If ACache has the user and token info ,take it as logged
                    if (user != null && token != null) {
                        // Runs at the timer tick, off the main thread and before the routing
                        // callback, so the IM login call and the keys are set up before the next
                        // screen is started.
                        MethodUtils.huanXinLogin(user);//login imManger
                        BanNiApplication.addHttpHeaderNew(ACache.get(getApplication().getApplicationContext()).getAsString("token"));
                        // The cached login's secret and key are copied into EncryptHelper's static
                        // AES_KEY and CLIENT_KEY fields.
                        EncryptHelper.AES_KEY = user.getRet().getSecret();
                        EncryptHelper.CLIENT_KEY = user.getRet().getKey();//add key and aes key.
                    }
                }).map(aLong -> true),
                Observable.create(emitter -> {
                    // Asks config/getListByCon for entries of type 1.
                    Map<String, String> params = new HashMap<>(1);
                    params.put("type", "1");

                    HttpHelper.getInstance().get("config/getListByCon", params, new RequestResultListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            AppConfig.RetBean retBean = JSON.parseObject(s, AppConfig.RetBean.class);
                            // Each returned code is written to SPStaticUtils with its value,
                            // overwriting any earlier value for the same code.
                            for (AppConfig.RetBean.DataBean datum : retBean.getData()) {
                                SPStaticUtils.put(datum.getCode(), datum.getValue());
                                LogUtils.d(datum.getCode(), datum.getValue());
                            }
                            // Emitting only after every entry is stored means routing never starts
                            // with a partly written config.
                            emitter.onNext(true);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(String msg) {
                            // Failure ends the zip with this message, which the error handler
                            // shows as a long toast.
                            emitter.onError(new Throwable("您的网络情况不好, 请重新打开App"));
                        }
                    });
                }),
                (aLong, aBoolean) -> true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Logged in with a jump_type leads to MainActivity with the jump extras;
                    // logged in without one leads to the advertising screen; otherwise the login
                    // screen opens. This activity finishes in every case.
                    if (user != null && token != null) {
                        if (jumpType != null) {
                            Intent intent = new Intent(StartActivity.this, MainActivity.class);
                            // Concatenation turns an absent jump_id into the text "null".
                            intent.putExtra("jumpID", "" + jumpID);
                            intent.putExtra("jumpType", jumpType);
                            startActivity(intent);
                        } else {
                            ActivityUtils.startActivity(StartAdvertisingActivity.class);//enter advertise page.
                        }
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);//login page.
                    }
                    ActivityUtils.finishActivity(StartActivity.this);
                }, e -> {
                    ToastUtils.showLong(e.getMessage());
                    ActivityUtils.finishActivity(StartActivity.this);
                });

        //after the max splash time, finish the activities down to and including the advertise page
        handler.postDelayed(() -> ActivityUtils.finishToActivity(StartAdvertisingActivity.class,true), SPLASH_DISPLAY_LENGTH_MAX);
    }

    /**
     * whether the installed version is not older than the configured newest one
     */
    private boolean checkAppUpdated() {
        String nowVersionName = AppUtils.getAppVersionName();

        String[] nowNames = nowVersionName.split("\\.");
        // Uses "1.0.0" when nothing is stored under ANDROID_NEW_VERSION.
        String[] versionNames = SPStaticUtils.getString("ANDROID_NEW_VERSION", "1.0.0").split("\\.");

        for (int i = 0; i < nowNames.length; i++) {
            if (Integer.parseInt(nowNames[i]) >= Integer.parseInt(versionNames[i])) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ACache aCache = ACache.get(this.getApplication().getApplicationContext());
        // A new intent re-reads the cached login and restarts the timer and config routing and the
        // advertising request. The launch URI is not read again, so jumpType and jumpID keep their
        // earlier values.
        user = (LoginDatas) aCache.getAsObject("uri_user");
        token = aCache.getAsString("token");
        Log.e("TAG", "\u767b\u5f55 Token: " + (token != null));

        initViews();
        mPresenter = new StartAdvertisingPresenterImp(this);
        mPresenter.getAdvertisingDatas();
    }


    /**
     * disable return button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it cannot leave the launch screen before routing; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Not allow back
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideBottomUIMenu() {
        View v = this.getWindow().getDecorView();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, including the delayed finish posted in
            // initViews.
            handler.removeCallbacksAndMessages(null);
        }

        if (zipDisposable != null && !zipDisposable.isDisposed()) {
            // Disposing stops the timer and config subscription, so the routing callback no longer
            // runs after destruction.
            zipDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getData(StartAdvertisingDats advertisingDats) {
        // Only the first entry's image is kept; an empty or null list leaves any earlier AdUrl in
        // place.
        if (advertisingDats != null && advertisingDats.getRet().getData() != null && advertisingDats.getRet().getData().size() > 0) {
            SPStaticUtils.put("AdUrl", advertisingDats.getRet().getData().get(0).getImg());
        }
    }

    @Override
    public void getCache(CacheDatas cacheDatas) {
        // The lifetime argument is 24*60*60*15 = 1,296,000, the number of seconds in fifteen days.
        ACache.get(getApplicationContext()).put("uri_chatroom", cacheDatas, 24 * 60 * 60 * 15);

    }
}
