/*
 * Connects the anchor screen's layout views to its fields and sends clicks on the copy button to
 * onViewClicked; unbind undoes all of it. Views are looked up under the window's decor view unless
 * another root is given. A view that is missing or has the wrong type fails at bind time rather
 * than later.
 */
package com.evnodex.banni.view.mine.beanchor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

/**
 * 成为主播
 */
public class BeAnchorActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BeAnchorActivity target;

  private View stvCopyView;

  @UiThread
  public BeAnchorActivity_ViewBinding(BeAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeAnchorActivity_ViewBinding(final BeAnchorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stvCopy, "field 'stvCopy' and method 'onViewClicked'");
    target.stvCopy = Utils.castView(view, R.id.stvCopy, "field 'stvCopy'", SuperTextView.class);
    // The copy view is kept so unbind can remove its listener.
    stvCopyView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageviewQRcode = Utils.findRequiredViewAsType(source, R.id.imageviewQRcode, "field 'imageviewQRcode'", ImageView.class);
    target.tvNumAnchor = Utils.findRequiredViewAsType(source, R.id.tvNumAnchor, "field 'tvNumAnchor'", TextView.class);
  }

  @Override
  public void unbind() {
    BeAnchorActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvCopy = null;
    target.imageviewQRcode = null;
    target.tvNumAnchor = null;

    stvCopyView.setOnClickListener(null);
    stvCopyView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
