/*
 * Screen for setting a new password, with a confirmation field. Typing in the first field switches
 * the save button between its enabled and disabled look. Save validates both fields locally and
 * only then hands the password to the presenter. The presenter's callbacks either show an error or
 * end the session and open the login screen. Each field has a clear icon that is shown only while
 * the field has text, plus a pair of eye icons that switch the field between visible and masked
 * input.
 */
package com.evnodex.banni.view.mine.setting.resetpassword;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.ResetPasswordData;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.login.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends BaseAppCompatActivity implements ResetPasswordView {
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_confirm_clean)
    ImageView ivConfirmClean;
    @BindView(R.id.stv_save)
    SuperTextView stvSave;
    @BindView(R.id.show_password_button)
    ImageView showPasswordButton;
    @BindView(R.id.hidden_password_button)
    ImageView hiddenPasswordButton;
    @BindView(R.id.show_password_sure_button)
    ImageView showPasswordSureButton;
    @BindView(R.id.hidden_password_sure_button)
    ImageView hiddenPasswordSureButton;
    private ResetPasswordPresenter passwordPresenter;

    @Override
    protected void initializeView() {
        setTitle("设置密码");


        passwordPresenter = new ResetPasswordPresenterImp(this);

        setListener();

    }

    @Override
    public void successMessage(ResetPasswordData data) {

        ToastUtils.showShort(data.getMessage());
        ACache.get(getApplicationContext()).remove("uri_user");
        ACache.get(getApplicationContext()).remove("token");
        BanNiApplication.cleanHttpHeader();
        ResetPasswordActivity.this.startActivity(new Intent(this, LoginActivity.class));
        MainActivity.instance.finish();
        finish();

    }

    @Override
    public void errorMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Only the first field drives the save button: the button is enabled once that field has text
     * and disabled when it is emptied, whatever the confirm field holds. Each field shows its
     * clear icon only while it is non-empty. INVISIBLE keeps the icon's space, so the layout does
     * not shift.
     */
    private void setListener() {


        etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.VISIBLE);

                    changeNextStepButtonState(true);
                } else {
                    ivClean.setVisibility(View.INVISIBLE);
                    changeNextStepButtonState(false);
                }
            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    ivConfirmClean.setVisibility(View.VISIBLE);

                } else {
                    ivConfirmClean.setVisibility(View.INVISIBLE);

                }
            }
        });
    }


    /**
     * true gives the coloured gradient and white text. false disables clicks and applies a
     * translucent grey gradient with grey text, so the button's look matches whether a tap reaches
     * save.
     */
    private void changeNextStepButtonState(boolean b) {
        if (b) {
            stvSave.setEnabled(true);
            stvSave.setShaderStartColor(Color.parseColor("#F83C57"));
            stvSave.setShaderEndColor(Color.parseColor("#FFAE6D"));
            stvSave.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stvSave.setEnabled(false);
            stvSave.setShaderStartColor(Color.parseColor("#30BBBBBB"));
            stvSave.setShaderEndColor(Color.parseColor("#30BBBBBB"));
            stvSave.setTextColor(Color.parseColor("#808080"));
        }
    }

    @OnClick({R.id.iv_clean, R.id.iv_confirm_clean})
    void clearClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clean:
                etInputPassword.setText("");
                break;
            case R.id.iv_confirm_clean:
                etConfirmPassword.setText("");
                break;
        }
    }

    @OnClick({R.id.stv_save})
    void save() {
        String inputPassword = etInputPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        // Accepts 6 to 20 ASCII letters or digits that are neither all digits nor all letters. For
        // example, abc123 passes; 123456 and abcdef fail the lookaheads; ab12 is too short;
        // abc_123 contains a character outside the allowed set.
        String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(etInputPassword.getText().toString());

        if (TextUtils.isEmpty(inputPassword)) {
            ToastUtils.showShort("请输入新密码！");

            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShort("请输入确认密码！");

            return;
        }
        // Only the new password is checked for format. The confirmation only has to equal it, and
        // then it has the same format too.
        if (!m.matches()) {
            ToastUtils.showLong("密码格式错误！");

            return;
        }
        if (!inputPassword.equals(confirmPassword)) {
            ToastUtils.showShort("两次密码输入不一致！");

            return;
        }

        passwordPresenter.resetPassword(inputPassword);

    }


    public static void intentToThis(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_modify_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields and click handlers to this activity once super.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.show_password_button, R.id.hidden_password_button, R.id.show_password_sure_button, R.id.hidden_password_sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_password_button:                //显示密码
                etInputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                hiddenPasswordButton.setVisibility(View.VISIBLE);
                showPasswordButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.hidden_password_button:                //隐藏密码
                etInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordButton.setVisibility(View.VISIBLE);
                hiddenPasswordButton.setVisibility(View.INVISIBLE);

                break;
            case R.id.show_password_sure_button:                //显示密码
                etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                hiddenPasswordSureButton.setVisibility(View.VISIBLE);
                showPasswordSureButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.hidden_password_sure_button:                //隐藏密码
                etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordSureButton.setVisibility(View.VISIBLE);
                hiddenPasswordSureButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
