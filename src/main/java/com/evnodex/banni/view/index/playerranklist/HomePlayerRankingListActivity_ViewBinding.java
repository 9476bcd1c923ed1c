/*
 * Connects HomePlayerRankingListActivity's annotated fields and click handler to its views, and
 * undoes that link. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. The other constructor fills mTablayout, mViewpager and mFinish and
 * routes debounced clicks on rankinglist_finish to onViewClicked.
 */
package com.evnodex.banni.view.index.playerranklist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;

public class HomePlayerRankingListActivity_ViewBinding implements Unbinder {
  private HomePlayerRankingListActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view7f080450;

  @UiThread
  public HomePlayerRankingListActivity_ViewBinding(HomePlayerRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePlayerRankingListActivity_ViewBinding(final HomePlayerRankingListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.rankinglist_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.rankinglist_viewpager, "field 'mViewpager'", ViewPager.class);
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rankinglist_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.rankinglist_finish, "field 'mFinish'", ImageView.class);
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayerRankingListActivity target = this.target;
    // Nulling this.target first makes any later call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.mFinish = null;

    view7f080450.setOnClickListener(null);
    view7f080450 = null;
  }
}
