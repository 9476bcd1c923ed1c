/*
 * Connects SetPasswordActivity to its layout. The constructor finds the three views by id and
 * stores them in the activity's fields, and routes debounced taps on the confirm button to its
 * onClick. unbind reverses this by clearing the fields and the click listener, and it throws if
 * called a second time.
 */
package com.evnodex.banni.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SetPasswordActivity target;

  private View stvConfirmView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.ivClean, "field 'ivClean'", ImageView.class);
    View view;
    // The raw view is kept in stvConfirmView so unbind can still remove its listener after the
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.stvConfirm, "field 'stvConfirm' and method 'onClick'");
    target.stvConfirm = Utils.castView(view, R.id.stvConfirm, "field 'stvConfirm'", SuperTextView.class);
    stvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // The target is nulled before the fields, so a second unbind fails at once instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.ivClean = null;
    target.stvConfirm = null;

    stvConfirmView.setOnClickListener(null);
    stvConfirmView = null;

    super.unbind();
  }
}
