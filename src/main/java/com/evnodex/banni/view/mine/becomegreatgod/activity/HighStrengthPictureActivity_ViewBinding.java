/*
 * Binds HighStrengthPictureActivity's save, edit and finish text views and its picture
 * RecyclerView. The three text views' clicks are wired to the activity's save and click methods.
 * Each clickable view is also kept privately so that unbind can detach its listener, and unbind
 * throws if it is called a second time.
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

public class HighStrengthPictureActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private HighStrengthPictureActivity target;

  private View tvSaveView;

  private View tvEditView;

  private View tvFinishView;

  @UiThread
  public HighStrengthPictureActivity_ViewBinding(HighStrengthPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighStrengthPictureActivity_ViewBinding(HighStrengthPictureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if tv_save is absent from the layout, and castView throws if it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // tv_edit and tv_finish both call click with the tapped view, and click switches on that
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'click'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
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
    // The RecyclerView is bound only as a field and has no click handler.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighStrengthPictureActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.rvPicture = null;

    // Detaching each listener releases the activity reference that the listener captured in the
    // constructor.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
