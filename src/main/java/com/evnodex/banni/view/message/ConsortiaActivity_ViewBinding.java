/*
 * Connects ConsortiaActivity's annotated fields to views in its layout and routes taps on the
 * close, reject and accept views to onViewClicked. The constructor finds each view by id and fails
 * at once if one is missing or has the wrong type. The three clickable views are kept in fields so
 * that unbind can remove their listeners. unbind nulls the activity's fields and the listeners,
 * and a second call throws.
 */
package com.evnodex.banni.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class ConsortiaActivity_ViewBinding implements Unbinder {
  private ConsortiaActivity target;

  private View view7f08011d;

  private View view7f08011e;

  private View view7f080120;

  @UiThread
  public ConsortiaActivity_ViewBinding(ConsortiaActivity target) {
    // Searches the window's decor view, so binding must happen after setContentView, as
    // ConsortiaActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsortiaActivity_ViewBinding(final ConsortiaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.consortia_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.consortia_finish, "field 'mFinish'", ImageView.class);
    view7f08011d = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap on accept or
    // reject reaches onViewClicked once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consortia_jujue, "field 'mJujue' and method 'onViewClicked'");
    target.mJujue = Utils.castView(view, R.id.consortia_jujue, "field 'mJujue'", TextView.class);
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consortia_tongyi, "field 'mTongyi' and method 'onViewClicked'");
    target.mTongyi = Utils.castView(view, R.id.consortia_tongyi, "field 'mTongyi'", TextView.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are not clickable, so they only need a lookup and a cast.
    target.mShow = Utils.findRequiredViewAsType(source, R.id.consortia_show, "field 'mShow'", LinearLayout.class);
    target.mDistv = Utils.findRequiredViewAsType(source, R.id.consortia_distv, "field 'mDistv'", TextView.class);
    target.mCen = Utils.findRequiredViewAsType(source, R.id.mCen, "field 'mCen'", TextView.class);
    target.maDis = Utils.findRequiredViewAsType(source, R.id.consortia_dis, "field 'maDis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsortiaActivity target = this.target;
    // This guard makes a second unbind fail right away instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mJujue = null;
    target.mTongyi = null;
    target.mShow = null;
    target.mDistv = null;
    target.mCen = null;
    target.maDis = null;

    // The listeners hold a reference to the target, so they are removed here to stop the views
    // from keeping the activity alive.
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
