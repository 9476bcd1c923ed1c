/*
 * Finds the ranking page's podium views and its list inside the fragment's inflated layout, and
 * assigns each to a fragment field. The podium views are the names, values, levels, avatars, rank
 * labels and the three clickable boxes. There is only a constructor that takes an explicit root,
 * and HomeConDatasFragment passes the view it inflated in onCreateView. unbind nulls every field
 * set here, must run at most once, and removes no listeners, since this class attaches none.
 */
package com.evnodex.banni.view.index.playerranklist;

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

public class HomeConDatasFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as already cleared.
   */
  private HomeConDatasFragment target;

  @UiThread
  public HomeConDatasFragment_ViewBinding(HomeConDatasFragment target, View source) {
    // Every lookup below is required. A missing id or a view of another type makes binding fail
    // right away instead of leaving a null field.
    this.target = target;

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
    target.firstRank = Utils.findRequiredViewAsType(source, R.id.rank_first, "field 'firstRank'", TextView.class);
    target.secondRank = Utils.findRequiredViewAsType(source, R.id.rank_second, "field 'secondRank'", TextView.class);
    target.thirdRank = Utils.findRequiredViewAsType(source, R.id.rank_third, "field 'thirdRank'", TextView.class);
    // The list is bound here, but the fragment's initView sets its layout manager and adapter
    // later.
    target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeConDatasFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. Click listeners that the fragment set on the podium boxes
    // remain on those views.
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
    target.firstRank = null;
    target.secondRank = null;
    target.thirdRank = null;
    target.rankingList = null;
  }
}
