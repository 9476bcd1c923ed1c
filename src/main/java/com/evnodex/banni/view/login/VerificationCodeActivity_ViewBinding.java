/*
 * Wires VerificationCodeActivity's three @BindView fields and the tvReacquire click to the views.
 * unbind later clears them.
 */
package com.evnodex.banni.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class VerificationCodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private VerificationCodeActivity target;

  private View tvReacquireView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Binding against the window's decor view searches the whole activity layout for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    // The superclass binds the base activity's views first on the same source view.
    super(target, source);

    this.target = target;

    target.llVerCodeContainer = Utils.findRequiredViewAsType(source, R.id.llVerCodeContainer, "field 'llVerCodeContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvReacquire, "field 'tvReacquire' and method 'onClick'");
    target.tvReacquire = Utils.castView(view, R.id.tvReacquire, "field 'tvReacquire'", TextView.class);
    tvReacquireView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so one tap
    // sends at most one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editVerCode = Utils.findRequiredViewAsType(source, R.id.editVerCode, "field 'editVerCode'", EditText.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVerCodeContainer = null;
    target.tvReacquire = null;
    target.editVerCode = null;

    // The stored view reference is kept so its listener can be detached even after the target's
    // field is cleared.
    tvReacquireView.setOnClickListener(null);
    tvReacquireView = null;

    super.unbind();
  }
}
