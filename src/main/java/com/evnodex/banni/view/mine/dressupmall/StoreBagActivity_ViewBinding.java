/*
 * Connects StoreBagActivity's annotated fields and click handler to its layout. Each required view
 * is found by id and stored in the activity. The finish button and the two tab headers get
 * debouncing listeners that call onViewClicked. unbind clears every field and listener and can be
 * called only once.
 */
package com.evnodex.banni.view.mine.dressupmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class StoreBagActivity_ViewBinding implements Unbinder {
  private StoreBagActivity target;

  private View finishClickView;
  private View layzjClickView;
  private View laycClickView;

  @UiThread
  public StoreBagActivity_ViewBinding(StoreBagActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBagActivity_ViewBinding(final StoreBagActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mall_bag_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.mall_bag_finish, "field 'mFinish'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvzj = Utils.findRequiredViewAsType(source, R.id.mall_bag_tvzj, "field 'mTvzj'", TextView.class);
    // The underline views are stored as plain View, so no cast is needed. The title and list views
    // are cast to their declared types, and a type mismatch makes the lookup throw.
    target.mVzj = Utils.findRequiredView(source, R.id.mall_bag_vzj, "field 'mVzj'");
    // A view that is both a field and a click target is fetched once, cast for the field, and kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mall_bag_layzj, "field 'mLayzj' and method 'onViewClicked'");
    target.mLayzj = Utils.castView(view, R.id.mall_bag_layzj, "field 'mLayzj'", RelativeLayout.class);
    layzjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvc = Utils.findRequiredViewAsType(source, R.id.mall_bag_tvc, "field 'mTvc'", TextView.class);
    target.mVc = Utils.findRequiredView(source, R.id.mall_bag_vc, "field 'mVc'");
    view = Utils.findRequiredView(source, R.id.mall_bag_layc, "field 'mLayc' and method 'onViewClicked'");
    target.mLayc = Utils.castView(view, R.id.mall_bag_layc, "field 'mLayc'", RelativeLayout.class);
    laycClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZuoji = Utils.findRequiredViewAsType(source, R.id.mall_bag_zuoji, "field 'mZuoji'", RecyclerView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.mall_bag_card, "field 'mCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBagActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mTvzj = null;
    target.mVzj = null;
    target.mLayzj = null;
    target.mTvc = null;
    target.mVc = null;
    target.mLayc = null;
    target.mZuoji = null;
    target.mCard = null;

    // Each stored click view drops its listener, which otherwise holds the activity as its target.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    layzjClickView.setOnClickListener(null);
    layzjClickView = null;
    laycClickView.setOnClickListener(null);
    laycClickView = null;
  }
}
