/*
 * Binder that copies the pager view of ContributeFragment from its inflated layout into mViewpager
 * and clears it again on unbind, which may run only once.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class ContributeFragment_ViewBinding implements Unbinder {
  private ContributeFragment target;

  @UiThread
  public ContributeFragment_ViewBinding(ContributeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a CustomerViewPager.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_contr_viewpager, "field 'mViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeFragment target = this.target;
    // A second call fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
