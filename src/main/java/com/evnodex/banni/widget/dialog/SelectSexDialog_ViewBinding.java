/*
 * Links SelectSexDialog's three TextView fields to their views and routes clicks to its methods.
 * Both choice views call click with the tapped view, so the dialog's switch on id picks the
 * choice, while the cancel view calls clickCancel. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.evnodex.banni.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  private View tvManClick;

  private View tvWomanClick;

  private View tvCancelClick;

  @UiThread
  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    // Searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'click'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManClick = view;
    // Passes p0, the tapped view, so that click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'click'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexDialog target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWoman = null;
    target.tvCancel = null;

    // Click listeners are detached before the view references are dropped.
    tvManClick.setOnClickListener(null);
    tvManClick = null;
    tvWomanClick.setOnClickListener(null);
    tvWomanClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
  }
}
