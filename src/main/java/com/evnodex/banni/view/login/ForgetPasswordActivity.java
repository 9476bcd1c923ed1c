/*
 * Asks for a phone number and requests a password-reset verification code, then opens
 * VerifyCodeActivity. The activity is the view side of a presenter pair: it builds
 * ForgetPasswordPresenterImp with itself. It calls sendVertifyCode once the number passes a format
 * check. The presenter answers through toastMessage and navigateToVerifyCode. getCodeButtonStatus
 * is set by the text watcher and cleared after a send, and it decides whether the code button acts
 * at all.
 */
package com.evnodex.banni.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.presenter.login.ForgetPasswordPresenter;
import com.evnodex.banni.presenter.login.ForgetPasswordPresenterImp;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends AppCompatActivity implements ForgetPasswordActivityView{
    private QMUITipDialog qmuiTipDialog;
    @BindView(R.id.clear_phonenum_button) ImageView clearPhonenum;
    @BindView(R.id.edit_phonenum) EditText editPhonenum;
    @BindView(R.id.get_code_button) TextView getCodeButton;
    ForgetPasswordPresenter forgetPasswordPresenter;
    private SimpleDatas simpleDatas;
    /**
     * True only while the field holds text and no code has been requested since the last edit.
     */
    Boolean getCodeButtonStatus=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.forget_password_activity,null));
        UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        // Binding must follow setContentView, since ButterKnife looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        qmuiTipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("登录中...").create();
        forgetPasswordPresenter=new ForgetPasswordPresenterImp(this);
    }

    @OnClick(R.id.clear_phonenum_button)
    public void onClearPhonenumClick(View view){
        editPhonenum.setText("");
        clearPhonenum.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(value = R.id.edit_phonenum, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable){
        Log.e("TAG","afterTextChanged , s = "+editable);
        // The cast assumes the button's background is a GradientDrawable; recoloring it changes
        // the button's fill.
        GradientDrawable myGrad = (GradientDrawable)getCodeButton.getBackground();
        if (TextUtils.isEmpty(editPhonenum.getText())){
            clearPhonenum.setVisibility(View.INVISIBLE);
        }else {
            clearPhonenum.setVisibility(View.VISIBLE);
        }
        // Any non-empty text turns the button pink and arms it; the number's format is checked
        // only on click.
        if (!TextUtils.isEmpty(editPhonenum.getText())){
            getCodeButton.setText("获取验证码");
            myGrad.setColor(Color.parseColor("#FF71A0"));
            getCodeButtonStatus=true;
        }else {
            getCodeButton.setText("获取验证码");
            myGrad.setColor(Color.parseColor("#CCCCCC"));
            getCodeButtonStatus=false;
        }
    }

    @OnClick(R.id.get_code_button)
    public void onClickGetCode(View view){
        GradientDrawable myGrad = (GradientDrawable)getCodeButton.getBackground();
        // Accepts exactly eleven digits starting with 1: "13800000000" matches, while "1380000000"
        // and "23800000000" do not.
        Pattern PHONE=Pattern.compile("^1\\d{10}$");
        Matcher matcher=PHONE.matcher(editPhonenum.getText().toString());
        // Taps while the button is unarmed are ignored before any format check.
        if (!getCodeButtonStatus){
            return;
        }
        // On a bad format the button greys out but stays armed, so another tap works even without
        // editing.
        if (!matcher.matches()){
            Toast.makeText(this,"手机号格式错误",Toast.LENGTH_SHORT).show();
            myGrad.setColor(Color.parseColor("#CCCCCC"));
        } else {
            myGrad.setColor(Color.parseColor("#CCCCCC"));
            // Disarming before the request stops repeated taps from sending more codes until the
            // text changes again.
            getCodeButtonStatus=false;
            forgetPasswordPresenter.sendVertifyCode(editPhonenum.getText().toString()+"");
            qmuiTipDialog.show();
        }
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton(View view){
        finish();
    }

    /* MVP 实现方法 */
    @Override
    public void toastMessage(String message) {
        qmuiTipDialog.cancel();
        afterTextChanged(editPhonenum.getText());
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToVerifyCode() {
        // Closes the loading dialog shown when the code was requested, then passes the number and
        // the "forget_password" marker to the next screen.
        qmuiTipDialog.cancel();
        Intent intent=new Intent(this,VerifyCodeActivity.class);
        intent.putExtra("phonenum",editPhonenum.getText().toString()+"");
        intent.putExtra("to_verify_code","forget_password");
        Log.e("手机号：",editPhonenum.getText().toString()+"");
        startActivity(intent);
    }
    @Override
    public void alertAppUpdateDialog() {

    }
}
