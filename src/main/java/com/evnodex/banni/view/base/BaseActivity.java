/*
 * Base activity that fixes the setup order in onCreate: set the subclass layout, bind ButterKnife
 * views, build the loading dialog, draw the status bar, then call initTitle, initView, initData
 * and initListener in that order. Every hook can therefore use bound views and qmuiTipDialog.
 */
package com.evnodex.banni.view.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Qmui加载动画
     */
    public QMUITipDialog qmuiTipDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is set.
        unbinder = ButterKnife.bind(this);//activity中的控件与ButterKnife绑定
        initQmuiTipDialog();
        //透明状态栏
        initUltimateBar();
        initTitle();
        initView();
        initData();
        initListener();
    }

    private void initUltimateBar() {
        UltimateBar.Companion.with(this)
                .statusDark(true)  // 支持状态栏黑色
                .create()
                .drawableBar(); // 在状态栏区域绘制一个 drawable，即透明状态栏这个 drawable
    }

    public abstract int getLayoutId();

    public abstract void initTitle();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Qmui提示框加载动画
     */
    private void initQmuiTipDialog() {
        // Built here but not shown; the loading spinner appears only when code calls show on it.
        qmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }
}
