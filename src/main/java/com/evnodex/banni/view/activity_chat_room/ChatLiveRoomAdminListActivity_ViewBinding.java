/*
 * Binds the admin-list screen's back button, empty placeholder and RecyclerView into
 * ChatLiveRoomAdminListActivity, and wires the back button to onViewClicked. Only that button gets
 * a listener, so it alone is kept in a private field for unbind to detach. unbind may run only
 * once.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class ChatLiveRoomAdminListActivity_ViewBinding implements Unbinder {
  private ChatLiveRoomAdminListActivity target;

  private View adminBackClickView;

  /**
   * Searches the decor view, so it works only after setContentView has run, as onCreate does
   * before calling ButterKnife.bind.
   */
  @UiThread
  public ChatLiveRoomAdminListActivity_ViewBinding(ChatLiveRoomAdminListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatLiveRoomAdminListActivity_ViewBinding(final ChatLiveRoomAdminListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.admin_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.admin_back, "field 'mBack'", ImageView.class);
    adminBackClickView = view;
    // onViewClicked takes no argument, so the listener drops the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.isNull = Utils.findRequiredViewAsType(source, R.id.search_frg_null, "field 'isNull'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.admin_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLiveRoomAdminListActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.isNull = null;
    target.mRecycler = null;

    adminBackClickView.setOnClickListener(null);
    adminBackClickView = null;
  }
}
