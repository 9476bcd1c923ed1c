/*
 * Binds the ranking activity's tab layout, pager and close button by id, and wires the close
 * button to onViewClicked through a debouncing listener. The close-button view is kept in
 * view7f080450 so that unbind can detach its listener. unbind then nulls every bound field and may
 * run only once.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;

public class ChatRoomRankingListActivity_ViewBinding implements Unbinder {
  private ChatRoomRankingListActivity target;

  private View view7f080450;

  @UiThread
  public ChatRoomRankingListActivity_ViewBinding(ChatRoomRankingListActivity target) {
    // Uses the window's decor view as the search root, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomRankingListActivity_ViewBinding(final ChatRoomRankingListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.rankinglist_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.rankinglist_viewpager, "field 'mViewpager'", ViewPager.class);
    // Looked up once as a plain View, so the same instance serves as both the mFinish field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.rankinglist_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.rankinglist_finish, "field 'mFinish'", ImageView.class);
    view7f080450 = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // setResult and finish are not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomRankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.mFinish = null;

    // Detaching the listener stops the view from calling back into an activity whose bindings have
    // been cleared.
    view7f080450.setOnClickListener(null);
    view7f080450 = null;
  }
}
