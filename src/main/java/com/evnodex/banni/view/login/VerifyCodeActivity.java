/*
 * Older verification screen, marked deprecated. It shows where the code was sent and runs a
 * 10-second resend countdown. When VerifyCodeView reports complete input, it logs in or registers
 * depending on the "to_verify_code" extra. On success, navigateToNext stores the session, sets the
 * encryption keys and opens the next screen. Resend state is tracked by resendStatus and
 * sendingCode, which toastMessage resets when a send fails.
 */
package com.evnodex.banni.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.login.VerifyCodePresenter;
import com.evnodex.banni.presenter.login.VerifyCodePresenterImp;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.ui.MyEditText;
import com.evnodex.banni.ui.VerifyCodeView;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;

@Deprecated
public class VerifyCodeActivity extends AppCompatActivity implements VerifyCodeActivityView {

    String sendPhonenum;
    /**
     * Expected values are "sms_login", "forget_password" and "register_phonenum". Any other value
     * is treated as a password reset in navigateToNext.
     */
    String toVerifyCode;//to_verify_code
    @BindView(R.id.text_send_phonenum)TextView textSendPhonenum;
    @BindView(R.id.count_down)TextView countDown;
    @BindView(R.id.verify_code_view)VerifyCodeView verifyCodeView;
    @BindView(R.id.edit_text_view)MyEditText editTextView;
    private String channelId;

    /**
     * Created as a field initializer, so it exists before onCreate runs.
     */
    VerifyCodePresenter verifyCodePhonenumPresenter = new VerifyCodePresenterImp(this);
    /**
     * Becomes true only when the countdown ends or a send fails. It gates the resend click.
     */
    Boolean resendStatus = false;
    /**
     * Set while a resend is in flight, so toastMessage can tell a send failure apart from other
     * messages.
     */
    private boolean sendingCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.verify_code_activity,null);
        setContentView(view);
        UltimateBar ultimateBar = UltimateBar.Companion.with(this).statusDark(true).create();
        ultimateBar.drawableBar();
        ButterKnife.bind(this);


        // Making the root focusable before focusing verifyCodeView lets the code view take input
        // focus on entry.
        view.setFocusable(true);view.setFocusableInTouchMode(true);
        verifyCodeView.requestFocus();
        Intent intent = getIntent();
        sendPhonenum = intent.getStringExtra("phonenum");
        toVerifyCode = intent.getStringExtra("to_verify_code");
        textSendPhonenum.setText("我们已给手机号码"+sendPhonenum+"发送了验证码");
        CountDownTimer();

        // The channel id cached earlier is passed with registration requests.
        channelId = ACache.get(getApplication().getApplicationContext()).getAsString("channelId");
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String phonenum = getIntent().getStringExtra("phonenum");
                // "forget_password" also logs in with the code. Only navigateToNext distinguishes
                // it, by sending the user to password setup.
                if( toVerifyCode.equals("sms_login") || toVerifyCode.equals("forget_password")){
                    verifyCodePhonenumPresenter.login("1",phonenum,"",verifyCodeView.getEditContent());
                } else if(toVerifyCode.equals("register_phonenum")){
                    verifyCodePhonenumPresenter.register("0",phonenum,"",verifyCodeView.getEditContent(),channelId);
                }
            }

            @Override
            public void invalidContent() {
            }
        });

    }

    @OnClick(R.id.count_down)
    public void onClickLoginButtom(View view){
        // Ignores taps until the countdown has finished or a send has failed.
        if(!resendStatus) return;
        countDown.setTextColor(Color.parseColor("#969696"));
        countDown.setText("正在发送中...");
        sendingCode = true;
        verifyCodePhonenumPresenter.sendVertifyCode(sendPhonenum);
        resendStatus = false;
    }

    public void CountDownTimer(){
        // Runs for 10 seconds with a tick every second, so the label counts down from about 9 to 1
        // before onFinish re-enables resend.
        new CountDownTimer(10000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                countDown.setText("重新发送 ("+ millisUntilFinished /1000 + ")");
            }
            @Override
            public void onFinish() {
                countDown.setText("重新发送");
                countDown.setTextColor(Color.parseColor("#FF71A0"));
                resendStatus = true;
            }
        }.start();
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton(View view){ finish(); }

    @Override
    public void navigateToNext(LoginDatas datas) {
        MethodUtils.huanXinLogin(datas);
        // 60*60*60*6 evaluates to 77,760, the lifetime used for both the cached user data and the
        // token.
        ACache.get(getApplicationContext()).put("uri_user",datas,60*60*60*6);
        ACache.get(getApplicationContext()).put("token",datas.getRet().getToken(),60*60*60*6);
        // The token is read back from the cache just written and installed as the HTTP header for
        // later requests.
        BanNiApplication.addHttpHeaderNew(ACache.get(getApplication().getApplicationContext()).getAsString("token"));
        // The keys are static fields, so every later EncryptHelper use in the process sees the new
        // session's secret and key.
        EncryptHelper.AES_KEY = datas.getRet().getSecret();
        EncryptHelper.CLIENT_KEY = datas.getRet().getKey();
        getIntent();
        // SMS login goes to the main screen and closes LoginActivity. Registration and password
        // reset both open SetPasswordActivity, with a different "to_set_password" extra.
        if(toVerifyCode.equals("sms_login")){
            Intent nextIntent = new Intent(this,MainActivity.class);
            startActivity(nextIntent);
            ActivityUtils.finishActivity(LoginActivity.class);

        } else if(toVerifyCode.equals("register_phonenum")){
            Intent nextIntent = new Intent(this,SetPasswordActivity.class);
            nextIntent.putExtra("to_set_password","register_phonenum");
            startActivity(nextIntent);
        } else {
            Intent nextIntent = new Intent(this,SetPasswordActivity.class);
            nextIntent.putExtra("to_set_password","forget_password");
            startActivity(nextIntent);
        }

    }

    @Override
    public void sendVertifyCodeToast() {
        Toast.makeText(this,"验证码已发送",Toast.LENGTH_SHORT).show();
        sendingCode = false;
        // A successful resend restarts the same 10-second countdown.
        CountDownTimer();
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        // If a resend was in flight, the message is treated as its failure, and resend is
        // re-enabled at once without waiting for a countdown.
        if(sendingCode){
            sendingCode = false;
            countDown.setText("重新发送");
            countDown.setTextColor(Color.parseColor("#FF71A0"));
            resendStatus = true;
        }
    }

    @Override
    public void alertAppUpdateDialog() {

    }
}
