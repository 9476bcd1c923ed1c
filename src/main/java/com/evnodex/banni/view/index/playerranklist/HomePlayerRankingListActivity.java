/*
 * Shows two ranking lists as swipeable pages under a tab strip, with a button that finishes the
 * screen. onCreate binds the views and sets an immersive status bar before init, which needs the
 * bound views. init creates the tabs, ties them to the ViewPager, installs the adapter and jumps
 * to the requested page. It then gives each tab a custom view and restyles tabs as the selection
 * changes.
 */
package com.evnodex.banni.view.index.playerranklist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.HomePlayerRankingListViewPagerAdapter;
import com.evnodex.banni.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePlayerRankingListActivity extends BaseActivity {
    @BindView(R.id.rankinglist_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.rankinglist_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rankinglist_finish)
    ImageView mFinish;
    private List<String> mTitles;
    private int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__rankinglist);
        ButterKnife.bind(this);
        UltimateBar.Companion.with(this).create().immersionBar();
        init();
    }

    private void init() {
        Intent intent=getIntent();
        // The launcher picks the opening page with the "position" extra; without it page 0 is
        // shown, while 1 opens the second page.
        mPosition=intent.getIntExtra("position",0);
        mTitles = new ArrayList<>();
        mTitles.add("贡献榜");
        mTitles.add("魅力榜");
        //tablayout的item
        for (int i = 0; i < mTitles.size(); i++) {
            mTablayout.addTab(mTablayout.newTab());
        }
        mTablayout.setupWithViewPager(mViewpager, false);

        //适配器
        mViewpager.setAdapter(new HomePlayerRankingListViewPagerAdapter(getSupportFragmentManager()));
        mViewpager.setCurrentItem(mPosition);
        //为tab设置自定义视图
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt returns null when there are fewer tabs than titles, and the next line would
            // then throw.
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            tab.setCustomView(MethodUtils.makeTabView(HomePlayerRankingListActivity.this,mTitles,i,16));  //遍历采用自定义视图的方式给tab设置
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both lookups expect the custom view from makeTabView to contain tablayout_view
                // and tablayout_textview; the newly selected tab is restyled with 16, while the
                // tab losing selection is passed 14.
                RelativeLayout select= (RelativeLayout) tab.getCustomView().findViewById(R.id.tablayout_view);
                TextView t= (TextView) tab.getCustomView().findViewById(R.id.tablayout_textview);
                MethodUtils.setWithandHeight(HomePlayerRankingListActivity.this,16,t,select);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodUtils.setUncheckWH(tab,14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @OnClick(R.id.rankinglist_finish)
    public void onViewClicked() {
        finish();
    }
}
