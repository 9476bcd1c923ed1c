/*
 * Assigns `AttentionFragment`'s annotated view fields from the fragment's inflated view, and nulls
 * them again on `unbind`.
 */
package com.evnodex.banni.view.index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.mPlayersText = Utils.findRequiredViewAsType(source, R.id.follow_players_text, "field 'mPlayersText'", RelativeLayout.class);
    target.mUserText = Utils.findRequiredViewAsType(source, R.id.follow_user_text, "field 'mUserText'", RelativeLayout.class);
    target.mNoTitle = Utils.findRequiredViewAsType(source, R.id.attention_no_title, "field 'mNoTitle'", TextView.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attention_smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // Unbinding twice throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because this fragment binds no click methods.
    target.mPlayersText = null;
    target.mUserText = null;
    target.mNoTitle = null;
    target.smoothRefreshLayout = null;
  }
}
