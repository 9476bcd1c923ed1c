/*
 * Connects RankingListActivity to its layout with ButterKnife. It fills the tab layout, pager and
 * back-image fields, and sends back-image clicks to onViewClicked. unbind reverses this, including
 * removing the click listener it installed.
 */
package com.evnodex.banni.view.chat.rankinglist;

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

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  /**
   * Kept so unbind can detach the click listener, because the target's field is cleared first.
   */
  private View mFinishView;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // For an activity, the window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.rankinglist_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.rankinglist_viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    // The view is looked up once and used both for the field and for the click handler, so one
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rankinglist_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.rankinglist_finish, "field 'mFinish'", ImageView.class);
    mFinishView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.mFinish = null;

    mFinishView.setOnClickListener(null);
    mFinishView = null;
  }
}
