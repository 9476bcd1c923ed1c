/*
 * Binds the activity's views and click handlers from its layout: it finds tv_save, tv_edit,
 * tv_finish and rv_picture, stores them in the target's fields, and routes tv_save to save() and
 * the other two buttons to click(View). unbind clears those fields and listeners, then lets the
 * base class unbind.
 */
package com.evnodex.banni.view.mine.becomegreatgod.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class StrengthDisplayPictureActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private StrengthDisplayPictureActivity target;

  private View tvSaveView;
  private View tvEditView;
  private View tvFinishView;

  @UiThread
  public StrengthDisplayPictureActivity_ViewBinding(StrengthDisplayPictureActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrengthDisplayPictureActivity_ViewBinding(final StrengthDisplayPictureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // A debouncing listener guards against a repeat click landing before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'click'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so click can switch on its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'click'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StrengthDisplayPictureActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.rvPicture = null;

    // The stored views are kept only so their listeners can be removed here.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
