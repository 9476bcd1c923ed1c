/*
 * Wallet screen. On start it reads the cached logged-in user and asks the presenter for that
 * user's info by id. When the presenter reports success, it builds two or three MyWalletFragment
 * pages into a pager tied to the tab strip. The presenter also drives the loading dialog and error
 * toasts through the MyWalletActivityView callbacks.
 */
package com.evnodex.banni.view.mine.mywallet;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.adapter.MyWalletPagerAdapter;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.mine.mywallet.activity_my.fragment.MyWalletFragment;
import com.evnodex.banni.view.mine.mywallet.presenter.MyWalletActivityPresenter;
import com.evnodex.banni.view.mine.mywallet.presenter.MyWalletActivityPresenterImpl;
import com.evnodex.banni.widget.dialog.LoadingViewDialog;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseAppCompatActivity implements MyWalletActivityView {

    @BindView(R.id.tabLayout)
    QMUITabSegment tabLayout;
    @BindView(R.id.viewPager)
    QMUIViewPager viewPager;

    private MyWalletActivityPresenter mPresenter;
    private LoadingViewDialog loadingViewDialog;

    /**
     * Pages are kept in tab order. The list starts empty and is only appended to in onSuccess, so
     * each call adds pages onto those already present.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initializeView() {
        setTitle("我的钱包");
        // Tab text is black when unselected and red when selected, with the drawable indicator
        // marking the current tab.
        tabLayout.setDefaultNormalColor(ColorUtils.getColor(R.color.colorBlack));
        tabLayout.setDefaultSelectedColor(ColorUtils.getColor(R.color.colorRed));
        tabLayout.setIndicatorDrawable(ResourceUtils.getDrawable(R.drawable.drawable_tab_indicator));
    }

    @Override
    protected void initializeData() {
        mPresenter = new MyWalletActivityPresenterImpl(this);
        // Requires a LoginDatas object cached under the key "uri_user" before this screen opens,
        // because its getRet().getId() is read straight away.
        LoginDatas userInfo = (LoginDatas) ACache.get(Utils.getApp()).getAsObject("uri_user");
        mPresenter.obtainUserInfo(userInfo.getRet().getId());
    }

    /**
     * 获取成功后展示前两个页面；
     * isVisibility为true时再额外展示第三个页面
     *
     * @param isVisibility 是否展示第三个页面
     */
    @Override
    public void onSuccess(boolean isVisibility) {
        // Pages 0 and 1 are always added and page 2 only when isVisibility is true. For example,
        // false gives a pager of two tabs and true gives three.
        fragmentList.add(MyWalletFragment.getInstance(0));
        fragmentList.add(MyWalletFragment.getInstance(1));
        if (isVisibility) {
            fragmentList.add(MyWalletFragment.getInstance(2));
        }

        // A limit of 3 covers the largest possible page count, so every page stays alive once
        // created instead of being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(3);
        MyWalletPagerAdapter adapter = new MyWalletPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // Runs after setAdapter so the tab strip builds its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading() {
        // Each showLoading creates a new dialog, and hideLoading closes only the newest one.
        // hideLoading needs showLoading to have run first, because the field starts null.
        loadingViewDialog = new LoadingViewDialog(this, R.style.MyDialog1);
        loadingViewDialog.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        loadingViewDialog.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong(e.getMessage());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_my_wallet;
    }
}
