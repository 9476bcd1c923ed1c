/*
 * Pager adapter whose pages are ready-made GridView instances. add replaces the whole set and
 * refreshes the pager.
 */
package com.evnodex.banni.tools.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftDialogViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridList = new ArrayList<GridView>();


    public void add(List<GridView> list){
        // Clearing before addAll makes add a replacement rather than an append.
        if (gridList.size() > 0 ){
            gridList.clear();
        }
        gridList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // The stored GridView itself serves as the page key, and isViewFromObject compares it by
        // identity.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every existing page as gone on
        // notifyDataSetChanged, so all pages are destroyed and re-created after add.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
