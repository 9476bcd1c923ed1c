/*
 * Binds the wallet screen's tab strip and pager from the layout into MyWalletActivity's fields,
 * and nulls them again on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.evnodex.banni.view.mine.mywallet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MyWalletActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views with these classes.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Unbinding is allowed once. A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The superclass clears its own bindings only after this class has released its fields.
    super.unbind();
  }
}
