/*
 * Pages two ranking fragments: position 0 is ContributeFragment and position 1 is FavourFragment.
 * Each is created on its first request and kept in a field, so later calls return the same
 * instance.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnodex.banni.view.chat.rankinglist.ContributeFragment;
import com.evnodex.banni.view.chat.rankinglist.FavourFragment;

public class RankingListViewPagerAdapter extends FragmentPagerAdapter {

    private ContributeFragment cFragment;
    private FavourFragment fFragment;
    /**
     * Fixed page count of 2, so getItem is asked only for positions 0 and 1.
     */
    private int size=2;
    public RankingListViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position==0){
            if (cFragment==null){
                cFragment=new ContributeFragment();
            }
            return cFragment;
        }else if (1==position){
            if (fFragment==null){
                fFragment=new FavourFragment();
            }
            return fFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return size;
    }
}
