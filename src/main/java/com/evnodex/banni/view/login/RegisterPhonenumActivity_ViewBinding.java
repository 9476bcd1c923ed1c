/*
 * Wires RegisterPhonenumActivity's view fields and handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each view by id, casts it into the
 * activity's field and attaches click listeners or a text watcher that forward to the activity's
 * methods. Each view that gets a listener is kept in a field so unbind can detach it later. A
 * missing required view makes the lookup fail with the given description.
 */
package com.evnodex.banni.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class RegisterPhonenumActivity_ViewBinding implements Unbinder {
  private RegisterPhonenumActivity target;

  /**
   * These fields hold the views that were given listeners; unbind needs them to detach each one.
   */
  private View view2131230871;

  private View view2131230985;

  private View view2131231095;

  private TextWatcher view2131231095TextWatcher;

  private View view2131231240;

  @UiThread
  public RegisterPhonenumActivity_ViewBinding(RegisterPhonenumActivity target) {
    // With no root given, the activity's window decor view is searched, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhonenumActivity_ViewBinding(final RegisterPhonenumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clear_phonenum_button, "field 'clearPhonenum' and method 'onClearPhonenumClick'");
    target.clearPhonenum = Utils.castView(view, R.id.clear_phonenum_button, "field 'clearPhonenum'", ImageView.class);
    view2131230985 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPhonenumClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phonenum, "field 'editPhonenum' and method 'afterTextChanged'");
    target.editPhonenum = Utils.castView(view, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    view2131231095 = view;
    // Only afterTextChanged forwards; the watcher is kept in a field so unbind can remove this
    // exact instance.
    view2131231095TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231095TextWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onClickGetCode'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetCode(v);
      }
    });
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cbRule, "field 'cbRule'", CheckBox.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    // The back button has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackButton'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhonenumActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearPhonenum = null;
    target.editPhonenum = null;
    target.getCodeButton = null;
    target.cbRule = null;
    target.tvRule = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // call into it.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    ((TextView) view2131231095).removeTextChangedListener(view2131231095TextWatcher);
    view2131231095TextWatcher = null;
    view2131231095 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
