/*
 * Finds the ad image, the countdown label and the skip container by id inside a root view, and
 * assigns them to StartAdvertisingActivity's fields. unbind clears those fields and throws if it
 * runs a second time. No listeners are attached here; the activity sets the skip listener itself.
 */
package com.evnodex.banni.view.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class StartAdvertisingActivity_ViewBinding implements Unbinder {
  private StartAdvertisingActivity target;

  @UiThread
  public StartAdvertisingActivity_ViewBinding(StartAdvertisingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAdvertisingActivity_ViewBinding(StartAdvertisingActivity target, View source) {
    this.target = target;

    target.stsd = Utils.findRequiredViewAsType(source, R.id.stsd, "field 'stsd'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.stad_tv, "field 'tv'", TextView.class);
    target.mLlPassAd = Utils.findRequiredViewAsType(source, R.id.ll_pass_ad, "field 'mLlPassAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAdvertisingActivity target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stsd = null;
    target.tv = null;
    target.mLlPassAd = null;
  }
}
