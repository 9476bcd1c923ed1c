/*
 * Connects ForgetPasswordActivity's three view fields and four annotated handlers to its layout,
 * and disconnects them on unbind. Clicks on the clear icon, code button and back button go through
 * debounced listeners. Edits to the phone field reach afterTextChanged through a TextWatcher whose
 * other callbacks do nothing. Each view with a listener is kept in a field so unbind can detach
 * exactly what the constructor attached.
 */
package com.evnodex.banni.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f080109;

  private View view7f080177;

  /**
   * Held so unbind can pass the very same instance to removeTextChangedListener.
   */
  private TextWatcher view7f080177TextWatcher;

  private View view7f080208;

  private View view7f080097;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails here rather than later.
    view = Utils.findRequiredView(source, R.id.clear_phonenum_button, "field 'clearPhonenum' and method 'onClearPhonenumClick'");
    target.clearPhonenum = Utils.castView(view, R.id.clear_phonenum_button, "field 'clearPhonenum'", ImageView.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPhonenumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phonenum, "field 'editPhonenum' and method 'afterTextChanged'");
    target.editPhonenum = Utils.castView(view, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    view7f080177 = view;
    // Only afterTextChanged forwards to the activity; the watcher is attached just below through a
    // TextView cast, which the EditText bound above satisfies.
    view7f080177TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f080177TextWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onClickGetCode'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode(p0);
      }
    });
    // The back button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackButton'");
    view7f080097 = view;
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
    ForgetPasswordActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw rather than detach
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearPhonenum = null;
    target.editPhonenum = null;
    target.getCodeButton = null;

    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    ((TextView) view7f080177).removeTextChangedListener(view7f080177TextWatcher);
    view7f080177TextWatcher = null;
    view7f080177 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
