package com.evnodex.banni.tools.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the wallet (coins, charm, player income), in list order. The tab titles come from each
 * page's "Type" argument (0 coins, 1 charm, 2 player income), as the wallet's tab strip reads them
 * from this adapter.
 */
public class MyWalletPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"伴你币", "宠爱值", "陪玩收益"};

    private final List<? extends Fragment> mFragments;

    public MyWalletPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Bundle args = mFragments.get(position).getArguments();
        int type = args == null ? position : args.getInt("Type", position);
        return type >= 0 && type < TITLES.length ? TITLES[type] : "";
    }
}
