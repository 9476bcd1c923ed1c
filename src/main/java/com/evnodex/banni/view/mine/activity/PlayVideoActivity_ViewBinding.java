/*
 * Binds PlayVideoActivity's video_view into its field and clears it again in unbind, chaining to
 * the base activity's binding.
 */
package com.evnodex.banni.view.mine.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class PlayVideoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    // The base activity's bindings are made first and released last, in unbind's final super call.
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    super.unbind();
  }
}
