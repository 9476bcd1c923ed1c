/*
 * Connects MyFragment's view fields and its onViewClicked handler to the inflated layout, and
 * later disconnects them. The constructor looks up each id inside the given root, assigns the
 * typed view to the fragment field, and gives fourteen clickable rows a debouncing listener that
 * forwards to onViewClicked. Those fourteen views are also kept in this object's own fields.
 * unbind can then remove their listeners after nulling the fragment's fields and its own target
 * reference. The constructor runs on the UI thread, and unbind may be called only once.
 */
package com.evnodex.banni.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the binding as released.
   */
  private MyFragment target;

  /**
   * Rows with click listeners, kept so that unbind can detach each one. mineInfoLayView is the
   * only one with no matching fragment field.
   */
  private View followNumLayView;
  private View fansNumLayView;
  private View openChatroomLayView;
  private View mWalletLayView;
  private View mineLevelLayView;
  private View applyPlayLayView;
  private View addSkillLayView;
  private View mallView;
  private View mineSoldOrderLayView;
  private View mAddgetLayView;
  private View mServiceLayView;
  private View aboutBanniLayView;
  private View setLayView;
  private View mineInfoLayView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has the wrong type, so a layout mismatch fails here rather than later.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.mineUserId = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mineUserId'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    // Each clickable row is found once and used twice: cast into its field and given a listener.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.follow_num_lay, "field 'followNumLay' and method 'onViewClicked'");
    target.followNumLay = Utils.castView(view, R.id.follow_num_lay, "field 'followNumLay'", LinearLayout.class);
    followNumLayView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_num_lay, "field 'fansNumLay' and method 'onViewClicked'");
    target.fansNumLay = Utils.castView(view, R.id.fans_num_lay, "field 'fansNumLay'", LinearLayout.class);
    fansNumLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_chatroom_lay, "field 'openChatroomLay' and method 'onViewClicked'");
    target.openChatroomLay = Utils.castView(view, R.id.open_chatroom_lay, "field 'openChatroomLay'", LinearLayout.class);
    openChatroomLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_lay, "field 'mWalletLay' and method 'onViewClicked'");
    target.mWalletLay = Utils.castView(view, R.id.mine_wallet_lay, "field 'mWalletLay'", LinearLayout.class);
    mWalletLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_level_lay, "field 'mineLevelLay' and method 'onViewClicked'");
    target.mineLevelLay = Utils.castView(view, R.id.mine_level_lay, "field 'mineLevelLay'", LinearLayout.class);
    mineLevelLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_play_lay, "field 'applyPlayLay' and method 'onViewClicked'");
    target.applyPlayLay = Utils.castView(view, R.id.apply_play_lay, "field 'applyPlayLay'", LinearLayout.class);
    applyPlayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Divider lines are plain Views, so no cast is needed.
    target.applyPlayLayLine = Utils.findRequiredView(source, R.id.apply_play_lay_line, "field 'applyPlayLayLine'");
    view = Utils.findRequiredView(source, R.id.add_skill_lay, "field 'addSkillLay' and method 'onViewClicked'");
    target.addSkillLay = Utils.castView(view, R.id.add_skill_lay, "field 'addSkillLay'", LinearLayout.class);
    addSkillLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_level_zbsc, "field 'mall' and method 'onViewClicked'");
    target.mall = Utils.castView(view, R.id.mine_level_zbsc, "field 'mall'", LinearLayout.class);
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This divider and the mall row above are the pair that onCreateViewLazy reveals together for
    // the dress shop module.
    target.viewDividerZbsc = Utils.findRequiredView(source, R.id.viewDividerZbsc, "field 'viewDividerZbsc'");
    target.addSkillLayLine = Utils.findRequiredView(source, R.id.add_skill_lay_line, "field 'addSkillLayLine'");
    view = Utils.findRequiredView(source, R.id.mine_sold_order_lay, "field 'mineSoldOrderLay' and method 'onViewClicked'");
    target.mineSoldOrderLay = Utils.castView(view, R.id.mine_sold_order_lay, "field 'mineSoldOrderLay'", LinearLayout.class);
    mineSoldOrderLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineOrderLayLine = Utils.findRequiredView(source, R.id.mine_order_lay_line, "field 'mineOrderLayLine'");
    view = Utils.findRequiredView(source, R.id.mine_purchased_order_lay, "field 'mAddgetLay' and method 'onViewClicked'");
    target.mAddgetLay = Utils.castView(view, R.id.mine_purchased_order_lay, "field 'mAddgetLay'", LinearLayout.class);
    mAddgetLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_lay, "field 'mServiceLay' and method 'onViewClicked'");
    target.mServiceLay = Utils.castView(view, R.id.contact_service_lay, "field 'mServiceLay'", LinearLayout.class);
    mServiceLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_banni_lay, "field 'aboutBanniLay' and method 'onViewClicked'");
    target.aboutBanniLay = Utils.castView(view, R.id.about_banni_lay, "field 'aboutBanniLay'", LinearLayout.class);
    aboutBanniLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_lay, "field 'setLay' and method 'onViewClicked'");
    target.setLay = Utils.castView(view, R.id.set_lay, "field 'setLay'", LinearLayout.class);
    setLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infromationHeadBg = Utils.findRequiredViewAsType(source, R.id.infromation_head_bg, "field 'infromationHeadBg'", ImageView.class);
    // onCreateViewLazy configures refreshLayout right after ButterKnife.bind returns, so it must
    // be set before this constructor ends.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // mine_info_lay has no field in MyFragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.mine_info_lay, "method 'onViewClicked'");
    mineInfoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases references in three steps: first target, then the fragment's fields, then the row
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target null and throws, since the fragment fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment itself lives on. Any use after this sees null.
    target.avatarImg = null;
    target.nickName = null;
    target.mineUserId = null;
    target.followNum = null;
    target.followNumLay = null;
    target.fansNum = null;
    target.fansNumLay = null;
    target.openChatroomLay = null;
    target.mWalletLay = null;
    target.mineLevelLay = null;
    target.applyPlayLay = null;
    target.applyPlayLayLine = null;
    target.addSkillLay = null;
    target.mall = null;
    target.viewDividerZbsc = null;
    target.addSkillLayLine = null;
    target.mineSoldOrderLay = null;
    target.mineOrderLayLine = null;
    target.mAddgetLay = null;
    target.mServiceLay = null;
    target.aboutBanniLay = null;
    target.setLay = null;
    target.infromationHeadBg = null;
    target.refreshLayout = null;

    // Each listener captures target, so it is removed from its kept view. Otherwise the views
    // would keep the fragment reachable.
    followNumLayView.setOnClickListener(null);
    followNumLayView = null;
    fansNumLayView.setOnClickListener(null);
    fansNumLayView = null;
    openChatroomLayView.setOnClickListener(null);
    openChatroomLayView = null;
    mWalletLayView.setOnClickListener(null);
    mWalletLayView = null;
    mineLevelLayView.setOnClickListener(null);
    mineLevelLayView = null;
    applyPlayLayView.setOnClickListener(null);
    applyPlayLayView = null;
    addSkillLayView.setOnClickListener(null);
    addSkillLayView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    mineSoldOrderLayView.setOnClickListener(null);
    mineSoldOrderLayView = null;
    mAddgetLayView.setOnClickListener(null);
    mAddgetLayView = null;
    mServiceLayView.setOnClickListener(null);
    mServiceLayView = null;
    aboutBanniLayView.setOnClickListener(null);
    aboutBanniLayView = null;
    setLayView.setOnClickListener(null);
    setLayView = null;
    // mine_info_lay is released here too, even though the fragment never held it.
    mineInfoLayView.setOnClickListener(null);
    mineInfoLayView = null;
  }
}
