/*
 * Butter Knife binding for RuleTwActivity: it looks up the title, content and web view by id and
 * assigns them into the activity's fields. It also routes back-button clicks to onClick. unbind
 * clears those fields and the listener, and it may only be called once.
 */
package com.evnodex.banni.view.rule_tw;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class RuleTwActivity_ViewBinding implements Unbinder {
  private RuleTwActivity target;

  private View ivBackView;

  @UiThread
  public RuleTwActivity_ViewBinding(RuleTwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleTwActivity_ViewBinding(final RuleTwActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // The back view is held only for its click listener, so its reference is kept here to detach
    // it in unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleTwActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
