/*
 * Connects the delete-user row of OtherSettingActivity to its onClick method, on top of whatever
 * the base binding sets up. The row is kept in a field so unbind can remove its listener before
 * passing control to the base unbind.
 */
package com.evnodex.banni.view.mine.setting.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class OtherSettingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private OtherSettingActivity target;

  private View view7f0805ad;

  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    // The base binding is built first, and unbind mirrors this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_delete_user, "method 'onClick'");
    view7f0805ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;



    view7f0805ad.setOnClickListener(null);
    view7f0805ad = null;

    super.unbind();
  }
}
