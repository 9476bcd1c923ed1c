/*
 * Wires ResetPasswordActivity's nine view fields and three click handlers: the two clear icons go
 * to clearClick, the save button to save, and the four eye icons to onViewClicked. Every clickable
 * view is kept in its own field because unbind must remove each listener separately. The base
 * binding is built first and torn down last, so this class's fields are released before the base
 * ones.
 */
package com.evnodex.banni.view.mine.setting.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResetPasswordActivity target;

  private View view7f0801a3;

  private View view7f0801a7;

  private View view7f080535;

  private View view7f08036c;

  private View view7f080538;

  private View view7f080501;

  private View view7f08036d;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view has no click handler, so it is found and type-checked in one step. The clickable
    // views instead use findRequiredView and then castView, because the untyped view also receives
    // the listener.
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'clearClick'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_clean, "field 'ivConfirmClean' and method 'clearClick'");
    target.ivConfirmClean = Utils.castView(view, R.id.iv_confirm_clean, "field 'ivConfirmClean'", ImageView.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "field 'stvSave' and method 'save'");
    target.stvSave = Utils.castView(view, R.id.stv_save, "field 'stvSave'", SuperTextView.class);
    view7f080535 = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling has
    // finished on the main thread. This guards save against a burst of taps delivered together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // save takes no argument, so unlike the other handlers it does not receive the clicked
        // view.
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_password_button, "field 'showPasswordButton' and method 'onViewClicked'");
    target.showPasswordButton = Utils.castView(view, R.id.show_password_button, "field 'showPasswordButton'", ImageView.class);
    view7f08036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_password_button, "field 'hiddenPasswordButton' and method 'onViewClicked'");
    target.hiddenPasswordButton = Utils.castView(view, R.id.hidden_password_button, "field 'hiddenPasswordButton'", ImageView.class);
    view7f080538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_password_sure_button, "field 'showPasswordSureButton' and method 'onViewClicked'");
    target.showPasswordSureButton = Utils.castView(view, R.id.show_password_sure_button, "field 'showPasswordSureButton'", ImageView.class);
    view7f080501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_password_sure_button, "field 'hiddenPasswordSureButton' and method 'onViewClicked'");
    target.hiddenPasswordSureButton = Utils.castView(view, R.id.hidden_password_sure_button, "field 'hiddenPasswordSureButton'", ImageView.class);
    view7f08036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Unbinding twice throws, because this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, so the activity no longer references its views
    // once unbinding ends.
    target.etInputPassword = null;
    target.ivClean = null;
    target.etConfirmPassword = null;
    target.ivConfirmClean = null;
    target.stvSave = null;
    target.showPasswordButton = null;
    target.hiddenPasswordButton = null;
    target.showPasswordSureButton = null;
    target.hiddenPasswordSureButton = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f080535.setOnClickListener(null);
    view7f080535 = null;
    view7f08036c.setOnClickListener(null);
    view7f08036c = null;
    view7f080538.setOnClickListener(null);
    view7f080538 = null;
    view7f080501.setOnClickListener(null);
    view7f080501 = null;
    view7f08036d.setOnClickListener(null);
    view7f08036d = null;

    // Base bindings are released only after this class's own.
    super.unbind();
  }
}
