/*
 * Binds BroadcastChatRoomActivity's list, input row, edit box and refresh layout to its fields,
 * and routes taps on the help icon to help and on the send button to onClick. The base class
 * binding runs first. unbind clears this class's fields and listeners before handing on to the
 * base unbind.
 */
package com.evnodex.banni.view.chat.broadcast_chat_room;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class BroadcastChatRoomActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BroadcastChatRoomActivity target;

  private View ivHelpView;

  private View stvSendView;

  @UiThread
  public BroadcastChatRoomActivity_ViewBinding(BroadcastChatRoomActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastChatRoomActivity_ViewBinding(final BroadcastChatRoomActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.rvBroadcastMessage, "field 'rvBroadcastMessage'", RecyclerView.class);
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.llEditContainer, "field 'llEditContainer'", LinearLayout.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", EditText.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chattextroom_smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    // ivHelp and stvSend are bound for clicks only, so the activity has no fields for them; their
    // views are kept here so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'help'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSend, "method 'onClick'");
    stvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastChatRoomActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBroadcastMessage = null;
    target.llEditContainer = null;
    target.editMessage = null;
    target.smoothRefreshLayout = null;

    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    stvSendView.setOnClickListener(null);
    stvSendView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
