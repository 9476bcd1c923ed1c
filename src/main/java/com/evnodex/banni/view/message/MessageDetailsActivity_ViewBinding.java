/*
 * Wires a MessageDetailsActivity to its layout using ButterKnife. The constructor looks up the
 * close image and the title and content text views under a root view, stores them in the
 * activity's fields and sends clicks on the close image to onViewClicked. unbind undoes this by
 * clearing the fields and the listener, and it succeeds only once per binding.
 */
package com.evnodex.banni.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View view7f0802fe;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msgtv_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.msgtv_finish, "field 'mFinish'", ImageView.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.msgtv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.msgtv_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mTitle = null;
    target.mContent = null;

    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
  }
}
