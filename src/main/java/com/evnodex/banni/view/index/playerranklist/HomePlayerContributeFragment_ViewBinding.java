/*
 * Binds HomePlayerContributeFragment's mViewpager to the view with the pager's id in the inflated
 * layout and clears it on unbind. The fragment keeps this object as its Unbinder and calls unbind
 * from onDestroyView.
 */
package com.evnodex.banni.view.index.playerranklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class HomePlayerContributeFragment_ViewBinding implements Unbinder {
  private HomePlayerContributeFragment target;

  @UiThread
  public HomePlayerContributeFragment_ViewBinding(HomePlayerContributeFragment target,
      View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_contr_viewpager, "field 'mViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayerContributeFragment target = this.target;
    // A second unbind throws; the fragment avoids that by nulling its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
