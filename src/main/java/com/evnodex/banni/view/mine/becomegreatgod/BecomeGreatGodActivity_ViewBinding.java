/*
 * ButterKnife binding that finds rv_classification under the given root view and assigns it to the
 * activity's RecyclerView field, then clears it again on unbind.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class BecomeGreatGodActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BecomeGreatGodActivity target;

  @UiThread
  public BecomeGreatGodActivity_ViewBinding(BecomeGreatGodActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeGreatGodActivity_ViewBinding(BecomeGreatGodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BecomeGreatGodActivity target = this.target;
    // Because target is nulled on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassification = null;

    super.unbind();
  }
}
