/*
 * Hosts the login screen: a ViewPager with two pages, password login and SMS login, tied to a
 * SlidingTabLayout, plus a user agreement dialog that appears on the first launch only. onCreate
 * must run first, because it sets vp and mViewPagerAdapter, which onResume, onActivityResult and
 * getPageFragment all use. Results from outside reach the page on view. onResume passes a
 * third-party login result stored in shared preferences, and onActivityResult passes activity
 * results. Both go through getPageFragment, which asks the fragment manager for the live page
 * fragment.
 */
package com.evnodex.banni.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.ui.SimpleCardFragment;
import com.evnodex.banni.utils.ViewFindUtils;
import com.evnodex.banni.widget.dialog.UserAgreementDialog;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity  implements OnTabSelectListener {
    private View mDecorView;
    private Context mContext = this;
    private SegmentTabLayout segmentTabLayout;
    private MyPagerAdapter mViewPagerAdapter;
    /**
     * Only its size is read, by getCount, which gives one page per title. The pages actually
     * displayed come from getItem.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles by page index: index 0 is the password page and 1 the SMS page, matching the
     * positions handled in getItem.
     */
    private final String[] mTitles = {"密码登录","验证码登录"};
    private ViewPager vp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login,null);
        setContentView(view);


        // Sets up the status bar with dark icons through the UltimateBar builder before the pager
        // is built.
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .create().
                drawableBar();

        // Adds one entry per title, so mFragments.size(), and with it the page count, is 2.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }

        //1.获取顶级控件
        View decodeView = getWindow().getDecorView();
        //2.注入
        vp = ViewFindUtils.find(decodeView, R.id.vp_2);
        //填充adapter
        mViewPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is kept in a field because getPageFragment must query the same adapter
        // instance the pager uses.
        vp.setAdapter(mViewPagerAdapter);
        //填充vp,获取indicator
        SlidingTabLayout indicator = ViewFindUtils.find(decodeView, R.id.slidingTabLayout);
        //指定indicator
        indicator.setViewPager(vp);

        // 本地用户协议弹窗处理
        UserAgreementDialog userAgreementDialog = new UserAgreementDialog(this);
        boolean notFirstTimeLogin = SPUtils.getInstance().getBoolean("notFirstTimeLogin");
        // On the first launch the flag is absent, so the default false picks the else branch. The
        // dialog is shown and the flag is saved as true, so every later launch takes the dismiss
        // branch instead.
        if(SPUtils.getInstance().getBoolean("notFirstTimeLogin",false)) {
            userAgreementDialog.dismiss();
        }else {
            userAgreementDialog.show();
            SPUtils.getInstance().put("notFirstTimeLogin", true);
        }
        // Set on the same instance after show, so it still applies: taps outside the dialog do not
        // close it.
        userAgreementDialog.setCanceledOnTouchOutside(false);
    }

    private void tab_change() {
        final ViewPager viewPager = ViewFindUtils.find(mDecorView,R.id.vp_2);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        segmentTabLayout.setTabData(mTitles);

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(1);
    }

    /**
     * Pager adapter for the two login pages. getCount, getPageTitle and getItem all index by
     * position 0 or 1.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Cached per adapter instance, so repeated getItem calls for a position return the same
         * fragment.
         */
        private PasswordLoginFragment passwordLoginFragment;
        private SMSLoginFragment sMSLoginFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Equals mTitles.length, 2, because onCreate adds one entry per title.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * Each fragment is cached after it is first made. A new adapter has an empty cache, so
         * it would create fresh, unattached fragments.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if(passwordLoginFragment == null) {
                    passwordLoginFragment = new PasswordLoginFragment();
                }
                return  passwordLoginFragment;
            } else if (1 == position) {
                if(sMSLoginFragment == null) {
                    sMSLoginFragment = new SMSLoginFragment();
                }
                return sMSLoginFragment;
            }
            // Not reached while getCount is 2. Any other position would hand the pager a null
            // fragment.
            return null;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Shows the position as a short toast, e.g. "onTabSelect&position--->1" for the second
        // tab.
        Toast.makeText(mContext, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(mContext, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // 登录页屏蔽返回键
    }

    // resume中校验result
    @Override
    protected void onResume() {
        super.onResume();
        final SPUtils sharedPreferences = SPUtils.getInstance();
        // The flag is cleared before the result is used, so a stored result is forwarded once and
        // not on every resume.
        if (sharedPreferences.getBoolean("isResult", false)) {
            sharedPreferences.put("isResult", false);
            // The result comes from the preference keys accountType, openId and unionId. The
            // openId value is passed in the second argument, named wxAppId.
            String accountType = sharedPreferences.getString("accountType");
            String wxAppId = sharedPreferences.getString("openId");
            String wxUnionId = sharedPreferences.getString("unionId");

            // 获取当前fragment
            int currentPosition = vp.getCurrentItem();
            // Uses the fragment manager's instance for the visible page, so the result reaches the
            // same fragment the user is looking at.
            Fragment fragment = getPageFragment(currentPosition);
            // Only the two known page types receive the result. Any other fragment leaves it
            // unused, and the flag has already been cleared.
            if (fragment instanceof PasswordLoginFragment) {
                final PasswordLoginFragment fragmentTemp = (PasswordLoginFragment) fragment;
                fragmentTemp.onResult(accountType, wxAppId, wxUnionId);
                LogUtils.d("onResult: PasswordLoginFragment");
            } else if (fragment instanceof SMSLoginFragment){
                final SMSLoginFragment fragmentTemp = (SMSLoginFragment) fragment;
                fragmentTemp.onResult(accountType, wxAppId, wxUnionId);
                LogUtils.d("onResult: SMSLoginFragment");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.d("LoginActivity onActivityResult");
        // Passes the result to the page on view before the default handling in super. The page
        // decides by request code what to do, as PasswordLoginFragment does in its own
        // onActivityResult.
        int currentPosition = vp.getCurrentItem();
        Fragment fragment = getPageFragment(currentPosition);
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps instantiateItem in startUpdate and finishUpdate, the order the pager adapter protocol
     * expects, so any transaction it opens is committed. A FragmentPagerAdapter first looks up an
     * existing fragment by tag in the fragment manager and calls getItem only when none exists.
     * That is why this returns the attached page rather than a fresh fragment.
     */
    private Fragment getPageFragment(int position) {
        mViewPagerAdapter.startUpdate(vp);
        Fragment fragment = (Fragment) mViewPagerAdapter.instantiateItem(vp, position);
        mViewPagerAdapter.finishUpdate(vp);
        return fragment;
    }
}
