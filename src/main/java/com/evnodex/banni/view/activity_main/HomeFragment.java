/*
 * Builds the home screen: a search button and two tabs bound to a ViewPager that shows a
 * recommendation page and a followed page. onCreateViewLazy inflates the layout, fills the titles
 * and a placeholder list, then calls tab_change to attach the pager adapter and the custom tab
 * views. The adapter takes its page count from mFragments and its titles from mTitles, but creates
 * its own page fragments. After onCreate has run, becoming visible posts a MessageEvent on the
 * default EventBus.
 */
package com.evnodex.banni.view.activity_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.MessageEvent;
import com.evnodex.banni.ui.SimpleCardFragment;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.utils.ViewFindUtils;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.index.AttentionFragment;
import com.evnodex.banni.view.index.HomePageFragment;
import com.evnodex.banni.view.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//主界面，首页这个模块
public class HomeFragment extends LazyFragment {
    private TabLayout mTablayout;
    private List<String> mTitles;
    /**
     * Only its size is used, by MyPagerAdapter.getCount; the SimpleCardFragment instances stored
     * here are not the pages the pager shows.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ViewPager vp_3;
    private View mDecorView;
    /**
     * setUserVisibleHint can be called before onCreate, so this flag keeps it from posting events
     * until onCreate has set it.
     */
    private boolean isCreate = false;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view=inflater.inflate(R.layout.fragment_index,null);
        mTablayout = view.findViewById(R.id.frg_home_tablayout);
        mTitles = new ArrayList<>();
        mTitles.add("推荐");
        mTitles.add("关注");
        setContentView(view);//頁面加载完畢
        // One entry per title, so getCount (mFragments.size()) equals mTitles.size(), which is 2;
        // getPageTitle indexes mTitles with the same positions.
        mFragments.clear();
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance("Switch ViewPager " + title));
        }
        // Must be set before tab_change, which looks up the ViewPager inside this view.
        mDecorView=view;
        tab_change();
        view.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }
    /**
     * Pager adapter that serves the two page fragments; each one is created on first request and
     * cached in a field, so later calls for the same position return the same instance.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private HomePageFragment recommFragment;//推荐
        private AttentionFragment attentionFragment;//关注

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {// position 從0开始计数
            if (position == 0) {
                if (recommFragment == null) {
                    recommFragment = new HomePageFragment();
                }
                return recommFragment;
            } else if(1 == position) {
                if (null == attentionFragment) {
                    attentionFragment = new AttentionFragment();
                }
                return attentionFragment;
            }
            // Reached only for positions other than 0 and 1; with getCount at 2 the pager asks
            // only for those two.
            return null;
        }
    }
    /**
     * TabLayout tab切换
     */
    private void tab_change() {
        for (int i = 0; i < mTitles.size(); i++) {//添加这两个tab文字
            mTablayout.addTab(mTablayout.newTab());
        }
        vp_3 = (ViewPager)ViewFindUtils.find(mDecorView,R.id.vp_2);
        mTablayout.setupWithViewPager(vp_3, false);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        vp_3.setAdapter(adapter);
        //默认展示哪个
        vp_3.setCurrentItem(0);
        // Replaces each tab's content with a view built by MethodUtils.makeTabView from the title
        // at index i at size 16; getTabAt(i) relies on a tab existing for every title.
        for (int i = 0; i < mTitles.size(); i++) {
            mTablayout.getTabAt(i).setCustomView(MethodUtils.makeTabView(getContext(), mTitles, i, 16));
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's own layout and text view are resized at 16, while
                // onTabUnselected shrinks the tab back through setUncheckWH at 14.
                RelativeLayout relativelayout = (RelativeLayout) tab.getCustomView().findViewById(R.id.tablayout_view);
                TextView textview = (TextView) tab.getCustomView().findViewById(R.id.tablayout_textview);

                MethodUtils.setWithandHeight(getContext(), 16, textview, relativelayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodUtils.setUncheckWH(tab, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Posts MessageEvent("100") each time the fragment becomes visible, but only once onCreate has
     * set isCreate.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //要确保该fragment的view以及创建完毕，有些时候disFragment不会走onCreate（）方法，
        if (!isCreate) {
            return;
        }
        if (isVisibleToUser) {//这个点击的程序处于正在运行的fragment
            EventBus.getDefault().post(new MessageEvent("100"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

}
