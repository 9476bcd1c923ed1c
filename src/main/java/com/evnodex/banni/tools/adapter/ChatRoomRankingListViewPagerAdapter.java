/*
 * Supplies two ranking pages to a ViewPager: a contribution fragment at position 0 and a favour
 * fragment at position 1. Each fragment is created on its first request and then reused from its
 * field.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnodex.banni.view.activity_chat_room.rankinglist.ChatRoomContributeFragment;
import com.evnodex.banni.view.activity_chat_room.rankinglist.ChatRoomFavourFragment;

public class ChatRoomRankingListViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed page count. getItem handles only positions 0 and 1 and returns null for any other
     * position.
     */
    private int size = 2;
    private ChatRoomContributeFragment cFragment;
    private ChatRoomFavourFragment fFragment;

    public ChatRoomRankingListViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Lazy creation keeps one instance per position across repeated getItem calls.
        if (position == 0) {
            if (cFragment == null) {
                cFragment = new ChatRoomContributeFragment();
            }
            return cFragment;
        } else if (1 == position) {
            if (fFragment == null) {
                fFragment = new ChatRoomFavourFragment();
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
