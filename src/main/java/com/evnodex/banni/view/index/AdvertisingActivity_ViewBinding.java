/*
 * Connects `AdvertisingActivity`'s annotated fields and click method to views in its layout. It
 * assigns the fields at construction and clears them in `unbind`.
 */
package com.evnodex.banni.view.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View mFinishView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // An activity without an explicit root is bound against its window's decor view, which holds
    // the content set by `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws here, naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.advertising_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.advertising_finish, "field 'mFinish'", ImageView.class);
    mFinishView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.advertising_title, "field 'mTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.advertising_content, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second `unbind` call throws, since `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mFinishView.setOnClickListener(null);
    mFinishView = null;
  }
}
