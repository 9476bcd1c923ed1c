/*
 * Binds the views of ChatFragment's layout to its fields and wires three clickable views to its
 * single onViewClicked handler, using ButterKnife helpers. The constructor looks up every view in
 * source and must run before the fragment touches those fields. unbind undoes the binding by
 * nulling the fields and detaching the click listeners kept in the private view fields, and it may
 * be called only once.
 */
package com.evnodex.banni.view.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.NoSrollRecyclerView;
import com.evnodex.banni.widget.view.VerticalScrollTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ChatFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; chaiView and searchButtonView do
   * the same for theirs.
   */
  private View gongxianView;

  private View chaiView;

  private View searchButtonView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.frg_chat_banner, "field 'mBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.frg_chat_gongxian, "field 'mGongxian' and method 'onViewClicked'");
    target.mGongxian = Utils.castView(view, R.id.frg_chat_gongxian, "field 'mGongxian'", TextView.class);
    gongxianView = view;
    // All three listeners call the same onViewClicked, so the fragment has to tell the views apart
    // by their id; the debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.frg_chat_chai, "field 'mChai' and method 'onViewClicked'");
    target.mChai = Utils.castView(view, R.id.frg_chat_chai, "field 'mChai'", TextView.class);
    chaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mvBroadcastChatMsg = Utils.findRequiredViewAsType(source, R.id.mvBroadcastChatMsg, "field 'mvBroadcastChatMsg'", VerticalScrollTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_chat_recycler, "field 'mRecyclerView'", NoSrollRecyclerView.class);
    target.rl_brocast_chat = Utils.findRequiredViewAsType(source, R.id.rl_brocast_chat, "field 'rl_brocast_chat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", LinearLayout.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind ends here with an exception instead of failing on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mGongxian = null;
    target.refreshLayout = null;
    target.mChai = null;
    target.mvBroadcastChatMsg = null;
    target.mRecyclerView = null;
    target.rl_brocast_chat = null;
    target.searchButton = null;

    // The anonymous listeners hold the target, so they are removed before the view references are
    // dropped.
    gongxianView.setOnClickListener(null);
    gongxianView = null;
    chaiView.setOnClickListener(null);
    chaiView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
