/*
 * Shows the screen displayed while youth mode is on, reusing the intro layout with its texts,
 * image and button label rewritten. Creating it marks youth mode as open in a static flag and
 * closes any MainActivity and SettingActivity instances. Back presses are ignored, so the back key
 * does not leave this screen; its button opens the unlock password screen.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.view.mine.setting.SettingActivity;

public class YouthOnOpenActivity extends BaseAppCompatActivity {
    /**
     * Static, so it is shared by all code in the process and falls back to false whenever the
     * process restarts.
     */
    public static boolean YOUTH_MODEL_ISOPEN  = false;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_title_line)
    View mTvTitleLine;
    @BindView(R.id.youth_tv1)
    TextView mYouthTv1;
    @BindView(R.id.youth_tv2)
    TextView mYouthTv2;
    @BindView(R.id.stv_open)
    SuperTextView mStvOpen;
    @BindView(R.id.youth_tv3)
    TextView mYouthTv3;
    @BindView(R.id.iv_opened_youth)
    ImageView mIvOpenedYouth;
    @BindView(R.id.youth_ll_2)
    LinearLayout mYouthLl2;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_youth_model;
    }

    @Override
    protected void initializeView() {
        mIvBack.setVisibility(View.INVISIBLE);
        mTvTitle.setText("青少年模式");
        mTvTitleLine.setVisibility(View.INVISIBLE);

        mYouthTv3.setText("青少年模式已开启");
        // Hides the second block of the shared layout, which this state does not use.
        mYouthLl2.setVisibility(View.GONE);
        mYouthTv1.setText("在青少年模式中，您暂时未有可使用的相关功能");
        mStvOpen.setText("关闭青少年模式");
        mIvOpenedYouth.setBackground(getResources().getDrawable(R.mipmap.youth_open_umbrella));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while youth mode is on.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        YOUTH_MODEL_ISOPEN = true;
        // Closes every open instance of these two screens, so neither is left beneath this one.
        ActivityUtils.finishActivity(MainActivity.class);
        ActivityUtils.finishActivity(SettingActivity.class);
    }

    @OnClick(R.id.stv_open)
    public void onViewClicked() {
        Intent intent = new Intent(this,UnlockYMPassWordActivity.class);
        startActivity(intent);
    }
}
