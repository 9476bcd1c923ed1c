/*
 * Builds the phone-number login screen: the user types a number and ticks the agreement box, and
 * the code button then opens VerificationCodeActivity, but only for an 11-digit number starting
 * with 1. WeChat and QQ login buttons appear only when the IS_SHOW_THIRD_LOGIN module flag is on.
 * The QQ path logs in, then looks up a union id, and only then hands the openid and union id to
 * the presenter. The presenter answers through the SMSLoginFragmentView methods. In
 * navigateToIndex, an unregistered user goes to phone binding; otherwise the login data and token
 * are cached, the token is added to the HTTP header and MainActivity opens. A WeChat broadcast
 * receiver is registered when the view is created and removed in onDestroyView.
 */
package com.evnodex.banni.view.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.login.SMSLoginPresenter;
import com.evnodex.banni.presenter.login.SMSLoginPresenterImp;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSLoginFragment extends LazyFragment implements SMSLoginFragmentView {
    ImageView                       clearPhonenum;
    EditText                        editPhonenum;
    SuperTextView                   getCodeButton;
    /**
     * Gate for the code button, set only through loginButtonStatusChange. The button itself is
     * never disabled, so its click handler checks this flag instead.
     */
    Boolean                         getCodeButtonStatus = false;
    SMSLoginPresenter               sMSLoginPresenter;
    /**
     * Holds the listener of the latest QQ login so onActivityResult can pass that same instance to
     * the Tencent SDK; it is replaced on every QQ button tap.
     */
    private BaseIUiListener         mIUiListener;
    private Tencent                 mQQApi;
    private IWXAPI                  mWxApi;
    private CheckBox cbRule;
    private TextView tvRule;
    private BroadcastReceiver mWxReceiver;
    /**
     * The context the WeChat receiver was registered on, kept so onDestroyView unregisters from
     * the same one.
     */
    private Context mWxReceiverContext;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.sms_login_fragment, null);
        setContentView(rootView);
        // Both SDK handles are created here, before the buttons that use them are wired below.
        regToWx();
        regToQQ();
        sMSLoginPresenter = new SMSLoginPresenterImp(this);
        clearPhonenum = rootView.findViewById(R.id.clear_phonenum_button);
        editPhonenum = rootView.findViewById(R.id.edit_phonenum);
        LinearLayout lldPhonenum = rootView.findViewById(R.id.ll_phonenum);
        // A touch on the row around the input moves focus onto the row itself and closes the
        // keyboard. The EditText loses focus, so its focus listener hides the clear icon, and
        // returning true consumes the touch.
        lldPhonenum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lldPhonenum.setFocusable(true);
                lldPhonenum.setFocusableInTouchMode(true);
                lldPhonenum.requestFocus();
                /* 隐藏键盘 */
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editPhonenum.getWindowToken(), 0);
                return true;
            }
        });
        editPhonenum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows on focus only when there is text; losing focus always hides
                // it.
                if (!(TextUtils.isEmpty(editPhonenum.getText())) && hasFocus) {
                    clearPhonenum.setVisibility(View.VISIBLE);
                } else {
                    clearPhonenum.setVisibility(View.INVISIBLE);
                }
            }
        });
        clearPhonenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher below, which sets the code button
                // to its inactive state.
                editPhonenum.setText("");
                clearPhonenum.setVisibility(View.INVISIBLE);
            }
        });
        getCodeButton = rootView.findViewById(R.id.get_code_button);
        GradientDrawable getCodeButtonDrawable = (GradientDrawable) getCodeButton.getBackground();
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns silently while the number is empty or the agreement is unticked.
                if (!getCodeButtonStatus) return;

                // Example: 13812345678 (11 digits with a leading 1) passes; 1381234567 (10 digits)
                // or 23812345678 fail and only get a toast.
                Pattern pattern = Pattern.compile("^1\\d{10}$");
                boolean isMatch = pattern.matcher(editPhonenum.getText().toString()).matches();
                if (!isMatch) {
                    Toast.makeText(getActivity(), "手机号格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Opens code entry directly with LoginIntentType 0 and the typed number; the
                // presenter is not involved on this path.
                Bundle bundle = new Bundle();
                bundle.putInt("LoginIntentType", 0);
                bundle.putString("PhoneNum", editPhonenum.getText().toString());
                ActivityUtils.startActivity(bundle, VerificationCodeActivity.class);
            }


        });

        editPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the focus listener, this shows the clear icon for any non-empty text,
                // whether or not the field has focus.
                if (TextUtils.isEmpty(editPhonenum.getText())) {
                    clearPhonenum.setVisibility(View.INVISIBLE);
                } else {
                    clearPhonenum.setVisibility(View.VISIBLE);
                }

                // The code button turns active only when the number is non-empty and the agreement
                // is ticked. The checkbox listener below applies the same test, so a change to
                // either one re-evaluates it.
                if (!TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()) {
                    loginButtonStatusChange(true);
                } else {
                    loginButtonStatusChange(false);
                }
            }
        });

        // The text watcher above reads cbRule, so it must not fire before this assignment.
        cbRule = rootView.findViewById(R.id.cbRule);
        cbRule.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()) {
                loginButtonStatusChange(true);
            } else {
                loginButtonStatusChange(false);
            }
        });

        tvRule = rootView.findViewById(R.id.tvRule);
        // Character offsets: 2–10 cover the first bracketed title, 10–11 the ampersand, and 11–17
        // the second bracketed title, ending at the string's length of 17. Changing this text
        // means recomputing all three ranges.
        SpannableStringBuilder s = new SpannableStringBuilder("同意《伴你注册协议》&《隐私协议》");
        s.setSpan(new TextClick(0), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Type -1 opens nothing on click, but the ampersand is still drawn with the link color and
        // underline.
        s.setSpan(new TextClick(-1), 10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new TextClick(1), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        tvRule.setText(s);

        // 判断是否显示第三方登录
        if (AppUtils.isShowModule("IS_SHOW_THIRD_LOGIN")) {
            //微信登录
            SuperTextView stvWechatLogin = rootView.findViewById(R.id.stvWechatLogin);
            // Both third-party buttons are made visible only inside this branch; with the flag off
            // they keep whatever visibility the layout gives them.
            stvWechatLogin.setVisibility(View.VISIBLE);
            stvWechatLogin.setOnClickListener(view1 -> {
                // Without WeChat installed, only a toast is shown; otherwise an auth request for
                // the snsapi_userinfo scope is sent with a fixed state string.
                if (mWxApi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login_request";
                    mWxApi.sendReq(req);
                } else {
                    ToastUtils.showLong("请先安装最新版微信~");
                }
            });
            //腾讯QQ登录
            SuperTextView stvQQLogin = rootView.findViewById(R.id.stvQQLogin);
            stvQQLogin.setVisibility(View.VISIBLE);
            stvQQLogin.setOnClickListener(
                    view -> {
                        // Each tap stores a fresh listener in mIUiListener, because
                        // onActivityResult forwards the SDK result to whatever listener is held
                        // there.
                        mIUiListener = new BaseIUiListener();
                        mQQApi.login(getActivity(), "get_user_info,add_t", mIUiListener);
                    }
            );

        }

        ((TextView) rootView.findViewById(R.id.text_register)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // LoginIntentType tells the entry paths apart: 2 here, 3 for reset password below,
                // 1 for an unregistered user in navigateToIndex and 0 for code entry.
                bundle.putInt("LoginIntentType", 2);
                ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
            }
        });

        ((TextView) rootView.findViewById(R.id.text_reset_password)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("LoginIntentType", 3);
                ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
            }
        });

    }

    /**
     * Stores the gate flag and swaps the button's gradient: two different colors when active, the
     * same color at both ends when inactive. It never calls setEnabled.
     */
    public void loginButtonStatusChange(Boolean status) {
        getCodeButtonStatus = status;
        if (status) {
            getCodeButton.setShaderEndColor(Color.parseColor("#FFAE6D"));
            getCodeButton.setShaderStartColor(Color.parseColor("#E92E48"));
        } else {
            getCodeButton.setShaderEndColor(Color.parseColor("#CCCCCC"));
            getCodeButton.setShaderStartColor(Color.parseColor("#CCCCCC"));
        }
    }


    @Override
    public void alertAppUpdateDialog() {
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same bundle as the code button's direct path, so VerificationCodeActivity gets
     * identical extras either way.
     */
    @Override
    public void navigateToVerifyCode() {
        Bundle bundle = new Bundle();
        bundle.putInt("LoginIntentType", 0);
        bundle.putString("PhoneNum", editPhonenum.getText().toString());
        ActivityUtils.startActivity(bundle, VerificationCodeActivity.class);
    }

    @Override
    public void navigateToIndex(LoginDatas datas) {
        //未注册 进入绑定手机
        if (datas == null) {
            // A null result means the account is not registered yet. The user is sent to phone
            // binding with LoginIntentType 1 and nothing is cached.
            Bundle bundle = new Bundle();
            bundle.putInt("LoginIntentType", 1);
            ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
            return;
        }
        // Both cache entries below use the same 1296000 lifetime argument, and datas.getRet() must
        // be non-null or the token reads throw.
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();

        // 缓存用户数据信息
        ACache.get(getActivity().getApplicationContext()).put("uri_user", datas, 1296000);
        // 缓存用户登录凭证
        ACache.get(getActivity().getApplicationContext()).put("token", datas.getRet().getToken(), 1296000);

        // 重新添加用户登录凭证
        BanNiApplication.addHttpHeaderNew(datas.getRet().getToken());
        // The token is cached and added to the HTTP header before MethodUtils.huanXinLogin runs
        // and MainActivity starts; the host activity is then finished.
        MethodUtils.huanXinLogin(datas);
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    /**
     * 微信注册获取appid
     */
    private void regToWx() {
        // getActivity() is null when the fragment is detached; then neither mWxApi nor the
        // receiver is set up.
        Context context = getActivity();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (context != null) {
            mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            // Each refresh broadcast makes the app register its app id with WeChat again.
            mWxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    mWxApi.registerApp("YOUR_WX_APP_ID");
                }
            };
            mWxReceiverContext = context;
            context.registerReceiver(mWxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    @Override
    public void onDestroyView() {
        // The null checks cover the case where regToWx skipped registration. Clearing both fields
        // stops a second call from unregistering twice.
        if (mWxReceiver != null && mWxReceiverContext != null) {
            mWxReceiverContext.unregisterReceiver(mWxReceiver);
            mWxReceiver = null;
            mWxReceiverContext = null;
        }
        super.onDestroyView();
    }

    /**
     * 注册到QQ上
     */
    private void regToQQ() {
        // Uses the application context from Utils.getApp(), so the instance is not tied to this
        // fragment's activity.
        mQQApi = Tencent.createInstance("YOUR_QQ_APP_ID", Utils.getApp());
    }


    /**
     * QQ登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 11101 are forwarded; the Tencent SDK then calls back into
        // mIUiListener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }


    /**
     * 发送登录请求
     */
    void onResult(String loginType, final String openID, String unionId) {
        // QQ login calls this with type "5". The presenter was given this fragment as its view in
        // onCreateViewLazy.
        sMSLoginPresenter.login(loginType, openID, unionId);
    }


    /**
     * QQ登录回调监听
     */
    private class BaseIUiListener implements IUiListener {
        @Override
        public void onComplete(Object obj) {
            // A missing openid, access_token or expires_in key throws JSONException, which is only
            // printed and shows the user no message.
            JSONObject jsonObject = (JSONObject) obj;
            try {
                final String openID = jsonObject.getString("openid");
                final String access_token = jsonObject.getString("access_token");
                final String expires_in = jsonObject.getString("expires_in");
                // Setting the openid and token on mQQApi first is what makes getQQToken return a
                // token that the union-id lookup can use.
                mQQApi.setOpenId(openID);
                mQQApi.setAccessToken(access_token, expires_in);
                QQToken mQQToken = mQQApi.getQQToken();

                UnionInfo unionInfo = new UnionInfo(getActivity(), mQQToken);
                unionInfo.getUnionId(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        try {
                            // A null response ends the flow with no toast and no login request.
                            if (response == null) return;
                            final String unionId = jsonObject.getString("unionid");
                            // Both ids reach the presenter only after this second asynchronous
                            // call succeeds.
                            onResult("5", openID, unionId);
                        } catch (Exception e) {
                            // Any failure reading unionid logs out of QQ, then shows a toast and
                            // logs the response.
                            mQQApi.logout(Utils.getApp());
                            ToastUtils.showLong("登录失败 " + e.getMessage());
                            LogUtils.e("登录失败: ", response.toString());
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        ToastUtils.showLong("登录失败: " + uiError.errorMessage);
                        LogUtils.e("unionInfo onError ", uiError.errorMessage);
                    }

                    // Cancelling the union-id lookup is silent, unlike cancelling the QQ login
                    // itself, which shows a toast.
                    @Override
                    public void onCancel() {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showLong("登录失败: " + uiError.errorMessage);
            LogUtils.e("BaseIUiListener onError ", uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong("登录取消");
        }
    }


    /**
     * Click span for the agreement text: type 0 opens RuleTwActivity with type "1", type 1 with
     * type "11", and any other type does nothing.
     */
    private class TextClick extends ClickableSpan {
        int type = 0;

        public TextClick(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (type == 0) {
                Intent intent = new Intent(getActivity(), RuleTwActivity.class);
                intent.putExtra("type", "1");
                getActivity().startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(getActivity(), RuleTwActivity.class);
                intent.putExtra("type", "11");
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Applied to every span, so all three ranges share the color and underline.
            ds.setColor(Color.parseColor("#E92E48"));
            ds.setUnderlineText(true);
        }
    }

}
