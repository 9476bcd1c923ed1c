/*
 * Password login page. onCreateViewLazy builds the form, creates the WeChat and QQ SDK objects,
 * and wires listeners that keep loginButtonStatus in step with the phone, password and agreement
 * checkbox. A tap on the enabled button checks the phone format, calls the presenter and shows a
 * loading dialog. navigateToIndex and toastMessage, the view callbacks handed to the presenter,
 * close that dialog and then either open phone binding, store the user and open the main screen,
 * or show a message. Third-party logins end in onResult, called by the QQ listener here or by
 * LoginActivity. The WeChat receiver registered with the view is unregistered in onDestroyView.
 */
package com.evnodex.banni.view.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.login.PasswordLoginPresenterImp;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordLoginFragment extends LazyFragment implements PasswordLoginFragmentView {
    private IWXAPI mWxApi;
    private Tencent mQQApi;
    private CheckBox cbRule;
    private TextView tvRule;

    private PasswordLoginPresenterImp passwordLoginPresenterImp;
    private QMUITipDialog qmuiTipDialog;
    /**
     * Updated on each phone edit and read only by the login click. An unedited field therefore
     * counts as not a phone number.
     */
    private boolean isPhoneNum;
    SuperTextView loginButton;
    /**
     * Gate for the login click. It is set only by loginButtonStatusChange, so it changes together
     * with the button colors.
     */
    Boolean loginButtonStatus = false;
    public String token;
    /**
     * Filled in navigateToIndex from the copy read back out of the cache.
     */
    public LoginDatas user;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        View viewProfile = LayoutInflater.from(getActivity()).inflate(R.layout.password_login_fragment, null);
        setContentView(viewProfile);

        // Both SDK objects must exist before the listeners below run: the WeChat button calls
        // mWxApi and the QQ button calls mQQApi.
        regToWx();
        regToQQ();
        // Shown by a login tap and cancelled in navigateToIndex or toastMessage.
        qmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中...")
                .create();

        // The presenter receives this fragment as its PasswordLoginFragmentView.
        passwordLoginPresenterImp = new PasswordLoginPresenterImp(this);
        final ImageView clearPhonenumButton = viewProfile.findViewById(R.id.clear_phonenum_button);
        final EditText editPhonenum = viewProfile.findViewById(R.id.edit_phonenum);
        editPhonenum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only while the field has both focus and text. Losing
                // focus always hides it.
                if (!TextUtils.isEmpty(editPhonenum.getText()) && hasFocus) {
                    clearPhonenumButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhonenumButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        clearPhonenumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also fires the text watcher below, which hides the button again and
                // turns the login state off, since the phone is now empty.
                editPhonenum.setText("");
                clearPhonenumButton.setVisibility(View.INVISIBLE);
            }
        });

        final ImageView clearPasswordButton = viewProfile.findViewById(R.id.clear_password_button);
        final EditText editPassword = viewProfile.findViewById(R.id.edit_password);
        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(editPassword.getText()) && hasFocus) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        loginButton = viewProfile.findViewById(R.id.login_button);
        if (!editPassword.getText().toString().equals("") && !editPhonenum.getText().toString().equals("") && cbRule.isChecked()){
            loginButtonStatusChange(true);
        }

        clearPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the phone field, the password watcher then runs and turns the login
                // state off.
                editPassword.setText("");
                clearPasswordButton.setVisibility(View.INVISIBLE);
            }
        });

        final ImageView hiddenPasswordButton = viewProfile.findViewById(R.id.hidden_password_button);
        final ImageView showPasswordButton = viewProfile.findViewById(R.id.show_password_button);
        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible-password input type shows the text in plain form. The two icons
                // swap, so only the one offering the opposite action stays visible.
                editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                hiddenPasswordButton.setVisibility(View.VISIBLE);
                showPasswordButton.setVisibility(View.INVISIBLE);
            }
        });

        hiddenPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to masked input, with the same icon swap in reverse.
                editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordButton.setVisibility(View.VISIBLE);
                hiddenPasswordButton.setVisibility(View.INVISIBLE);
            }
        });

        // The underline drawable is only the initial background. Each text watcher replaces it
        // with the window background color once its field is edited.
        editPhonenum.setBackground(getActivity().getResources().getDrawable(R.drawable.border_bottom_style));
        editPassword.setBackground(getActivity().getResources().getDrawable(R.drawable.border_bottom_style));

        editPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editPhonenum.getText())) {
                    clearPhonenumButton.setVisibility(View.INVISIBLE);
                } else {
                    clearPhonenumButton.setVisibility(View.VISIBLE);
                }
                // Rechecked on every phone edit with a simple mobile-number pattern. The login
                // click relies on this stored value and does not check again.
                isPhoneNum = RegexUtils.isMobileSimple(editPhonenum.getText().toString());

                // The same three conditions (password text, phone text, box checked) are repeated
                // in the password watcher and the checkbox listener, so a change to any of them
                // recomputes the state. Example: with the box checked and both fields filled the
                // state is on; deleting the last phone digit turns it off.
                if (!TextUtils.isEmpty(editPassword.getText()) && !TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()) {
                    loginButtonStatusChange(true);
                } else {
                    loginButtonStatusChange(false);
                }

                editPhonenum.setBackground(getActivity().getResources().getDrawable(R.color.windowBackground));
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editPassword.getText())) {
                    clearPasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(editPassword.getText()) && !TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()) {
                    loginButtonStatusChange(true);
                } else {
                    loginButtonStatusChange(false);
                }

                editPassword.setBackground(getActivity().getResources().getDrawable(R.color.windowBackground));
            }
        });

        TextView registerButton = (TextView) viewProfile.findViewById(R.id.text_register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Each path into BindPhoneActivity passes a different LoginIntentType: 2 here, 3
                // for reset password, and 1 from navigateToIndex when login returns no data.
                bundle.putInt("LoginIntentType", 2);
                ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
            }
        });

        TextView resetPasswordButton = (TextView) viewProfile.findViewById(R.id.text_reset_password);
        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("LoginIntentType", 3);
                ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view itself stays enabled, so taps made while the state is off arrive here
                // and are ignored.
                if (!loginButtonStatus) {
                    return;
                }

                // A phone in the wrong format stops here with a toast, before any request is sent
                // or anything is cached.
                if (!isPhoneNum) {
                    MethodUtils.Toast(getContext(), "请输入11位手机号~");
                    return;
                }

                // Password login passes account type "0", the phone, the password and an empty
                // fourth argument. Third-party logins use the three-argument login in onResult
                // instead.
                passwordLoginPresenterImp.login("0", editPhonenum.getText().toString(), editPassword.getText().toString(), "");


                String pattern = editPhonenum.getText().toString();
                // The phone is cached on every attempt that gets this far, before the result is
                // known.
                ACache aCache = ACache.get(getApplicationContext());
                aCache.put("user_phone_num", pattern);
                qmuiTipDialog.show();
            }
        });

        cbRule = viewProfile.findViewById(R.id.cbRule);
        // Uses the same rule as the text watchers, so ticking the box with both fields filled
        // enables login.
        cbRule.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (!TextUtils.isEmpty(editPassword.getText()) && !TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()) {
                loginButtonStatusChange(true);
            } else {
                loginButtonStatusChange(false);
            }
        });
        tvRule = viewProfile.findViewById(R.id.tvRule);
        // The span ranges index this 17-character string. 2 to 10 covers the first 《…》 title, 10
        // to 11 covers the "&", and 11 to 17 covers the second title up to the end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("同意《伴你注册协议》&《隐私协议》");
        spannableStringBuilder.setSpan(new TextClick(0), 2,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Type -1 matches neither branch of TextClick.onClick, so the "&" is drawn like a link but
        // does nothing when tapped.
        spannableStringBuilder.setSpan(new TextClick(-1), 10,11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextClick(1), 11,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        tvRule.setText(spannableStringBuilder);

       // Both third-party buttons are made visible and given listeners only when this module flag
       // is on.
       if (AppUtils.isShowModule("IS_SHOW_THIRD_LOGIN")){
           SuperTextView wechatLoginButton = viewProfile.findViewById(R.id.stvWechatLogin);
           wechatLoginButton.setVisibility(View.VISIBLE);
           wechatLoginButton.setOnClickListener(v -> {
               // If WeChat is not installed, only a toast is shown and no request is sent.
               if (mWxApi.isWXAppInstalled()) {
                   // This only sends the auth request; no WeChat response is handled in this
                   // class.
                   SendAuth.Req req = new SendAuth.Req();
                   req.scope = "snsapi_userinfo";
                   req.state = "wechat_login_request";
                   mWxApi.sendReq(req);
               } else {
                   MethodUtils.Toast(getContext(), "请先安装最新版微信~");
               }
           });

           SuperTextView qqLoginButton = viewProfile.findViewById(R.id.stvQQLogin);
           qqLoginButton.setVisibility(View.VISIBLE);
           qqLoginButton.setOnClickListener(v -> {
               // A new listener is created per tap. onActivityResult hands QQ's result to the
               // latest one through mIUiListener.
               mIUiListener = new BaseIUiListener();
               mQQApi.login(getActivity(), "get_user_info,add_t", mIUiListener);
           });
       }

        LinearLayout llPhoneNum = (LinearLayout) viewProfile.findViewById(R.id.ll_phonenum);

        llPhoneNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moving focus to the row takes it from the edit fields, which fires their focus
                // listeners and hides the clear buttons. The keyboard is then hidden for both
                // fields, and returning true consumes the touch.
                llPhoneNum.setFocusable(true);
                llPhoneNum.setFocusableInTouchMode(true);
                llPhoneNum.requestFocus();

                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editPhonenum.getWindowToken(), 0); // close keyboard
                imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
                return true;
            }
        });
    }


    /**
     * Switches between a two-color gradient and flat #CCCCCC grey, setting loginButtonStatus at
     * the same time so the flag and the look always agree.
     */
    public void loginButtonStatusChange (Boolean status) {
        if (status) {
            loginButton.setShaderEndColor(Color.parseColor("#FFAE6D"));
            loginButton.setShaderStartColor(Color.parseColor("#E92E48"));
            loginButtonStatus = true;
        } else {
            loginButton.setShaderEndColor(Color.parseColor("#CCCCCC"));
            loginButton.setShaderStartColor(Color.parseColor("#CCCCCC"));
            loginButtonStatus = false;
        }
    }
    /**
     * Always cancels the loading dialog first. Null data opens BindPhoneActivity with type 1 and
     * keeps this screen. Otherwise the user and token are cached for 24*60*60*15 = 1,296,000
     * seconds (15 days), and the user is read back to set the HTTP header and the static
     * EncryptHelper keys. The main screen then starts, and the host activity finishes so the login
     * screen leaves the back stack.
     */
    @Override
    public void navigateToIndex(LoginDatas loginData) {
        qmuiTipDialog.cancel();
        if (loginData == null) {


            Bundle bundle = new Bundle();
            bundle.putInt("LoginIntentType", 1);
            ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
        } else {

            ACache.get(getActivity().getApplicationContext()).put("uri_user", loginData,24 * 60 * 60 * 15);
            ACache.get(getActivity().getApplicationContext()).put("token",loginData.getRet().getToken(),24 * 60 * 60 * 15);

            ACache aCache = ACache.get(getActivity().getApplication().getApplicationContext());
            user = (LoginDatas) aCache.getAsObject("uri_user");
            // The header and the keys are taken from the copies read back out of the cache, not
            // from loginData directly.
            BanNiApplication.addHttpHeaderNew(aCache.getAsString("token"));
            EncryptHelper.AES_KEY = user.getRet().getSecret();
            EncryptHelper.CLIENT_KEY = user.getRet().getKey();
            MethodUtils.huanXinLogin(loginData);
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }
    }

    /**
     * An empty or null message does nothing, leaving the loading dialog open and the button state
     * unchanged. Otherwise the button is turned on again, the message is shown and the dialog is
     * cancelled.
     */
    @Override
    public void toastMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            loginButtonStatusChange(true);
            ToastUtils.showShort(message);
            qmuiTipDialog.cancel();
        }
    }

    @Override
    public void alertAppUpdateDialog() {

    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // getActivity is null when the fragment is not attached. In that case neither the API
        // object nor the receiver is created.
        Context context = getActivity();
        if (context != null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

            //将应用的appId注册到微信
            wxReceiver = new BroadcastReceiver() {
                // The app id is registered with WeChat only when this broadcast arrives, and again
                // on every later one.
                @Override
                public void onReceive(Context context, Intent intent) {
                    //建议动态监听微信启动广播进行注册到微信
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
            // Registered on the activity, which is why onDestroyView unregisters it through
            // getActivity.
            context.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * 注册QQ
     */
    private void regToQQ() {
        // Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
        // 其中APP_ID是分配给第三方应用的appid，类型为String。
        mQQApi = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    /**
     * Entry point for third-party logins, using the three-argument presenter login. The QQ
     * listener calls it with type "5", and LoginActivity.onResume calls it with values from
     * preferences.
     */
    void onResult(String accountType, String wxAppId, String wxUnionId) {

        passwordLoginPresenterImp.login(accountType, wxAppId, wxUnionId);
    }

    /**
     * Assigned only when the QQ button is tapped and null until then.
     */
    private BaseIUiListener mIUiListener;

    /**
     * Set in regToWx and cleared in onDestroyView.
     */
    private BroadcastReceiver wxReceiver;

    @Override
    public void onDestroyView() {
        // The field is cleared after unregistering, so a later onDestroyView call does not try to
        // unregister the same receiver twice.
        if (wxReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(wxReceiver);
        }
        wxReceiver = null;
        super.onDestroyView();
    }

    /**
     * Other request codes are ignored. For the matching one, Tencent.onActivityResultData reports
     * the outcome to mIUiListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         LogUtils.d("PasswordLoginFragment onActivityResult");
         // QQ登录请求码
         if (requestCode == 11101) {
             LogUtils.d("PasswordLoginFragment onActivityResult2");
             Tencent.onActivityResultData(requestCode,resultCode,data,mIUiListener);
         }
     }

    /**
     * QQ登录监听
     */
    private class BaseIUiListener implements IUiListener {
        /**
         * The response is read as a JSON object holding openid, access_token and expires_in. These
         * are set on mQQApi so the token from getQQToken carries them into the union id query. A
         * missing key throws JSONException, which is only printed, and no login starts.
         */
        @Override
        public void onComplete(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            try {
                // 获取openID结果
                String openID = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                mQQApi.setOpenId(openID);
                mQQApi.setAccessToken(accessToken, expires);
                QQToken qqToken = mQQApi.getQQToken();
                new UnionInfo(getActivity(), qqToken).getUnionId(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        // A null union id response is dropped without any message.
                        if (response != null) {
                            JSONObject json = (JSONObject) response;
                            try {
                                // Login continues only when both openid and unionid are present.
                                String unionid = json.getString("unionid");
                                // 调用使用后端服务提供的第三方登录的流程，传入openID
                                onResult("5", openID, unionid);
                            } catch (Exception e) {

                                // If unionid cannot be read, QQ is logged out, a toast is shown
                                // and onResult is not called.
                                mQQApi.logout(Utils.getApp());
                                MethodUtils.Toast(getContext(), "no unionid");
                            }
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // Union id errors and cancels are only logged; the user sees no message.
                        LogUtils.e(uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("登录取消");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Login errors are shown to the user with the SDK's error text.
            MethodUtils.Toast(getContext(), "登录失败: " + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            MethodUtils.Toast(getContext(), "登录取消");
        }
    };

    /**
     * Span for the agreement text. Types 0 and 1 open RuleTwActivity with extra type "1" or "11";
     * any other type does nothing on tap.
     */
    private class TextClick extends ClickableSpan {
        int type;
        public TextClick(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (type == 0) {
                Intent intent = new Intent(getActivity(), RuleTwActivity.class);
                intent.putExtra("type","1");
                getActivity().startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(getActivity(), RuleTwActivity.class);
                intent.putExtra("type","11");
                getActivity().startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Every span, including the "&" one, is drawn in #E92E48 and underlined.
            ds.setColor(Color.parseColor("#E92E48"));
            ds.setUnderlineText(true);
        }
    }

}
