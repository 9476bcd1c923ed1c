/*
 * Launch screen that picks where the app goes next, optionally after showing an ad image with a
 * 3-second countdown. onCreate reads a cached youth password and a stored ad URL. With a URL it
 * shows the ad and routes when the timer ends; without one it routes at once. Routing goes to
 * YouthOnOpenActivity when a password is cached. Otherwise it reuses the launch intent, retargeted
 * to MainActivity. The skip button routes immediately, and the back key is swallowed.
 */
package com.evnodex.banni.view.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.LogUtils;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthOnOpenActivity;

/**
 * 启动广告页
 */
public class StartAdvertisingActivity extends AppCompatActivity{
    @BindView(R.id.stad_tv)
    TextView tv;
    @BindView(R.id.ll_pass_ad)
    LinearLayout mLlPassAd;
    @BindView(R.id.stsd)
    ImageView stsd;
    /**
     * Read once in onCreate. When non-empty, the next screen is YouthOnOpenActivity instead of
     * MainActivity.
     */
    private String mCachepassword;
    private CountDownTimer mTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_startadvertiding);
        ButterKnife.bind(this);
        hideBottomUIMenu();
        Intent intent = getIntent();
        ACache.get(getApplicationContext());
        // Read before any routing, because both the skip button and processIntent branch on it.
        mCachepassword = ACache.get(getApplicationContext()).getAsString("youth_password");
        if (intent != null) {
            // A cold start takes the ad address from SharedPreferences, while onNewIntent takes it
            // from the "adUrl" extra instead.
            String adUrl = SPStaticUtils.getString("AdUrl");

            if (!StringUtils.isEmpty(adUrl)) {
                setAd(adUrl, intent);
            } else {
                processIntent(intent);
            }
        }
        // The skip button leaves without waiting for the countdown. Its MainActivity branch builds
        // a new empty intent, so launch-intent extras are not forwarded from here.
        mLlPassAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (!TextUtils.isEmpty(mCachepassword)) {
                    startActivity(new Intent(StartAdvertisingActivity.this, YouthOnOpenActivity.class));
                    finish();
                }else{
                    Intent introIntent = new Intent(StartAdvertisingActivity.this, MainActivity.class);
                    startActivity(introIntent);
                    finish();
                }

            }
        });
    }

    /**
     * 展示广告并倒计时，结束后进入下一页
     *
     * @param adUrl
     */
    private void setAd(String adUrl, Intent intent) {
        Glide.with(this)
                .load(adUrl)
                .into(stsd);
        // Ticks every second for 3000 ms. The label shows whole seconds by integer division; for
        // example, 1999 ms left displays 1.
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // If YouthOnOpenActivity is already in the activity stack, the timer does not
                // route a second time.
                if(ActivityUtils.isActivityExistsInStack(YouthOnOpenActivity.class)){
                    return;
                }
                processIntent(intent);
            }
        }.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String adUrl = intent.getStringExtra("adUrl");
            if (!StringUtils.isEmpty(adUrl)) {
                LogUtils.d("广告", adUrl);
                setAd(adUrl, intent);
            } else {
                processIntent(intent);
            }

        }
    }

    private void processIntent(Intent intent) {
        // Retargets the incoming intent instead of building a new one, so its extras and data
        // reach MainActivity.
        intent.setClass(this, MainActivity.class);
        // The youth branch starts a fresh intent, so in that case the launch intent's extras are
        // not passed on.
        if (!TextUtils.isEmpty(mCachepassword)) {
            startActivity(new Intent(StartAdvertisingActivity.this, YouthOnOpenActivity.class));
            finish();
        }else{
            ActivityUtils.startActivity(intent);
            ActivityUtils.finishActivity(this);
        }

    }

    /**
     * 屏蔽返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so this screen cannot be backed out of. Every other key falls
        // through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideBottomUIMenu() {
        this.getWindow().getDecorView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
