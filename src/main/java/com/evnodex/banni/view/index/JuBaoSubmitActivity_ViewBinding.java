/*
 * Looks up the JuBaoSubmitActivity screen's views inside a root view, stores them in the
 * activity's fields, and routes clicks on the close image and the submit text back to the
 * activity. unbind reverses all of it. The constructor must run after the activity's content view
 * is set. unbind may run only once, because a second call finds target already null and throws.
 */
package com.evnodex.banni.view.index;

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

public class JuBaoSubmitActivity_ViewBinding implements Unbinder {
  private JuBaoSubmitActivity target;

  /**
   * Kept so unbind can detach the click listener from the close view.
   */
  private View jubaodFinishView;

  private View jubaodSubmitView;

  @UiThread
  public JuBaoSubmitActivity_ViewBinding(JuBaoSubmitActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoSubmitActivity_ViewBinding(final JuBaoSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.jubaod_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.jubaod_finish, "field 'mFinish'", ImageView.class);
    jubaodFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubaod_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.jubaod_submit, "field 'mSubmit'", TextView.class);
    jubaodSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLiyou = Utils.findRequiredViewAsType(source, R.id.jubaod_liyou, "field 'mLiyou'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.jubaod_content, "field 'mContent'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.jubaod_imgs, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.jubaod_imgs_num, "field 'tvPhotoNum'", TextView.class);
    target.jubaodTitle = Utils.findRequiredViewAsType(source, R.id.jubaod_title, "field 'jubaodTitle'", TextView.class);
    target.jubaodContentNum = Utils.findRequiredViewAsType(source, R.id.jubaod_content_num, "field 'jubaodContentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoSubmitActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mSubmit = null;
    target.mLiyou = null;
    target.mContent = null;
    target.rvPhoto = null;
    target.tvPhotoNum = null;
    target.jubaodTitle = null;
    target.jubaodContentNum = null;

    // Clearing the listeners means the views no longer hold a reference back to the activity.
    jubaodFinishView.setOnClickListener(null);
    jubaodFinishView = null;
    jubaodSubmitView.setOnClickListener(null);
    jubaodSubmitView = null;
  }
}
