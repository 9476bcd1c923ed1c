package com.evnodex.banni.view.mine.setting.youthmodel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;

/**
 * Sets the youth-mode password: four digits, entered twice. When both entries match, the password
 * is stored in ACache under "youth_password" (which is what turns youth mode on at the next
 * start) and YouthOnOpenActivity takes over; a mismatch starts over.
 */
public class YouthMPassWordActivity extends BaseAppCompatActivity {

    /**
     * ACache key of the youth-mode password; youth mode is on while it is set.
     */
    static final String KEY_YOUTH_PASSWORD = "youth_password";

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_title_line)
    View mTvTitleLine;
    @BindView(R.id.inputcode_editlinear)
    PinEntryEditText mInputcodeEditlinear;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;

    private TextView tvHint;
    /**
     * The first entry, or null while it is still being asked for.
     */
    private String firstPassword;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_youth_m_pass_word;
    }

    @Override
    protected void initializeView() {
        mTvTitle.setText("设置密码");
        mTvTitleRight.setVisibility(View.GONE);
        mTvTitleLine.setVisibility(View.INVISIBLE);
        tvHint = findViewById(R.id.tv_youth_password_hint);
        mInputcodeEditlinear.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                onPasswordEntered(str.toString());
            }
        });
        askFirst();
    }

    private void askFirst() {
        firstPassword = null;
        tvHint.setText("请设置4位数字密码");
        clearPin();
    }

    private void onPasswordEntered(String password) {
        if (firstPassword == null) {
            firstPassword = password;
            tvHint.setText("请再次输入密码确认");
            clearPin();
        } else if (firstPassword.equals(password)) {
            ACache.get(getApplicationContext()).put(KEY_YOUTH_PASSWORD, password);
            ToastUtils.showShort("青少年模式已开启");
            startActivity(new Intent(this, YouthOnOpenActivity.class));
            finish();
        } else {
            ToastUtils.showShort("两次输入的密码不一致，请重新设置");
            askFirst();
        }
    }

    /**
     * Empties the field after the listener has returned, so the widget finishes its own handling
     * of the last digit first.
     */
    private void clearPin() {
        mInputcodeEditlinear.post(new Runnable() {
            @Override
            public void run() {
                if (mInputcodeEditlinear != null) {
                    mInputcodeEditlinear.setText("");
                }
            }
        });
    }
}
