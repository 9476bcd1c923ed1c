/*
 * Connects the deprecated VerifyCodeActivity's four fields and its countdown and back-button
 * clicks to the layout. unbind later clears them.
 */
package com.evnodex.banni.view.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.ui.MyEditText;
import com.evnodex.banni.ui.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View countDownView;

  private View backButtonView;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // The decor view is used as the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.textSendPhonenum = Utils.findRequiredViewAsType(source, R.id.text_send_phonenum, "field 'textSendPhonenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onClickLoginButtom'");
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", TextView.class);
    countDownView = view;
    // The debounced listener keeps a double tap from triggering two resend attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginButtom(p0);
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.edit_text_view, "field 'editTextView'", MyEditText.class);
    // The back button gets only a click handler, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSendPhonenum = null;
    target.countDown = null;
    target.verifyCodeView = null;
    target.editTextView = null;

    // Both clickable views drop their listeners so they no longer hold a reference to the activity
    // through the anonymous classes.
    countDownView.setOnClickListener(null);
    countDownView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
