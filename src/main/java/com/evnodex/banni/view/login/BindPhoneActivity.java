/*
 * Lets the user enter a phone number and move on to code verification, either to bind the number
 * or, in mode 3, to verify it. initializeData reads the mode from the launching intent and
 * retitles the screen for mode 3. initializeView installs a watcher that shows the clear icon and
 * enables next-step only for a valid mobile number. onClick passes the number and mode to
 * VerificationCodeActivity and closes this screen.
 */
package com.evnodex.banni.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;

/**
 * 绑定手机号&手机号验证
 */
public class BindPhoneActivity extends BaseAppCompatActivity {

    @BindView(R.id.editPhoneNum)
    EditText editPhoneNum;
    @BindView(R.id.ivClean)
    ImageView ivClean;
    @BindView(R.id.stvNextStep)
    SuperTextView stvNextStep;
    @BindView(R.id.tvMainTitle)
    TextView mTvMainTitle;
    @BindView(R.id.tvSubtitle)
    TextView mTvSubtitle;
    @BindView(R.id.viewDivider)
    View mViewDivider;

    /**
     * Mode from the "LoginIntentType" extra, or -1 when that extra is absent; it is forwarded
     * unchanged to the next screen.
     */
    private int intentFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initializeData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentFlag = intent.getIntExtra("LoginIntentType", -1);

            // 3: 验证手机号模式
            if (intentFlag == 3) {
                // Only mode 3 retitles the screen; any other value, including -1, keeps the titles
                // from the layout.
                mTvMainTitle.setText("验证手机号");
                mTvSubtitle.setText("为了保障您的账号安全，请验证您的手机号");
            }
        }
    }

    @Override
    protected void initializeView() {
        editPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and disables the button; returning early skips
                // the format check.
                if (StringUtils.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.INVISIBLE);
                    changeNextStepButtonState(false);

                    return;
                }

                ivClean.setVisibility(View.VISIBLE);
                // Any non-empty text shows the clear icon, but the button is enabled only for an
                // exact mobile number, so typing "123" shows the icon while the button stays
                // disabled.
                if (RegexUtils.isMobileExact(s.toString())) {
                    changeNextStepButtonState(true);
                } else {
                    changeNextStepButtonState(false);
                }
            }
        });
    }

    /**
     * Switches both the enabled flag and the look together: enabled uses a gradient from #F83C57
     * to #FFAE6D with white text, disabled a translucent grey fill with grey text.
     */
    private void changeNextStepButtonState(boolean state) {
        if (state) {
            stvNextStep.setEnabled(true);
            stvNextStep.setShaderStartColor(Color.parseColor("#F83C57"));
            stvNextStep.setShaderEndColor(Color.parseColor("#FFAE6D"));
            stvNextStep.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stvNextStep.setEnabled(false);
            stvNextStep.setShaderStartColor(Color.parseColor("#30BBBBBB"));
            stvNextStep.setShaderEndColor(Color.parseColor("#30BBBBBB"));
            stvNextStep.setTextColor(Color.parseColor("#808080"));
        }
    }

    @OnClick({R.id.ivBack, R.id.ivClean, R.id.stvNextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.ivClean:
                // Clearing the text fires the watcher, which then hides this icon and disables the
                // next-step button.
                editPhoneNum.setText("");
                break;
            case R.id.stvNextStep:
                Bundle bundle = new Bundle();
                bundle.putInt("LoginIntentType", intentFlag);
                bundle.putString("PhoneNum", editPhoneNum.getText().toString());
                // The next screen gets the mode under the same "LoginIntentType" key plus the
                // typed number as "PhoneNum"; this screen then finishes, so going back skips it.
                ActivityUtils.startActivity(bundle, VerificationCodeActivity.class);
                ActivityUtils.finishActivity(this);

                break;
            default:
                break;
        }
    }
}
