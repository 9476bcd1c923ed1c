/*
 * Butter Knife view binding for PersonalProfileActivity. The constructor finds the EditText and
 * the confirm view in the source view, which is the window's decor view by default. It wires the
 * confirm view to confirm() through a debouncing click listener. unbind clears the field and the
 * listener before the base binding unbinds.
 */
package com.evnodex.banni.view.mine.becomegreatgod.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class PersonalProfileActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PersonalProfileActivity target;

  private View tvConfirmView;

  @UiThread
  public PersonalProfileActivity_ViewBinding(PersonalProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProfileActivity_ViewBinding(final PersonalProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPersonalProfile = Utils.findRequiredViewAsType(source, R.id.et_personal_profile, "field 'etPersonalProfile'", EditText.class);
    View view;
    // The confirm view is kept only as a field here, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalProfileActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPersonalProfile = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
