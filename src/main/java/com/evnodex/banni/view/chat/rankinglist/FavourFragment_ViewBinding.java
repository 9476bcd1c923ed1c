/*
 * Binds FavourFragment's pager field to its required view under the source view and nulls it again
 * on unbind. The lookup fails at construction if the id is missing or the view is not a
 * CustomerViewPager.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class FavourFragment_ViewBinding implements Unbinder {
    private FavourFragment target;

    @UiThread
    public FavourFragment_ViewBinding(FavourFragment target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_favour_viewpager, "field 'mViewpager'", CustomerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the stored target first makes a repeated unbind throw instead of running twice.
        FavourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
    }
}
