/*
 * Wires BindPhoneActivity's fields and its shared onClick handler to the layout, on top of what
 * the base binding class binds. The constructor runs the base binding first and then fills six
 * fields. It gives the clear icon, next-step button and back arrow debounced listeners, each
 * passing the clicked view to onClick, which switches on its id. unbind undoes all of this and
 * ends with the base unbind.
 */
package com.evnodex.banni.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BindPhoneActivity target;

  /**
   * These three views are stored only so unbind can remove their click listeners; the back arrow
   * has no field on the activity.
   */
  private View view7f0802ac;

  private View view7f08053f;

  private View view7f0802ab;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searching the decor view means the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.editPhoneNum, "field 'editPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClean, "field 'ivClean' and method 'onClick'");
    target.ivClean = Utils.castView(view, R.id.ivClean, "field 'ivClean'", ImageView.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvNextStep, "field 'stvNextStep' and method 'onClick'");
    target.stvNextStep = Utils.castView(view, R.id.stvNextStep, "field 'stvNextStep'", SuperTextView.class);
    view7f08053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'mTvMainTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'mTvSubtitle'", TextView.class);
    // Bound as a plain View, so no type cast is checked for it.
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNum = null;
    target.ivClean = null;
    target.stvNextStep = null;
    target.mTvMainTitle = null;
    target.mTvSubtitle = null;
    target.mViewDivider = null;

    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f08053f.setOnClickListener(null);
    view7f08053f = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
