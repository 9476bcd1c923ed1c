/*
 * Binds and releases the one view HomePlayerFavourFragment needs: the constructor finds
 * frg_favour_viewpager inside the given source view and stores it as a CustomerViewPager in
 * mViewpager, and unbind clears that reference.
 */
package com.evnodex.banni.view.index.playerranklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class HomePlayerFavourFragment_ViewBinding implements Unbinder {
  private HomePlayerFavourFragment target;

  @UiThread
  public HomePlayerFavourFragment_ViewBinding(HomePlayerFavourFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_favour_viewpager, "field 'mViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayerFavourFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
