package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the player contribution ranking (day, week, total), in list order.
 */
public class PlayerConViewPagerAdapter extends TabViewPagerAdapter {

    public PlayerConViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
