/*
 * Sends an SMS code for the phone number passed in the intent. It mirrors a hidden EditText into a
 * row of SuperTextView boxes and, once the last box is filled, acts on intentFlag: it logs in,
 * registers, or opens password setup. The presenter reports back through the view callbacks. A
 * successful send starts a 60-second resend countdown on a java.util.Timer. A success callback
 * moves to the next screen and finishes this one. The timer is replaced on every send and
 * cancelled in onDestroy.
 */
package com.evnodex.banni.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.login.VerificationCodeActivityPresenter;
import com.evnodex.banni.presenter.login.VerificationCodeActivityPresenterImpl;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeActivity extends BaseAppCompatActivity implements VerificationCodeActivityView {

    @BindView(R.id.llVerCodeContainer)
    LinearLayout llVerCodeContainer;
    @BindView(R.id.tvReacquire)
    TextView tvReacquire;
    @BindView(R.id.editVerCode)
    EditText editVerCode;

    /**
     * Filled in initializeView in layout order, so box i shows the i-th typed character.
     */
    private List<SuperTextView> mEditTextList = new ArrayList<>();
    /**
     * A cancelled Timer cannot schedule again, so onSendVerCodeSuccess builds a fresh one after
     * cancelling the old one.
     */
    private Timer timer = new Timer();
    /**
     * Read from "LoginIntentType" and -1 when absent. Values 0 and 3 log in with the code, 1
     * registers, 2 goes straight to password setup, and anything else does nothing once the code
     * is complete.
     */
    private int intentFlag;
    private String mPhoneNumber;//手机号码
    private VerificationCodeActivityPresenter mPresenter;
    private QMUITipDialog mLoading;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_verfication_code;
    }

    @Override
    protected void initializeView() {
        // Only SuperTextView children become boxes, so any other children of the container are
        // skipped.
        int childCount = llVerCodeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = llVerCodeContainer.getChildAt(i);
            if (view instanceof SuperTextView) {
                mEditTextList.add((SuperTextView) view);
            }
        }

        editVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable)) {
                    // split("") gives one string per character, and remove("") drops an empty
                    // leading element if split produced one. For example "123" becomes
                    // ["1","2","3"].
                    List<String> stringList = new ArrayList<String>(Arrays.asList(editable.toString().split("")));
                    stringList.remove("");
                    for (int i = 0; i < stringList.size(); i++) {
                        mEditTextList.get(i).setText(stringList.get(i));
                        // The action fires when the index reaches the last box. With 6 boxes,
                        // typing the sixth character reaches i = 5 and submits.
                        if (i >= mEditTextList.size() - 1) {
                            switch (intentFlag) {
                                case 0:
                                case 3:
                                    // The flags 0 and 3 both log in here and differ only in what
                                    // onLoginSuccess does afterwards.
                                    mPresenter.login("1", mPhoneNumber, "", editVerCode.getText().toString());
                                    break;
                                case 1:
                                    // The account type and third-party ids come from the default
                                    // SPUtils store, so they must have been saved before this
                                    // screen is reached.
                                    String accountType = SPUtils.getInstance().getString("accountType");
                                    String openId = SPUtils.getInstance().getString("openId");
                                    String unionId = SPUtils.getInstance().getString("unionId");
                                    mPresenter.register(accountType, mPhoneNumber, editVerCode.getText().toString(), openId, unionId);
                                    break;
                                case 2:
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("LoginIntentType", intentFlag);
                                    bundle.putString("PhoneNum", mPhoneNumber);
                                    bundle.putString("VerificationCode", editVerCode.getText().toString());
                                    ActivityUtils.startActivity(bundle, SetPasswordActivity.class);
                                    // Finishing here keeps Back from returning to the completed
                                    // code screen.
                                    ActivityUtils.finishActivity(VerificationCodeActivity.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Clears the boxes past the current text after a deletion. With 6 boxes and 4
                    // characters, i = 2 and j clears indexes 5 and 4.
                    if (stringList.size() < mEditTextList.size()) {
                        int i = mEditTextList.size() - stringList.size();
                        for (int j = mEditTextList.size() - 1; j >= mEditTextList.size() - i; j--) {
                            mEditTextList.get(j).setText("");
                        }
                    }
                } else {
                    //editText里面内容被清空
                    for (SuperTextView tv : mEditTextList) {
                        tv.setText("");
                    }
                }
            }
        });

    }

    //初始化数据
    @Override
    protected void initializeData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentFlag = intent.getIntExtra("LoginIntentType", -1);
            mPhoneNumber = intent.getStringExtra("PhoneNum");

            mPresenter = new VerificationCodeActivityPresenterImpl(this);
            // The presenter is created even without a phone number, but a code is sent only when
            // one is present. The resend click has the same check.
            if (!StringUtils.isEmpty(mPhoneNumber)) {
                mPresenter.sendVerificationCode(mPhoneNumber);
            }
        }
    }

    @OnClick({R.id.tvReacquire})
    public void onClick(View v) {
        // Clicks only reach this method while tvReacquire is enabled, and the countdown disables
        // it until it reaches 0.
        if (v.getId() == R.id.tvReacquire && !StringUtils.isEmpty(mPhoneNumber)) {
            mPresenter.sendVerificationCode(mPhoneNumber);
        }
    }

    @Override
    public void onSendVerCodeSuccess() {
        ToastUtils.showShort("验证码发送成功");
        timer.cancel();
        timer.purge();
        timer = new Timer();
        // The first tick runs at once and then one runs every 1000 ms, starting the count from 60.
        timer.schedule(new CountDownTimerTask(60), 0, 1000);
    }


    @Override
    public void onLoginSuccess(LoginDatas datas) {
        // Flag 3 continues to password setup and leaves LoginActivity open. Other flags cache the
        // phone number, open MainActivity and close LoginActivity.
        if (intentFlag == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("LoginIntentType", intentFlag);
            bundle.putString("PhoneNum", mPhoneNumber);
            bundle.putString("VerificationCode", editVerCode.getText().toString());
            ActivityUtils.startActivity(bundle, SetPasswordActivity.class);
        } else {
            ACache.get(getApplicationContext()).put("user_phone_num", mPhoneNumber);
            LogUtils.d(datas);
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finishActivity(LoginActivity.class);
        }
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRegisterSuccess(LoginDatas datas) {
        ToastUtils.showLong("绑定成功");
        LogUtils.d(datas);
        ActivityUtils.startActivity(MainActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void showLoading() {
        // Dismissing the previous dialog first stops repeated showLoading calls from stacking
        // dialogs.
        if (mLoading != null) mLoading.dismiss();
        mLoading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create(false);
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showLong(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        // The pending countdown task is stopped so it cannot post UI updates after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    /**
     * The remaining seconds live in the task and change only inside runOnUiThread, so the text and
     * enabled state are updated on the main thread.
     */
    private class CountDownTimerTask extends TimerTask {
        private int countDownTime;

        CountDownTimerTask(int countDownTime) {
            this.countDownTime = countDownTime;
        }

        @Override
        public void run() {
            runOnUiThread(() -> {
                // Starting at 60, each tick shows 59, 58 and so on. The 60th tick reaches 0 and
                // enables the button with "(0s)", and the next tick cancels the timer.
                if (countDownTime <= 0) {
                    timer.cancel();
                    timer.purge();
                } else {
                    countDownTime--;
                }
                tvReacquire.setEnabled(countDownTime < 1);
                tvReacquire.setText(String.format(Locale.getDefault(), "重新获取（%ds）", countDownTime));
            });
        }
    }
}
