/*
 * Shows the youth-mode introduction screen; tapping its open button moves on to the password
 * screen and closes this one.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;

public class YouthModelActivity extends BaseAppCompatActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_title_line)
    View mTvTitleLine;
    @BindView(R.id.stv_open)
    SuperTextView mStvOpen;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_youth_model;
    }

    @Override
    protected void initializeView() {
        mTvTitle.setText("青少年模式");
        mTvTitleLine.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which must already have set the content view, or the
        // required views cannot be found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.stv_open)
    public void onViewClicked() {
        Intent intent = new Intent(this, YouthMPassWordActivity.class);
        startActivity(intent);
        // Finishing here keeps this screen out of the back stack, so leaving the password screen
        // does not return to it.
        finish();
    }
}
