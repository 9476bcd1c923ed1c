package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the wallet (coins, charm, player income), in list order, with their tab titles, which the
 * wallet's tab strip reads from this adapter.
 */
public class MyWalletPagerAdapter extends TabViewPagerAdapter {

    private static final String[] TITLES = {"伴你币", "宠爱值", "陪玩收益"};

    public MyWalletPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
