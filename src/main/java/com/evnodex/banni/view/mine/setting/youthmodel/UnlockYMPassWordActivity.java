/*
 * Both ways out of youth mode share one layout with two panels. The password panel shows first,
 * and the forget link hides it and shows the phone panel, with no way back. The password is
 * checked on the device against ACache. The SMS code is sent through CommonModelImp, checked by
 * the presenter, and the result comes back in getVerifiCode. Both paths end in leaveYouthMode, and
 * the countdown timer is the one piece of state that onDestroy must stop.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.entity.mine.setting.YouthVerifiCodeData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.common.CommonModelImp;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.mine.setting.youthmodel.presenter.YouthVerifiCodePresenter;
import com.evnodex.banni.view.mine.setting.youthmodel.presenter.YouthVerifiCodePresenterIMP;

/**
 * Leaves youth mode. The four-digit password set in YouthMPassWordActivity must be entered; a
 * wrong one is refused with a toast. "忘记密码？" switches to the phone check instead: an SMS code
 * sent to the phone and verified through user/verificationCode. Either way the password is
 * removed, YouthOnOpenActivity closes and the main screen opens again.
 */
public class UnlockYMPassWordActivity extends BaseAppCompatActivity implements ForgetYMActivityView {

    private PinEntryEditText pinPassword;
    private View llPassword;
    private View llForget;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * Null until a send succeeds; the button stays disabled from the send until onFinish, so at
     * most one timer runs.
     */
    private CountDownTimer countDownTimer;
    private YouthVerifiCodePresenter verifiCodePresenter;
    /**
     * The phone the code was checked for.
     */
    private String phone;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_unlock_y_m_pass_word;
    }

    @Override
    protected void initializeView() {
        setTitle("关闭青少年模式");
        llPassword = findViewById(R.id.ll_unlock_password);
        llForget = findViewById(R.id.ll_unlock_forget);
        pinPassword = findViewById(R.id.pin_unlock_password);
        etPhone = findViewById(R.id.et_unlock_phone);
        etCode = findViewById(R.id.et_unlock_code);
        tvGetCode = findViewById(R.id.tv_unlock_get_code);
        verifiCodePresenter = new YouthVerifiCodePresenterIMP(this);

        // The listener fires once all digits are entered, so a short entry is never checked.
        pinPassword.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                checkPassword(str.toString());
            }
        });
        findViewById(R.id.tv_unlock_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForget();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.tv_unlock_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
    }

    private void checkPassword(String password) {
        // When nothing is stored, saved is null and every entry is refused.
        String saved = ACache.get(getApplicationContext()).getAsString(YouthMPassWordActivity.KEY_YOUTH_PASSWORD);
        if (saved != null && saved.equals(password)) {
            leaveYouthMode();
        } else {
            ToastUtils.showShort("密码错误，请重新输入");
            // The field is cleared in a posted task, after the widget has finished handling the
            // last digit; the null check covers a task that runs after teardown.
            pinPassword.post(new Runnable() {
                @Override
                public void run() {
                    if (pinPassword != null) {
                        pinPassword.setText("");
                    }
                }
            });
        }
    }

    private void showForget() {
        llPassword.setVisibility(View.GONE);
        llForget.setVisibility(View.VISIBLE);
        // The cached phone is copied in only while the field is empty, so tapping the link again
        // keeps what the user typed.
        String cachedPhone = ACache.get(getApplicationContext()).getAsString("user_phone_num");
        if (!TextUtils.isEmpty(cachedPhone) && TextUtils.isEmpty(etPhone.getText())) {
            etPhone.setText(cachedPhone);
        }
    }

    private void sendCode() {
        final String phoneNum = etPhone.getText().toString().trim();
        // The number is validated before the button is disabled, so a bad number leaves the button
        // usable.
        if (!RegexUtils.isMobileExact(phoneNum)) {
            ToastUtils.showShort("请输入正确的手机号码！");
            return;
        }
        // Disabled until the reply comes: success starts the countdown, and an error enables the
        // button again at once.
        tvGetCode.setEnabled(false);
        new CommonModelImp().sendVertifyCode(new RequestResultListener<SimpleDatas>() {
            @Override
            public void onSuccess(SimpleDatas datas) {
                ToastUtils.showShort("验证码已发送");
                startCountDown();
            }

            @Override
            public void onError(String message) {
                tvGetCode.setEnabled(true);
                ToastUtils.showShort(message);
            }
        }, phoneNum);
    }

    private void startCountDown() {
        // Counts down 60,000 ms with a tick each second; the label uses whole seconds with the
        // remainder dropped, so 42,700 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // After the countdown the button can send a new code.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void checkCode() {
        // The trimmed number is also saved in the phone field, as the number the code is checked
        // for.
        phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码！");
            return;
        }
        // The loading dialog stays open until the presenter calls hideLoading after its reply.
        showLoading();
        verifiCodePresenter.getVerifiCode(phone, code);
    }

    @Override
    public void getVerifiCode(YouthVerifiCodeData verifiCodeData) {
        // Only code 200 counts as a correct code; any other reply shows its message, or the
        // default text when the message is empty or there is no reply.
        if (verifiCodeData != null && verifiCodeData.getCode() == 200) {
            leaveYouthMode();
        } else {
            ToastUtils.showShort(verifiCodeData == null || TextUtils.isEmpty(verifiCodeData.getMessage())
                    ? "验证码错误" : verifiCodeData.getMessage());
        }
    }

    /**
     * Removes the password (youth mode is off from now on), closes the youth-mode screen and
     * opens the main screen, which YouthOnOpenActivity had closed.
     */
    private void leaveYouthMode() {
        // Removing the key is what turns youth mode off; the static flag is cleared as well for
        // code that reads it while the app is running.
        ACache.get(getApplicationContext()).remove(YouthMPassWordActivity.KEY_YOUTH_PASSWORD);
        YouthOnOpenActivity.YOUTH_MODEL_ISOPEN = false;
        ToastUtils.showShort("青少年模式已关闭");
        // The main screen is opened before YouthOnOpenActivity and this screen are finished, so
        // the task is never left without a screen.
        startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishActivity(YouthOnOpenActivity.class);
        finish();
    }

    @Override
    public void showLoading() {
        showQmuiTipDialog("验证中...");
    }

    @Override
    public void hideLoading() {
        hideQmuiTipDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so that onTick and onFinish cannot touch tvGetCode after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
