/*
 * Fills MessageActivity's four view fields from its layout and sends taps on the close view to
 * onViewClicked, which finishes the activity. Each lookup fails at once if the id is missing or
 * the view has the wrong type. unbind clears the fields and the close listener, and a second call
 * throws.
 */
package com.evnodex.banni.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0803a2;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view, so binding must happen after setContentView, as
    // MessageActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.msg_finish, "field 'mFinish'", ImageView.class);
    view7f0803a2 = view;
    // The tapped view is not passed on because onViewClicked takes no arguments; the debouncing
    // listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // This guard makes a second unbind fail right away instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mTitle = null;
    target.mRecyclerview = null;
    target.smoothRefreshLayout = null;

    // Removing the listener drops its reference to the activity.
    view7f0803a2.setOnClickListener(null);
    view7f0803a2 = null;
  }
}
