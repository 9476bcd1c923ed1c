/*
 * Connects StoreAcitivty's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id and casts it into the matching activity field. The finish, bag and
 * more views each get a debouncing click listener that calls onViewClicked. unbind undoes this by
 * nulling the fields and listeners, and it may run only once.
 */
package com.evnodex.banni.view.mine.dressupmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.zhouwei.mzbanner.MZBannerView;

public class StoreAcitivty_ViewBinding implements Unbinder {
  private StoreAcitivty target;

  private View finishClickView;
  private View bagClickView;
  private View moreClickView;

  @UiThread
  public StoreAcitivty_ViewBinding(StoreAcitivty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAcitivty_ViewBinding(final StoreAcitivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.store_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.store_finish, "field 'mFinish'", ImageView.class);
    finishClickView = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_bag, "field 'mBag' and method 'onViewClicked'");
    target.mBag = Utils.castView(view, R.id.store_bag, "field 'mBag'", ImageView.class);
    bagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'mBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.store_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.store_more, "field 'mMore'", LinearLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAcitivty target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mBag = null;
    target.mBanner = null;
    target.mMore = null;
    target.mRecyclerView = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    bagClickView.setOnClickListener(null);
    bagClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
