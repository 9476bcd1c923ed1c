/*
 * Butter Knife view binding for PlayerImagePictureActivity. The constructor finds the save, edit
 * and finish views, casts them to TextView and assigns them to the activity's fields. It also
 * finds the RecyclerView. Save calls save(), while edit and finish both call click with the tapped
 * view. unbind clears the fields and listeners, then hands off to the base binding.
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

public class PlayerImagePictureActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PlayerImagePictureActivity target;

  private View tvSaveView;

  private View tvEditView;

  private View tvFinishView;

  @UiThread
  public PlayerImagePictureActivity_ViewBinding(PlayerImagePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerImagePictureActivity_ViewBinding(final PlayerImagePictureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The save view is both a bound field and a click target, so it is found once and then cast.
    // The error text names both uses for a missing view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'click'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Edit and finish pass the clicked view p0 to one method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The RecyclerView needs no listener, so it is bound directly by type.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerImagePictureActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.rvPicture = null;

    // Each stored view has its listener detached before its reference is dropped, so the views no
    // longer call into the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
