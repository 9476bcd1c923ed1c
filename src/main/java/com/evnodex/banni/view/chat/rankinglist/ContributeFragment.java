/*
 * Hosts three ranking tabs in a ViewPager with a MagicIndicator tab strip above it. LazyFragment
 * calls onCreateViewLazy, which inflates and binds the layout and then runs init; init fills the
 * titles, sets the pager adapter and builds the indicator, which reads mTitles and drives
 * mViewpager. MyPagerAdapter creates each tab fragment on first request and reuses it afterwards.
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

public class ContributeFragment extends LazyFragment {

    /**
     * Tab labels in page order; the indicator and the adapter both index into it by position.
     */
    private List<String> mTitles;

    /**
     * Its size sets the pager's page count; the pages actually shown come from
     * MyPagerAdapter.getItem.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    Unbinder unbinder;
    @BindView(R.id.frg_contr_viewpager)
    CustomerViewPager mViewpager;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated without a parent; setContentView then attaches it to this fragment.
        View view_contribution = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_contribution, null);
        // Binding must happen before init, since init calls methods on mViewpager.
        unbinder = ButterKnife.bind(this, view_contribution);
        setContentView(view_contribution);
        init();
    }

    private void init() {
        mTitles = new ArrayList<>();
        // Recreated on each init, so a repeated lazy creation does not double the page count.
        mFragments = new ArrayList<>();
        mTitles.add("日榜");
        mTitles.add("周榜");
        mTitles.add("总榜");
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        // The adapter uses the child fragment manager so the tabs are nested in this fragment.
        mViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // findViewById works here only because setContentView ran first in onCreateViewLazy.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.contri_magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking before init has filled the titles.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F83C57"));
                // The captured index makes each tab switch the pager to its own page.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line fills the navigator except one dp at top and bottom: with a 90 px
                // navigator and a 3 px dp, the line is 84 px high, rounded with radius 42 and
                // offset 3 px.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FFD262"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }

    /**
     * Holds the three tab fragments lazily, creating each on its first getItem call and returning
     * the same instance afterwards.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private ContributeDayFragment mDayFragment;
        private ContributeWeekFragment mWeekFragment;
        private ContributionTotalFragment mTotalFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three entries, one per title, so getItem is only asked for positions 0 to 2.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (mDayFragment == null) {
                    mDayFragment = new ContributeDayFragment();
                }
                return mDayFragment;
            } else if (1 == position) {
                if (mWeekFragment == null) {
                    mWeekFragment = new ContributeWeekFragment();
                }
                return mWeekFragment;
            } else if (2 == position) {
                if (mTotalFragment == null) {
                    mTotalFragment = new ContributionTotalFragment();
                }
                return mTotalFragment;
            }
            // Reached only for positions outside 0 to 2.
            return null;
        }
    }
}
