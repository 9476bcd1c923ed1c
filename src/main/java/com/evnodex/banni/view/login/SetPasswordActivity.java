/*
 * Sets the password after phone verification. The intent extras choose between registering
 * (LoginIntentType 2) and the reset path, and the confirm button is enabled only while the field
 * has text. On confirm, the password is checked against the format rule, a loading dialog is shown
 * and the presenter is called. The result comes back through either toastMessage, which closes the
 * dialog, or navigateToIndex, which installs the cached token as an HTTP header and opens
 * MainActivity.
 */
package com.evnodex.banni.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.presenter.login.SetPasswordPresenter;
import com.evnodex.banni.presenter.login.SetPasswordPresenterImp;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.regex.Pattern;

public class SetPasswordActivity  extends BaseAppCompatActivity implements SetPasswordActivityView {

    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.ivClean)
    ImageView ivClean;
    @BindView(R.id.stvConfirm)
    SuperTextView stvConfirm;

    private String phoneNumber;
    private int intentFlag;
    private String verificationCode;
    private SetPasswordPresenter setPasswordPresenter;
    /**
     * Loading dialog shown on confirm; both view callbacks cancel it.
     */
    private QMUITipDialog qmuiTipDialog;
    private String channelId;

    @Override
    protected int getLayoutViewId() {
        return R.layout.set_password_activity;
    }

    @Override
    protected void initializeView() {
        qmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中...")
                .create();
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state follows emptiness only; the format rule is checked on click.
                if (StringUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.INVISIBLE);
                    changeNextStepButtonState(false);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                    changeNextStepButtonState(true);
                }
            }
        });
    }

    @Override
    protected void initializeData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Set to -1 when the extra is missing, so any value other than 2 takes the reset path
            // and the login label.
            intentFlag = intent.getIntExtra("LoginIntentType", -1);
            phoneNumber = intent.getStringExtra("PhoneNum");
            verificationCode = intent.getStringExtra("VerificationCode");
        }
        setPasswordPresenter = new SetPasswordPresenterImp(this);
        if (intentFlag == 2) {
            stvConfirm.setText("注册");
        } else {
            stvConfirm.setText("登录");
        }
        // Read once here and passed only to register.
        channelId = ACache.get(getApplication().getApplicationContext()).getAsString("channelId");
    }

    private void changeNextStepButtonState(boolean state) {
        if (state) {
            // setEnabled(false) below is what blocks clicks while the field is empty; the colors
            // only change the look.
            stvConfirm.setEnabled(true);
            stvConfirm.setShaderStartColor(Color.parseColor("#F83C57"));
            stvConfirm.setShaderEndColor(Color.parseColor("#FFAE6D"));
            stvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stvConfirm.setEnabled(false);
            stvConfirm.setShaderStartColor(Color.parseColor("#30BBBBBB"));
            stvConfirm.setShaderEndColor(Color.parseColor("#30BBBBBB"));
            stvConfirm.setTextColor(Color.parseColor("#808080"));
        }
    }

    @OnClick(R.id.stvConfirm)
    public void onClick(View view) {
        // 6-20位字母和数字组合，不能全为数字或全为字母
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
        // Example: "abc123" passes; "123456" and "abcdef" fail the two lookaheads, "abc12" is too
        // short, and "abc_123" contains a disallowed character.
        boolean matches = pattern.matcher(editPassword.getText().toString()).matches();
        if (!matches) {
            ToastUtils.showLong("密码格式错误");
            return;
        }
        qmuiTipDialog.show();
        // Registration sends the plain password along with the phone, code and channel id; the
        // other path sends only the MD5.md5Decode32 result of the password.
        if (intentFlag == 2) {
            setPasswordPresenter.register("0", phoneNumber, editPassword.getText().toString(), verificationCode, channelId);
        } else {
            setPasswordPresenter.resetPassword(MD5.md5Decode32(editPassword.getText().toString()));
        }
    }


    @Override
    public void alertAppUpdateDialog() {
    }

    @Override
    public void toastMessage(String message) {
        // Cancelling here keeps a failed request from leaving the loading dialog on screen.
        qmuiTipDialog.cancel();
        ToastUtils.showLong(message);
    }

    @Override
    public void navigateToIndex() {
        qmuiTipDialog.cancel();

        //存入httpheader之中
        BanNiApplication.addHttpHeaderNew(ACache.get(getApplication().getApplicationContext()).getAsString("token"));

        // The token is read back from the cache, so it must already be stored under "token" before
        // this runs. LoginActivity and this activity are then both finished.
        startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishActivity(LoginActivity.class);
        finish();
    }
}
