package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of a live room's contribution ranking (week, total), in list order.
 */
public class ChatRoomConViewPagerAdapter extends TabViewPagerAdapter {

    public ChatRoomConViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
