/*
 * Feeds a ViewPager from a fragment list supplied by the caller. The page count is the list size,
 * and each position returns the list entry at that index.
 */
package com.evnodex.banni.tools.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnodex.banni.view.activity_main.HomeFragment;
import com.evnodex.banni.view.chat.ChatFragment;
import com.evnodex.banni.view.message.MessageFragment;
import com.evnodex.banni.view.mine.MyFragment;

import java.util.List;

public class MainActivityViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private Activity activity;

    private HomeFragment homeFragment;
    private ChatFragment chatFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    public MainActivityViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> mFragmentList,Activity activity) {
        super(fm);
        // The caller's list is stored, not copied. Adding or removing entries changes getCount,
        // and the pager must then be notified of the change.
        this.mFragmentList = mFragmentList;
        this.activity=activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to size minus 1. FragmentPagerAdapter only calls this when no
        // fragment for that position is already attached, so an entry replaced in the list later
        // does not reach an existing page.
        return mFragmentList.get(position);
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
