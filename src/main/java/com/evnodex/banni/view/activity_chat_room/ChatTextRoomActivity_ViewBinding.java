/*
 * Binds ChatTextRoomActivity's views: a finish button, a message list, a refresh layout, an input
 * field, a send button and a title. Finish and send both call onViewClicked with the clicked view,
 * so that method tells them apart through its argument. They are also the only views kept
 * privately, so unbind can detach their listeners. unbind runs once and then nulls everything.
 */
package com.evnodex.banni.view.activity_chat_room;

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

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ChatTextRoomActivity_ViewBinding implements Unbinder {
  private ChatTextRoomActivity target;

  private View finishClickView;

  private View sendClickView;

  /**
   * Uses the decor view as the root, so setContentView must have run first or the required
   * finish-button lookup throws.
   */
  @UiThread
  public ChatTextRoomActivity_ViewBinding(ChatTextRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTextRoomActivity_ViewBinding(final ChatTextRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chattextroom_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.chattextroom_finish, "field 'mFinish'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.chattextroom_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // smoothRefreshLayout is checked against the SmoothRefreshLayout class, so the layout must use
    // that widget or a subclass under this id.
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chattextroom_smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.chattextroom_msg, "field 'mMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chattextroom_send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.chattextroom_send, "field 'mSend'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chattextroom_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTextRoomActivity target = this.target;
    // target doubles as the already-unbound flag: null means an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mRecyclerview = null;
    target.smoothRefreshLayout = null;
    target.mMsg = null;
    target.mSend = null;
    target.mTitle = null;

    finishClickView.setOnClickListener(null);
    finishClickView = null;
    // Detaching the listeners releases the activity captured by the anonymous listener classes.
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
