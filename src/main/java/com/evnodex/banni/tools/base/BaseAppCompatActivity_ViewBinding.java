/*
 * Connects BaseAppCompatActivity to its views: the constructor finds tvTitle and ivBack under a
 * root view and routes back clicks to onBackClick, and unbind undoes both.
 */
package com.evnodex.banni.tools.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class BaseAppCompatActivity_ViewBinding implements Unbinder {
  private BaseAppCompatActivity target;

  private View view7f0802ab;

  @UiThread
  public BaseAppCompatActivity_ViewBinding(BaseAppCompatActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAppCompatActivity_ViewBinding(final BaseAppCompatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view7f0802ab = view;
    // The debouncing listener drops rapid repeat clicks before they reach onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAppCompatActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listener is removed so that the view no longer calls back into the activity once it is
    // unbound.
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
  }
}
