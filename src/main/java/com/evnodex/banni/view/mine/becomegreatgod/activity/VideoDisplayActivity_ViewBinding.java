/*
 * Connects VideoDisplayActivity's annotated fields and click methods to the views in its layout,
 * and undoes this on unbind. The superclass binding runs first; then each view is looked up by id
 * and stored in the activity's field, and the three buttons get listeners that forward to save or
 * click. unbind clears the fields and listeners and may be called only once.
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

public class VideoDisplayActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private VideoDisplayActivity target;

  private View tvSaveView;
  private View tvEditView;
  private View tvFinishView;

  @UiThread
  public VideoDisplayActivity_ViewBinding(VideoDisplayActivity target) {
    // With no source given, lookups search the whole window through its decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDisplayActivity_ViewBinding(final VideoDisplayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error quotes the field and method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save posts the event once.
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
        // The tapped view is passed on so that click can tell edit from finish by its id.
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
    VideoDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tvSave = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.rvPicture = null;

    // Listeners are removed from the stored views so they no longer refer to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
