package com.evnodex.banni.view.mine.about;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;

/**
 * About the app: logo, name and version, and the user agreement (rule type "1") and privacy
 * policy (rule type "11") pages, both shown by RuleTwActivity.
 */
public class AboutUsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initializeView() {
        setTitle("关于伴你");
        TextView tvVersion = findViewById(R.id.tv_about_version);
        tvVersion.setText("版本号 V" + com.blankj.utilcode.util.AppUtils.getAppVersionName());
        findViewById(R.id.rl_about_agreement).setOnClickListener(this);
        findViewById(R.id.rl_about_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, RuleTwActivity.class);
        intent.putExtra(RuleTwActivity.TYPE, view.getId() == R.id.rl_about_agreement ? "1" : "11");
        startActivity(intent);
    }
}
