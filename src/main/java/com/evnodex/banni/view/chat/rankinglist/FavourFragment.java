/*
 * Builds, on first lazy creation, a three-page pager of ranking screens with a tab bar above it.
 * onCreateViewLazy inflates and binds the layout, then init fills the tab titles, gives the pager
 * its adapter and calls initMagicIndicator. That method builds the tab navigator and binds it to
 * the pager, so tab taps and swipes stay in step. The pager's page count comes from mFragments,
 * while the pages it shows are created in MyPagerAdapter.getItem; mTitles supplies both the page
 * titles and the tab labels.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnodex.banni.R;
import com.evnodex.banni.ui.SimpleCardFragment;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.widget.view.CustomerViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class FavourFragment extends LazyFragment {
    /**
     * Its size sets the pager's page count. The SimpleCardFragment entries stored here are never
     * handed to the pager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;
    @BindView(R.id.frg_favour_viewpager)
    CustomerViewPager mViewpager;
    /**
     * Binding handle returned by ButterKnife.bind for this fragment's view.
     */
    Unbinder unbinder;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_favour, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        // init needs mViewpager, so it must run after the ButterKnife.bind above.
        init();
    }

    private void init() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Title order must match the positions handled in MyPagerAdapter.getItem: day, week,
        // total.
        mTitles.add("日榜");
        mTitles.add("周榜");
        mTitles.add("总榜");

        // One placeholder per title, keeping mFragments.size() equal to the number of titles,
        // which is 3.
        for (String mTitle : mTitles) {
            SimpleCardFragment cardFragment = SimpleCardFragment.getInstance(mTitle);
            mFragments.add(cardFragment);
        }

        // Uses the child fragment manager, so the pages belong to this fragment.
        FragmentPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // The pager has its adapter before the indicator is bound to it, so the indicator can
        // follow the pager's pages.
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.fav_magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the titles, with zero if they are not yet created.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F83C57"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab switches the pager; ViewPagerHelper.bind moves the tab
                        // highlight for swipes.
                        mViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The highlight is a pill one dp smaller than the bar on each edge. With a 90 px
                // bar and 3 px per dp: border 3, line height 84, radius 42, and offset 3 from the
                // bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FFD262"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Each page fragment is created once per adapter and then reused for its position.
         */
        private FavourDayFragment mDayFragment;
        private FavourWeekFragment mWeekFragment;
        private FavourTotalFragment mTotalFragment;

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
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to the day, week and total ranking fragments. Any other
            // position returns null, but getCount of 3 keeps the pager from asking for one.
            if (position == 0) {
                if (mDayFragment == null) {
                    mDayFragment = new FavourDayFragment();
                }
                return mDayFragment;
            } else if (1 == position) {
                if (mWeekFragment == null) {
                    mWeekFragment = new FavourWeekFragment();
                }
                return mWeekFragment;
            } else if (2 == position) {
                if (mTotalFragment == null) {
                    mTotalFragment = new FavourTotalFragment();
                }
                return mTotalFragment;
            }
            return null;
        }

    }

}
