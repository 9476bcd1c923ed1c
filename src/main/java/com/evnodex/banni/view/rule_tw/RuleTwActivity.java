/*
 * Rule page: reads a rule type from the launching intent, shows its title, and asks the presenter
 * for the rule text, which arrives back through the RuleTwActivityView callbacks. The content is
 * HTML rendered in a WebView. A single loading dialog is created lazily, reused, and cancelled
 * when the activity stops.
 */
package com.evnodex.banni.view.rule_tw;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.R;
import com.evnodex.banni.presenter.rule_tw.RuleTwActivityPresenter;
import com.evnodex.banni.presenter.rule_tw.RuleTwActivityPresenterImpl;
import com.evnodex.banni.utils.AppUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class RuleTwActivity extends AppCompatActivity implements RuleTwActivityView {
    private static final String TAG = RuleTwActivity.class.getSimpleName();
    /**
     * Intent extra key; the screen loads nothing unless this extra is present.
     */
    public static final String TYPE = "type";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;
    private RuleTwActivityPresenter mPresenter;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_tw);
        ButterKnife.bind(this);
        mPresenter = new RuleTwActivityPresenterImpl(this);
        initializeView();
    }

    private void initializeView() {
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra(TYPE);
            if (type != null) {
                // The title comes from mapping the type through AppUtils, while the raw type is
                // what the presenter receives.
                String ruleTypeValue = AppUtils.getRuleTypeValue(type);
                tvTitle.setText(ruleTypeValue);
                mPresenter.obtainRuleContent(type);
            }
        }
    }


    @Override
    public void showLoading(boolean bShow) {
        if (bShow) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            if (loadingDialog == null) {
                // Built only on first use and kept for later calls, so repeated show requests
                // reuse one dialog.
                loadingDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("数据获取中...")
                        .create();
            }
            loadingDialog.show();
        }
    }

    @Override
    public void showContent(String text) {
        Log.d(TAG, text);
        // A null base URL with an HTML mime type renders the returned string directly as a page in
        // UTF-8.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a dialog still showing when the activity leaves the screen, so it is not left
        // attached to a stopped window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }
}
