package com.evnodex.banni.utils;

import android.view.View;

/**
 * Typed findViewById on a view tree.
 */
public class ViewFindUtils {

    private ViewFindUtils() {
    }

    /**
     * The view with {@code id} under {@code root}, cast to the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return (T) root.findViewById(id);
    }
}
