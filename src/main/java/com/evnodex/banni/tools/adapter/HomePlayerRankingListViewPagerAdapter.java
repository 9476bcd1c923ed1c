/*
 * Supplies the two pages of the player ranking pager. Position 0 is a HomePlayerContributeFragment
 * and position 1 is a HomePlayerFavourFragment, each created on its first request and then reused.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnodex.banni.view.index.playerranklist.HomePlayerContributeFragment;
import com.evnodex.banni.view.index.playerranklist.HomePlayerFavourFragment;

public class HomePlayerRankingListViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed page count. getItem only handles positions 0 and 1, so this value must stay in step
     * with it.
     */
    private int size = 2;
    private HomePlayerContributeFragment cFragment;
    private HomePlayerFavourFragment fFragment;
    public HomePlayerRankingListViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }



    @NonNull
    @Override
    public Fragment getItem(int position) {

        if(position==0){
            if(cFragment == null){
                cFragment=new HomePlayerContributeFragment();
               }
            return cFragment;
        }
        if(1==position){
            if (fFragment == null){
                fFragment = new HomePlayerFavourFragment();
            }
            return fFragment;
        }
        // Not reached while getCount returns 2, because the pager only asks for positions below
        // the count.
        return  null;

    }

    @Override
    public int getCount() {
        return size;
    }
}
