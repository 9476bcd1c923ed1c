/*
 * Collects a phone number for registration and asks the presenter to send a verification code for
 * it. Text edits, checkbox changes and presenter messages all rerun afterTextChanged, which sets
 * the getCodeButtonStatus flag and the button's fill color. onClickGetCode reads that flag, checks
 * the number's format and clears the flag when it sends. The presenter is given this activity as
 * its view, and the rule text holds clickable spans that open rule pages.
 */
package com.evnodex.banni.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.presenter.login.RegisterPhonenumPresenter;
import com.evnodex.banni.presenter.login.RegisterPhonenumPresenterImp;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPhonenumActivity extends Activity implements RegisterPhonenumActivityView {
    @BindView(R.id.edit_phonenum)
    EditText editPhonenum;
    @BindView(R.id.get_code_button)
    TextView getCodeButton;
    @BindView(R.id.clear_phonenum_button)
    ImageView clearPhonenum;
    @BindView(R.id.cbRule)
    CheckBox cbRule;
    @BindView(R.id.tvRule)
    TextView tvRule;
    /**
     * Set by afterTextChanged from the current text and checkbox; onClickGetCode ignores taps
     * while it is false and clears it once a code request goes out.
     */
    Boolean getCodeButtonStatus = false;
    private SimpleDatas simpleDatas;
    RegisterPhonenumPresenter registerPhonenumPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.register_phonenum_activity, null);
        setContentView(contentView);
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .create()
                .drawableBar();

        // Binding searches the window's decor view, so it must follow setContentView; the checkbox
        // listener and span setup below use the bound fields.
        ButterKnife.bind(this);
        registerPhonenumPresenter = new RegisterPhonenumPresenterImp(this);

        // The checkbox gate is the one in afterTextChanged, so typing does not re-enable the
        // button while the rule box is unchecked.
        cbRule.setOnCheckedChangeListener(
                (buttonView, isChecked) -> afterTextChanged(editPhonenum.getText()));

        // Offsets index this 17-character text with exclusive ends: 2 to 10 is the first bracketed
        // title, 10 to 11 the '&', and 11 to 17 the second bracketed title.
        SpannableStringBuilder ssb = new SpannableStringBuilder("同意《伴你注册协议》&《隐私协议》");
        ssb.setSpan(new TextClick(0), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置span成为一个可点击的对象，并且加上声明的事件
        // Type -1 matches neither branch in TextClick.onClick, so the '&' is drawn as a link but a
        // tap on it does nothing.
        ssb.setSpan(new TextClick(-1), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置span成为一个可点击的对象，并且加上声明的事件
        ssb.setSpan(new TextClick(1), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置span成为一个可点击的对象，并且加上声明的事件

        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the spans
        // are only styled.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        tvRule.setText(ssb);

    }

    @OnClick(R.id.clear_phonenum_button)
    public void onClearPhonenumClick(final View v) {
        editPhonenum.setText("");
        clearPhonenum.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(value = R.id.edit_phonenum, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(final Editable s) {
        Log.e("TAG", "afterTextChanged , s = " + s);
        // setColor changes this shape's fill in place, showing enabled as #FF71A0 and disabled as
        // #CCCCCC.
        GradientDrawable bgShape = (GradientDrawable) getCodeButton.getBackground();
        if (TextUtils.isEmpty(editPhonenum.getText())) {
            clearPhonenum.setVisibility(View.INVISIBLE);
        } else {
            clearPhonenum.setVisibility(View.VISIBLE);
        }
        // Non-empty text with the rule box checked enables the button; format is checked only on click.
        if (!TextUtils.isEmpty(editPhonenum.getText()) && cbRule.isChecked()){
            getCodeButton.setText("获取验证码");
            bgShape.setColor(Color.parseColor("#FF71A0"));
            getCodeButtonStatus = true;
        } else {
            getCodeButton.setText("获取验证码");
            bgShape.setColor(Color.parseColor("#CCCCCC"));
            getCodeButtonStatus = false;
        }

    }

    @OnClick(R.id.get_code_button)
    public void onClickGetCode(final View v) {
        GradientDrawable bgShape = (GradientDrawable) getCodeButton.getBackground();
        final Pattern CommPattern = Pattern.compile("^1\\d{10}$");
        final Matcher CommonMatcher = CommPattern.matcher(editPhonenum.getText().toString());
        if (!getCodeButtonStatus) {
            return;
        }
        // The button is greyed but the flag stays true, so the next tap checks the format again
        // without any edit.
        if (!CommonMatcher.matches()) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
            bgShape.setColor(Color.parseColor("#CCCCCC"));
        } else {
            bgShape.setColor(Color.parseColor("#CCCCCC"));
            // Clearing the flag blocks repeat sends until afterTextChanged runs again, as
            // toastMessage does.
            getCodeButtonStatus = false;
            registerPhonenumPresenter.sendVertifyCode("" + editPhonenum.getText().toString());
        }
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton(final View v) {
        finish();
    }

    @Override
    public void toastMessage(final String message) {
        // Recomputing first re-enables the button after a send, provided text is present and the
        // box is checked.
        afterTextChanged(editPhonenum.getText());
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToVerifyCode() {
        final Intent intent = new Intent(this, VerifyCodeActivity.class);
        // The typed number goes under "phonenum" and the marker "register_phonenum" under
        // "to_verify_code"; this activity is not finished, so it stays on the back stack.
        intent.putExtra("phonenum", "" + editPhonenum.getText().toString());
        intent.putExtra("to_verify_code", "register_phonenum");
        Log.e("手机号：", "" + editPhonenum.getText().toString());
        startActivity(intent);
    }

    @Override
    public void alertAppUpdateDialog() {

    }

    /**
     * Its type picks the page: 0 opens RuleTwActivity with type "1", 1 opens it with type "11",
     * and any other value does nothing on tap.
     */
    private class TextClick extends ClickableSpan {
        int type = 0;

        public TextClick(int type) {
            super();
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            //点击事件处理
            if (type == 0) {
                Intent intent = new Intent(RegisterPhonenumActivity.this, RuleTwActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            } else if (type == 1) {
                Intent intent = new Intent(RegisterPhonenumActivity.this, RuleTwActivity.class);
                intent.putExtra("type","11");
                startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Every span passes through here, including the -1 one, so all three ranges are drawn
            // in #E92E48 and underlined after the default link styling.
            super.updateDrawState(ds);
            //更改样式
            ds.setColor(Color.parseColor("#E92E48"));
            ds.setUnderlineText(true);

        }
    }

}
