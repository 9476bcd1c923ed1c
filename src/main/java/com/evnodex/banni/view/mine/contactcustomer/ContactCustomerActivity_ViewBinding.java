/*
 * Wires the activity's layout views into its fields and routes clicks on the back and submit views
 * to the activity's click method, with repeated taps debounced. unbind reverses this by clearing
 * every bound field and listener, and calling it a second time throws.
 */
package com.evnodex.banni.view.mine.contactcustomer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class ContactCustomerActivity_ViewBinding implements Unbinder {
  private ContactCustomerActivity target;

  private View ivBackView;
  private View stvSubmitView;

  @UiThread
  public ContactCustomerActivity_ViewBinding(ContactCustomerActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerActivity_ViewBinding(final ContactCustomerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through a debouncing wrapper before reaching click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOption = Utils.findRequiredViewAsType(source, R.id.et_option, "field 'etOption'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The submit view is bound only for its click, not stored in a field.
    view = Utils.findRequiredView(source, R.id.stv_submit, "method 'click'");
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerActivity target = this.target;
    // The target is cleared below, so this detects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etOption = null;
    target.tvNum = null;
    target.rvPhoto = null;
    target.tvPhotoNum = null;
    target.etPhoneNum = null;

    // Listeners are removed so the detached views no longer call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
  }
}
