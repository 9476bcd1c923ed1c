package com.evnodex.banni.ui;

import androidx.fragment.app.Fragment;

/**
 * Placeholder page: the pagers that add it only count their pages and show other fragments.
 */
public class SimpleCardFragment extends Fragment {

    public static SimpleCardFragment getInstance(String title) {
        return new SimpleCardFragment();
    }
}
