/*
 * Shows a two-tab ranking screen whose ViewPager pages come from RankingListViewPagerAdapter. The
 * "position" intent extra chooses the starting page and which tab label starts highlighted. Each
 * tab gets a custom view from makeTabView, and the selection listener then switches the size
 * passed to MethodUtils between 16 and 14. The back image closes the activity.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evnodex.banni.tools.adapter.RankingListViewPagerAdapter;
import com.evnodex.banni.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity {
    @BindView(R.id.rankinglist_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.rankinglist_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rankinglist_finish)
    ImageView mFinish;
    private List<String> mTitles;
    /**
     * Starting page read from the intent. It is 0 when the extra is absent.
     */
    private int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__rankinglist);
        // Binding has to run right after setContentView so that the annotated fields are set
        // before init uses them.
        ButterKnife.bind(this);
        UltimateBar.Companion.with(this).create().immersionBar();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The same value drives both setCurrentItem and the initial highlight in makeTabView.
        mPosition = intent.getIntExtra("position", 0);
        // Only the size and order of this list matter to the tabs: index 0 labels the first tab
        // and index 1 labels the second.
        mTitles = new ArrayList<>();
        mTitles.add("贡献榜");
        mTitles.add("魅力榜");
        for (int i = 0; i < mTitles.size(); i++) {
            mTablayout.addTab(mTablayout.newTab());
        }
        // false is passed as the autoRefresh argument. The adapter is installed on the pager only
        // afterwards.
        mTablayout.setupWithViewPager(mViewpager, false);
        mViewpager.setAdapter(new RankingListViewPagerAdapter(getSupportFragmentManager()));
        mViewpager.setCurrentItem(mPosition);
        for (int i = 0; i < mTitles.size(); i++) {
            // Custom views are attached after the adapter is set. The loop assumes the tab layout
            // holds at least mTitles.size() tabs, because getTabAt returns null for a missing
            // index.
            mTablayout.getTabAt(i).setCustomView(makeTabView(i));
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both lookups rely on the custom view from makeTabView. A tab without one would
                // make getCustomView return null here.
                RelativeLayout relativeLayout = tab.getCustomView().findViewById(R.id.tablayout_view);
                TextView textView = tab.getCustomView().findViewById(R.id.tablayout_textview);
                MethodUtils.setWithandHeight(RankingListActivity.this, 16, textView, relativeLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs go back to the value 14, against the 16 used for the selected
                // tab.
                MethodUtils.setUncheckWH(tab, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 处理Tablayout文字背景设置
     *
     * @param position
     * @return
     */
    private View makeTabView(int position) {
        // Inflated with no parent, so the tab layout supplies the layout params when the view is
        // attached.
        View mView = LayoutInflater.from(this).inflate(R.layout.item_tablayout_list, null);
        TextView mText = mView.findViewById(R.id.tablayout_textview);
        RelativeLayout mRelativeLayout = mView.findViewById(R.id.tablayout_view);
        mText.setText(mTitles.get(position));
        // Only one tab starts highlighted. With mPosition 0 it is tab 0, and any other value, for
        // example 1 or 5, highlights tab 1.
        if (mPosition == 0) {
            if (position == 0) {
                MethodUtils.setWithandHeight(this, 16, mText, mRelativeLayout);
            }
        } else {
            if (position == 1) {
                MethodUtils.setWithandHeight(this, 16, mText, mRelativeLayout);
            }
        }
        return mView;
    }

    @OnClick(R.id.rankinglist_finish)
    public void onViewClicked() {
        finish();
    }
}
