package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of a live room's charm ranking (week, total), in list order.
 */
public class ChatRoomFavViewPagerAdapter extends TabViewPagerAdapter {

    public ChatRoomFavViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
