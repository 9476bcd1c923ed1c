/*
 * Base activity that sets the layout a subclass names, picks the status bar style, binds a shared
 * title text and back button with ButterKnife, and then calls the subclass hooks. Every subclass
 * layout must contain tvTitle and ivBack, because the binding requires both views. It also shows
 * and hides two kinds of loading dialog, each kept in its own field so that the matching hide
 * method can reach it.
 */
package com.evnodex.banni.tools.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.widget.dialog.LoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 如果 Activity 需要继承 AppCompatActivity 控制 toolbar 或者其它效果，使用此方法
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private QMUITipDialog mLoading;

    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks views up in it, and
        // bind runs before initializeView so that subclasses can use the bound fields there.
        setContentView(getLayoutViewId());
        // A subclass overrides immersionBarEnabled to return true to take the immersionBar path;
        // by default the drawableBar path with statusDark(true) is used.
        if (immersionBarEnabled()) {
            UltimateBar.Companion.with(this).create().immersionBar();
        } else {
            UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        }

        ButterKnife.bind(this);

        initializeView();
        initializeData();
    }

    protected void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadingDialog(String msg) {
        hideLoadingDialog();
        mLoading = new LoadingDialog(this)
                .setAnimRes(R.raw.loading_anim)
                .create(false);
        mLoading.show();
    }

    /**
     * 取消加载对话框
     */
    protected void hideLoadingDialog() {
        // The null check covers a hide before any show, and isShowing skips a dialog that is
        // already gone.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showQmuiTipDialog(String msg) {
        hideQmuiTipDialog();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }

    public void hideQmuiTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            // cancel dismisses the dialog and also fires any cancel listener set on it.
            tipDialog.cancel();
        }
    }

    /** Uploads begun and not finished yet, counted by the screens that upload several files. */
    protected int pendingUploads;

    /** Counts one upload as finished; the tip dialog closes once the last one has. */
    protected void finishOneUpload() {
        if (--pendingUploads <= 0) {
            pendingUploads = 0;
            hideQmuiTipDialog();
        }
    }


    /**
     * 设定当前 Activity 绑定的布局
     *
     * @return 布局的layoutID
     */
    protected abstract int getLayoutViewId();

    protected boolean immersionBarEnabled() {
        return false;
    }

    /**
     * 初始化控件
     */
    protected abstract void initializeView();

    /**
     * 初始化数据
     */
    protected void initializeData() {
    }

    /**
     * 返回
     */
    @OnClick(R.id.ivBack)
    public void onBackClick(View view) {
        // The click is bound only to ivBack, and ActivityUtils.finishActivity then closes this
        // activity.
        if (view.getId() == R.id.ivBack) {
            ActivityUtils.finishActivity(this);
        }
    }
}
