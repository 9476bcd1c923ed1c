package com.evnodex.banni.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Turns off the default item animations of lists whose items change in place.
 */
public class RecyclerViewAnimUtil {
    private static final RecyclerViewAnimUtil INSTANCE = new RecyclerViewAnimUtil();

    private RecyclerViewAnimUtil() {
    }

    public static RecyclerViewAnimUtil getInstance() {
        return INSTANCE;
    }

    /**
     * No change, add, move or remove animation on these lists, so a refreshed item does not
     * flicker.
     */
    public void closeDefaultAnimator(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            if (recyclerView == null) {
                continue;
            }
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator == null) {
                continue;
            }
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }
}
