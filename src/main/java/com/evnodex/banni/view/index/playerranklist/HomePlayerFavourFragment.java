/*
 * Hosts three HomeFavDatasFragment pages in a swipeable pager under a tab bar of three titles,
 * each page built with the type string "0", "1" or "2". onCreateViewLazy inflates and binds the
 * layout, hands it to setContentView and then runs init, which fills the title and page lists,
 * sets the pager adapter and builds the indicator, in that order. ViewPagerHelper links the
 * indicator and pager so taps and swipes stay in step, and onDestroyView releases the ButterKnife
 * binding.
 */
package com.evnodex.banni.view.index.playerranklist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.PlayerFavViewPagerAdapter;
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

public class HomePlayerFavourFragment extends LazyFragment {
    /**
     * Assigned in onCreateViewLazy, and unbound and set to null in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The root is inflated without a parent, so no parent layout attributes are applied to it.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_favour,null);
        unbinder= ButterKnife.bind(this,view);
        setContentView(view);
        // init runs after binding because it needs mViewpager.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding sets mViewpager back to null; nulling unbinder keeps a later call from
            // unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @BindView(R.id.frg_favour_viewpager)
    CustomerViewPager mViewpager;
    /**
     * Tab titles in order; index i labels the page at index i of mFragments.
     */
    private List<String> mTitles;
    /**
     * Page instances created once in init and passed to the pager adapter.
     */
    private List<HomeFavDatasFragment> mFragments;

    private void init(){
        mTitles=new ArrayList<>();
        mFragments=new ArrayList<>();
        mTitles.add("日榜");
        mTitles.add("周榜");
        mTitles.add("总榜");

            // Each page sends its type string with every request, so tab order decides which type
            // each tab loads.
            mFragments.add(new HomeFavDatasFragment("0"));
            mFragments.add(new HomeFavDatasFragment("1"));
            mFragments.add(new HomeFavDatasFragment("2"));

        // The adapter uses this fragment's child manager, not the activity's fragment manager.
        mViewpager.setAdapter(new PlayerFavViewPagerAdapter(getChildFragmentManager(),mFragments));
        // A limit of two on each side keeps all three pages attached once created.
        mViewpager.setOffscreenPageLimit(2);

        // Called last, after the pager has its adapter.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Looked up after setContentView has run in onCreateViewLazy.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.fav_magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);

        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Gives 0 titles while mTitles is null.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index stays within mTitles because getCount reports its size.
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F83C57"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap selects the page with the same index.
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
                // The line is the navigator height minus one border above and below, and a radius
                // of half that height gives round ends; a 30 dp bar with 1 dp borders gives a 28
                // dp line and a 14 dp radius.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FFD262"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Must follow setNavigator so pager events update this navigator.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }
}
