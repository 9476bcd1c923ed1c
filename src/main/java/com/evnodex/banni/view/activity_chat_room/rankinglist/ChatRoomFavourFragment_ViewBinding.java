/*
 * Looks up the fragment's pager view by id and stores it in mViewpager, then clears it again in
 * unbind; a second unbind throws because target is already null.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class ChatRoomFavourFragment_ViewBinding implements Unbinder {
  private ChatRoomFavourFragment target;

  @UiThread
  public ChatRoomFavourFragment_ViewBinding(ChatRoomFavourFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view is not a CustomerViewPager.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_favour_viewpager, "field 'mViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFavourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
