/*
 * Binds the details activity's layout views to its fields and sends clicks from six views to the
 * activity's single onClick handler, using ButterKnife's helpers. The constructor looks up every
 * view once, and unbind later clears the same fields and listeners, so the two must be kept in
 * step when a view is added or removed. Views that only carry a click handler are held in private
 * fields so unbind can detach their listeners.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evnodex.banni.R;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.zhouwei.mzbanner.MZBannerView;

public class GameAccompanyPlayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private GameAccompanyPlayDetailsActivity target;

  /**
   * Held only so unbind can remove the order button's listener; the five view fields below do the
   * same for their views.
   */
  private View btnOrderClickView;

  private View ivBackView;

  private View flAvatarContainerView;

  private View iBtnMessageView;

  private View iBtnShareView;

  private View flFollowView;

  @UiThread
  public GameAccompanyPlayDetailsActivity_ViewBinding(GameAccompanyPlayDetailsActivity target) {
    // Binds against the window's decor view, so ids are searched in the activity's whole content;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAccompanyPlayDetailsActivity_ViewBinding(final GameAccompanyPlayDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // and the message string names the field so the exception points at it.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.mzBannerPlayerImg = Utils.findRequiredViewAsType(source, R.id.mzBannerPlayerImg, "field 'mzBannerPlayerImg'", MZBannerView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.stvLevel = Utils.findRequiredViewAsType(source, R.id.stvLevel, "field 'stvLevel'", SuperTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.llPlayGameContainer = Utils.findRequiredViewAsType(source, R.id.llPlayGameContainer, "field 'llPlayGameContainer'", LinearLayout.class);
    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circleIvAvatar, "field 'circleIvAvatar'", CircleImageView.class);
    target.iBtnFollow = Utils.findRequiredViewAsType(source, R.id.iBtnFollow, "field 'iBtnFollow'", ImageButton.class);
    // The order button needs both a field and a click handler, so it is found once as a plain
    // View, cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", Button.class);
    btnOrderClickView = view;
    // Every handler forwards to the same target.onClick, so the activity must tell the six views
    // apart by v's id; the debouncing listener drops a further click that arrives before it
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAvatarContainer, "method 'onClick'");
    flAvatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnMessage, "method 'onClick'");
    iBtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnShare, "method 'onClick'");
    iBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFollow, "method 'onClick'");
    flFollowView = view;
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
    GameAccompanyPlayDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.playerView = null;
    target.mzBannerPlayerImg = null;
    target.tvPlayerName = null;
    target.stvLevel = null;
    target.tvOrderNum = null;
    target.tvSign = null;
    target.llPlayGameContainer = null;
    target.circleIvAvatar = null;
    target.iBtnFollow = null;
    target.btnOrder = null;

    // Removing the listeners drops the anonymous handlers that capture target, and nulling the
    // fields releases the views.
    btnOrderClickView.setOnClickListener(null);
    btnOrderClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flAvatarContainerView.setOnClickListener(null);
    flAvatarContainerView = null;
    iBtnMessageView.setOnClickListener(null);
    iBtnMessageView = null;
    iBtnShareView.setOnClickListener(null);
    iBtnShareView = null;
    flFollowView.setOnClickListener(null);
    flFollowView = null;
  }
}
