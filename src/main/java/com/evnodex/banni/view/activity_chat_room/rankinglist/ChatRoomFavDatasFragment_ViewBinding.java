/*
 * Wires a ChatRoomFavDatasFragment to its layout. The constructor resolves nineteen views by id
 * under the inflated root, covering podium slots, level labels, avatars, rank labels and the list
 * widget, and writes each into the fragment's matching field. unbind nulls them all again.
 * Construction belongs on the UI thread once the layout exists, and each binding can be unbound
 * only once.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class ChatRoomFavDatasFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been released.
   */
  private ChatRoomFavDatasFragment target;

  @UiThread
  public ChatRoomFavDatasFragment_ViewBinding(ChatRoomFavDatasFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup fail immediately, with the
    // quoted field name included in the error message.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.firstReayout = Utils.findRequiredViewAsType(source, R.id.first_min_box, "field 'firstReayout'", RelativeLayout.class);
    target.secondReayout = Utils.findRequiredViewAsType(source, R.id.second_min_box, "field 'secondReayout'", RelativeLayout.class);
    target.thridReayout = Utils.findRequiredViewAsType(source, R.id.third_min_box, "field 'thridReayout'", RelativeLayout.class);
    target.ftLv = Utils.findRequiredViewAsType(source, R.id.first_lv, "field 'ftLv'", TextView.class);
    target.sdLv = Utils.findRequiredViewAsType(source, R.id.second_lv, "field 'sdLv'", TextView.class);
    target.tdLv = Utils.findRequiredViewAsType(source, R.id.third_lv, "field 'tdLv'", TextView.class);
    target.firstValue = Utils.findRequiredViewAsType(source, R.id.first_value, "field 'firstValue'", TextView.class);
    target.firstAvatar = Utils.findRequiredViewAsType(source, R.id.first_avatar, "field 'firstAvatar'", ImageView.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
    target.secondValue = Utils.findRequiredViewAsType(source, R.id.second_value, "field 'secondValue'", TextView.class);
    target.secondAvatar = Utils.findRequiredViewAsType(source, R.id.second_avatar, "field 'secondAvatar'", ImageView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.thirdValue = Utils.findRequiredViewAsType(source, R.id.third_value, "field 'thirdValue'", TextView.class);
    target.thirdAvatar = Utils.findRequiredViewAsType(source, R.id.third_avatar, "field 'thirdAvatar'", ImageView.class);
    // The list is bound here, but the fragment gives it its layout manager and adapter in
    // initView.
    target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", RecyclerView.class);
    target.firstRank = Utils.findRequiredViewAsType(source, R.id.rank_first, "field 'firstRank'", TextView.class);
    target.secondRank = Utils.findRequiredViewAsType(source, R.id.rank_second, "field 'secondRank'", TextView.class);
    target.thirdRank = Utils.findRequiredViewAsType(source, R.id.rank_third, "field 'thirdRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFavDatasFragment target = this.target;
    // A repeat call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared up front, so this binding counts as spent before its fields are
    // reset.
    this.target = null;

    // After this block the fragment keeps no view from the old layout, and its fields read as null
    // until it is bound again.
    target.firstName = null;
    target.firstReayout = null;
    target.secondReayout = null;
    target.thridReayout = null;
    target.ftLv = null;
    target.sdLv = null;
    target.tdLv = null;
    target.firstValue = null;
    target.firstAvatar = null;
    target.secondName = null;
    target.secondValue = null;
    target.secondAvatar = null;
    target.thirdName = null;
    target.thirdValue = null;
    target.thirdAvatar = null;
    target.rankingList = null;
    target.firstRank = null;
    target.secondRank = null;
    target.thirdRank = null;
  }
}
