/*
 * Connects a ChatRoomContributeFragment to its layout by finding the required pager view by id and
 * storing it in the fragment's mViewpager; unbind nulls that field.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.CustomerViewPager;

public class ChatRoomContributeFragment_ViewBinding implements Unbinder {
  private ChatRoomContributeFragment target;

  @UiThread
  public ChatRoomContributeFragment_ViewBinding(ChatRoomContributeFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_contr_viewpager, "field 'mViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomContributeFragment target = this.target;
    // Nulling target before the field makes any repeat unbind fail here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
