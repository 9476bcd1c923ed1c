/*
 * Wires OpenChatRoomActivity's back icon, open button, type label and name label to its fields,
 * and sends their clicks to clickBackIcon, clickOpenOnline and clickChatRoomName. It has no base
 * binding and implements Unbinder directly, so unbind clears every field and listener itself. A
 * required view that is missing or has the wrong type throws during construction.
 */
package com.evnodex.banni.view.mine.beanchor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

/**
 * 开启直播厅
 */
public class OpenChatRoomActivity_ViewBinding implements Unbinder {
  private OpenChatRoomActivity target;

  private View backIconView;

  private View openOnlineView;

  private View chatRoomNameView;

  @UiThread
  public OpenChatRoomActivity_ViewBinding(OpenChatRoomActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenChatRoomActivity_ViewBinding(final OpenChatRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'clickBackIcon'");
    target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    // Each clickable view is saved in its own field so unbind can remove the listener set on it.
    backIconView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBackIcon(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_online_tv, "field 'open_online_tv' and method 'clickOpenOnline'");
    target.open_online_tv = Utils.castView(view, R.id.open_online_tv, "field 'open_online_tv'", SuperTextView.class);
    openOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOpenOnline(clicked);
      }
    });
    // type_tv has no click handler, so it is only looked up and cast.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_room_name_tv, "field 'chat_room_name_tv' and method 'clickChatRoomName'");
    target.chat_room_name_tv = Utils.castView(view, R.id.chat_room_name_tv, "field 'chat_room_name_tv'", TextView.class);
    chatRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickChatRoomName(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenChatRoomActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_icon = null;
    target.open_online_tv = null;
    target.type_tv = null;
    target.chat_room_name_tv = null;

    // Removing the listeners stops the saved views from keeping a reference to the activity after
    // unbind.
    backIconView.setOnClickListener(null);
    backIconView = null;
    openOnlineView.setOnClickListener(null);
    openOnlineView = null;
    chatRoomNameView.setOnClickListener(null);
    chatRoomNameView = null;
  }
}
