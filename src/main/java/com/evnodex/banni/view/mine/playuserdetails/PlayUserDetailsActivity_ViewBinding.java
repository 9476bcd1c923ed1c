/*
 * Connects PlayUserDetailsActivity to its layout: the constructor looks up each required view in
 * source, stores twenty of them in the activity's fields, and gives nine views a click listener
 * that forwards to target.onClick. Each clickable view is also kept in its own field so unbind can
 * later remove its listener. unbind may run only once; afterwards the activity's view fields are
 * all null and a second call throws IllegalStateException. The one-argument constructor binds
 * against the window's decor view, so the layout must already be in the window or the required
 * lookups fail.
 */
package com.evnodex.banni.view.mine.playuserdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

public class PlayUserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PlayUserDetailsActivity target;

  /**
   * These fields keep clickable views only so unbind can detach their listeners: view7f0802b8
   * holds ivUserImg, view7f08053d holds stvFollow, and the rest follow the order in which the
   * constructor assigns them.
   */
  private View view7f0802b8;

  private View view7f08053d;

  private View view7f0802ab;

  private View view7f0802b4;

  private View view7f080477;

  private View view7f080539;

  private View view7f08033d;

  private View view7f08033c;

  private View view7f08053c;

  @UiThread
  public PlayUserDetailsActivity_ViewBinding(PlayUserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayUserDetailsActivity_ViewBinding(final PlayUserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method that need the view, for that error message.
    view = Utils.findRequiredView(source, R.id.ivUserImg, "field 'ivUserImg' and method 'onClick'");
    // castView checks the found view is an ImageView before storing it, so a type mismatch in the
    // layout fails at bind time, not on first use.
    target.ivUserImg = Utils.castView(view, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    view7f0802b8 = view;
    // The debouncing listener suppresses rapid repeat clicks, and every bound view sends its click
    // to the single target.onClick, which must tell views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are found and type-checked in a single call.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.stvLevel = Utils.findRequiredViewAsType(source, R.id.stvLevel, "field 'stvLevel'", SuperTextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    target.banniNumber = Utils.findRequiredViewAsType(source, R.id.banniNumber, "field 'banniNumber'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    target.tvVoiceIntroduce = Utils.findRequiredViewAsType(source, R.id.tvVoiceIntroduce, "field 'tvVoiceIntroduce'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    target.tvHeightAndWeight = Utils.findRequiredViewAsType(source, R.id.tvHeightAndWeight, "field 'tvHeightAndWeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvPersonalIntroduce = Utils.findRequiredViewAsType(source, R.id.tvPersonalIntroduce, "field 'tvPersonalIntroduce'", TextView.class);
    target.rvGodSkills = Utils.findRequiredViewAsType(source, R.id.rvGodSkills, "field 'rvGodSkills'", RecyclerView.class);
    target.flChatContainer = Utils.findRequiredViewAsType(source, R.id.flChatContainer, "field 'flChatContainer'", FrameLayout.class);
    target.flFollowContainer = Utils.findRequiredViewAsType(source, R.id.flFollowContainer, "field 'flFollowContainer'", FrameLayout.class);
    target.flEditContainer = Utils.findRequiredViewAsType(source, R.id.flEditContainer, "field 'flEditContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.stvFollow, "field 'stvFollow' and method 'onClick'");
    target.stvFollow = Utils.castView(view, R.id.stvFollow, "field 'stvFollow'", SuperTextView.class);
    view7f08053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stvBlacklistTips = Utils.findRequiredViewAsType(source, R.id.stvBlacklistTips, "field 'stvBlacklistTips'", SuperTextView.class);
    target.llGodSkillContainer = Utils.findRequiredViewAsType(source, R.id.llGodSkillContainer, "field 'llGodSkillContainer'", LinearLayout.class);
    // Stored as a plain View, so no cast is needed.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    // From here on the views are bound for clicks only; the activity gets no field for them, so
    // these holder fields are their only reference.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'onClick'");
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAudio, "method 'onClick'");
    view7f080477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvChat, "method 'onClick'");
    view7f080539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llFollowContainer is a separate id from the flFollowContainer field bound above; only this
    // one takes clicks.
    view = Utils.findRequiredView(source, R.id.llFollowContainer, "method 'onClick'");
    view7f08033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFansContainer, "method 'onClick'");
    view7f08033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEdit, "method 'onClick'");
    view7f08053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayUserDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these views after unbind, since every field is nulled here.
    target.ivUserImg = null;
    target.tvPlayerName = null;
    target.stvLevel = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.banniNumber = null;
    target.tvConstellation = null;
    target.tvVoiceIntroduce = null;
    target.ivGif = null;
    target.tvHeightAndWeight = null;
    target.tvCity = null;
    target.tvPersonalIntroduce = null;
    target.rvGodSkills = null;
    target.flChatContainer = null;
    target.flFollowContainer = null;
    target.flEditContainer = null;
    target.stvFollow = null;
    target.stvBlacklistTips = null;
    target.llGodSkillContainer = null;
    target.viewDivider = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer keep the activity reachable.
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f08053d.setOnClickListener(null);
    view7f08053d = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f080477.setOnClickListener(null);
    view7f080477 = null;
    view7f080539.setOnClickListener(null);
    view7f080539 = null;
    view7f08033d.setOnClickListener(null);
    view7f08033d = null;
    view7f08033c.setOnClickListener(null);
    view7f08033c = null;
    view7f08053c.setOnClickListener(null);
    view7f08053c = null;
  }
}
