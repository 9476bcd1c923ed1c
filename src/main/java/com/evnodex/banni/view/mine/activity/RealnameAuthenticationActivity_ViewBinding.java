/*
 * Wires RealnameAuthenticationActivity's five views to its fields and routes clicks on each to
 * onViewClicked, then undoes all of it in unbind. Each view is looked up once, cast to its field's
 * type, stored for unbind, and given a ButterKnife debouncing click listener. A lookup fails with
 * an exception naming the field if its id is absent from the layout.
 */
package com.evnodex.banni.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

public class RealnameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealnameAuthenticationActivity target;

  /**
   * These five view references exist only so unbind can detach the listeners set below.
   */
  private View etInputPasswordClickView;

  private View ivCleanClickView;

  private View etConfirmPasswordClickView;

  private View ivConfirmCleanClickView;

  private View stvNextClickView;

  @UiThread
  public RealnameAuthenticationActivity_ViewBinding(RealnameAuthenticationActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthenticationActivity_ViewBinding(final RealnameAuthenticationActivity target,
      View source) {
    // target is final so the anonymous listeners can call onViewClicked on it.
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword' and method 'onViewClicked'");
    target.etInputPassword = Utils.castView(view, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    etInputPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword' and method 'onViewClicked'");
    target.etConfirmPassword = Utils.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    etConfirmPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_clean, "field 'ivConfirmClean' and method 'onViewClicked'");
    target.ivConfirmClean = Utils.castView(view, R.id.iv_confirm_clean, "field 'ivConfirmClean'", ImageView.class);
    ivConfirmCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_next, "field 'stvNext' and method 'onViewClicked'");
    target.stvNext = Utils.castView(view, R.id.stv_next, "field 'stvNext'", SuperTextView.class);
    stvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthenticationActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views after unbind.
    target.etInputPassword = null;
    target.ivClean = null;
    target.etConfirmPassword = null;
    target.ivConfirmClean = null;
    target.stvNext = null;

    // Detaching each listener drops its reference to the activity before the stored view is
    // released.
    etInputPasswordClickView.setOnClickListener(null);
    etInputPasswordClickView = null;
    ivCleanClickView.setOnClickListener(null);
    ivCleanClickView = null;
    etConfirmPasswordClickView.setOnClickListener(null);
    etConfirmPasswordClickView = null;
    ivConfirmCleanClickView.setOnClickListener(null);
    ivConfirmCleanClickView = null;
    stvNextClickView.setOnClickListener(null);
    stvNextClickView = null;
  }
}
