/*
 * Binds the views of ChatLiveRoomActivity's layout to the activity's fields and wires thirteen of
 * them to its click-handler methods, then undoes all of that in unbind. The constructor looks up
 * each id under a root view and casts it to the field's declared type. For each clickable view it
 * also keeps the view in a private field so the listener can be removed later. The activity is
 * held in target from construction until unbind, which may run only once, and the bound fields on
 * the activity are valid only in between. Six different views all call clickUpperWheat.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.xj.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;

public class ChatLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and nulling it is
   * what makes a second unbind call fail.
   */
  private ChatLiveRoomActivity target;

  /**
   * Each ...ClickView field keeps a view that was given a click listener, only so unbind can
   * detach that listener. The activity's own fields cannot serve this purpose because unbind nulls
   * them first.
   */
  private View closeImageClickView;

  private View publishTextClickView;

  private View headClickView;

  private View lrTopBtoPhbClickView;

  private View followIconClickView;

  private View noticeLayoutClickView;

  private View upperWheatTvClickView;

  private View msgIconClickView;

  private View giftLayoutClickView;

  private View moreLayoutClickView;

  private View liveRoomNumClickView;

  private View jubaoImageClickView;

  private View maikefengLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view. Otherwise the first required id, close_image, is not found and binding
   * throws.
   */
  @UiThread
  public ChatLiveRoomActivity_ViewBinding(ChatLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, and every id is required. A missing view, or one of
   * another type, stops binding with an IllegalStateException whose message carries the quoted
   * field and method description.
   */
  @UiThread
  public ChatLiveRoomActivity_ViewBinding(final ChatLiveRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup until that result is cast into the
    // activity field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.close_image, "field 'exit_icon' and method 'clickClose'");
    target.exit_icon = Utils.castView(view, R.id.close_image, "field 'exit_icon'", ImageView.class);
    closeImageClickView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener. After accepting one click, DebouncingOnClickListener ignores
    // further debounced clicks on any bound view until a runnable it posts to the view has run, so
    // a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose(p0);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.publish_layout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publish_layout'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.live_room_webview, "field 'mBanner'", MZBannerView.class);
    target.mLiWu = Utils.findRequiredViewAsType(source, R.id.live_room_liwu, "field 'mLiWu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_textview, "field 'publish_textview' and method 'clickPublishTextView'");
    target.publish_textview = Utils.castView(view, R.id.publish_textview, "field 'publish_textview'", SuperTextView.class);
    publishTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublishTextView(p0);
      }
    });
    target.publish_edittext = Utils.findRequiredViewAsType(source, R.id.publish_edittext, "field 'publish_edittext'", EditText.class);
    // head is the first of six views whose clicks all go to clickUpperWheat: head, lr_top_bto_phb,
    // upper_wheat_tv, live_room_num, jubao_image and maikefeng_layout. The handler receives the
    // clicked view as its argument, and that argument is the only thing that distinguishes them.
    view = Utils.findRequiredView(source, R.id.head, "field 'head_icon' and method 'clickUpperWheat'");
    target.head_icon = Utils.castView(view, R.id.head, "field 'head_icon'", ImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    // Same handler as head, with the listener attached to the RelativeLayout itself.
    view = Utils.findRequiredView(source, R.id.lr_top_bto_phb, "field 'mMxb' and method 'clickUpperWheat'");
    target.mMxb = Utils.castView(view, R.id.lr_top_bto_phb, "field 'mMxb'", RelativeLayout.class);
    lrTopBtoPhbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    // close_maikefeng gets no listener here. Only maikefeng_layout, bound further down, forwards
    // clicks to clickUpperWheat.
    target.maikefeng = Utils.findRequiredViewAsType(source, R.id.close_maikefeng, "field 'maikefeng'", ImageView.class);
    target.intro_tv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'intro_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_icon, "field 'follow_icon' and method 'clickFollowIcon'");
    target.follow_icon = Utils.castView(view, R.id.follow_icon, "field 'follow_icon'", SuperTextView.class);
    followIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollowIcon(p0);
      }
    });
    target.online_textview = Utils.findRequiredViewAsType(source, R.id.online_textview, "field 'online_textview'", TextView.class);
    target.favorite_list_tv = Utils.findRequiredViewAsType(source, R.id.favorite_list_tv, "field 'favorite_list_tv'", TextView.class);
    target.id_textview = Utils.findRequiredViewAsType(source, R.id.id_textview, "field 'id_textview'", TextView.class);
    // notice_layout is declared as an ImageView in the activity, so the layout must hold an
    // ImageView or a subclass under that id for the cast to pass.
    view = Utils.findRequiredView(source, R.id.notice_layout, "field 'notice_layout' and method 'clickNotice'");
    target.notice_layout = Utils.castView(view, R.id.notice_layout, "field 'notice_layout'", ImageView.class);
    noticeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upper_wheat_tv, "field 'upper_wheat_tv' and method 'clickUpperWheat'");
    target.upper_wheat_tv = Utils.castView(view, R.id.upper_wheat_tv, "field 'upper_wheat_tv'", TextView.class);
    upperWheatTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    target.upper_wheat_tv_layout = Utils.findRequiredViewAsType(source, R.id.upper_wheat_tv_layout, "field 'upper_wheat_tv_layout'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.chat_room_background, "field 'mBg'", RelativeLayout.class);
    target.pitRecyclerView = Utils.findRequiredViewAsType(source, R.id.pit_rv, "field 'pitRecyclerView'", RecyclerView.class);
    target.imRecyclerView = Utils.findRequiredViewAsType(source, R.id.im_rv, "field 'imRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msg_icon, "field 'msg_icon' and method 'clickSendMessage'");
    target.msg_icon = Utils.castView(view, R.id.msg_icon, "field 'msg_icon'", TextView.class);
    msgIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_layout, "field 'gift_layout' and method 'clickGift'");
    target.gift_layout = Utils.castView(view, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    giftLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGift(p0);
      }
    });
    // mBigGift and flGiftMask are stored only, with no listener attached, so they need no
    // ...ClickView field.
    target.mBigGift = Utils.findRequiredViewAsType(source, R.id.chat_room_pmd, "field 'mBigGift'", MarqueeView.class);
    target.flGiftMask = Utils.findRequiredViewAsType(source, R.id.flGiftMask, "field 'flGiftMask'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'more_layout' and method 'clickMore'");
    target.more_layout = Utils.castView(view, R.id.more_layout, "field 'more_layout'", RelativeLayout.class);
    moreLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_num, "field 'mNum' and method 'clickUpperWheat'");
    target.mNum = Utils.castView(view, R.id.live_room_num, "field 'mNum'", TextView.class);
    liveRoomNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao_image, "field 'mJuBao' and method 'clickUpperWheat'");
    target.mJuBao = Utils.castView(view, R.id.jubao_image, "field 'mJuBao'", ImageView.class);
    jubaoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maikefeng_layout, "field 'maikefengLayout' and method 'clickUpperWheat'");
    target.maikefengLayout = Utils.castView(view, R.id.maikefeng_layout, "field 'maikefengLayout'", RelativeLayout.class);
    maikefengLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpperWheat(p0);
      }
    });
    // The three room_join views close the binding and carry no listeners. Because they come last,
    // a missing one still leaves every earlier field and listener in place.
    target.mJoinLayout = Utils.findRequiredViewAsType(source, R.id.room_join_layout, "field 'mJoinLayout'", RelativeLayout.class);
    target.mJoinTv = Utils.findRequiredViewAsType(source, R.id.room_join_tv, "field 'mJoinTv'", TextView.class);
    target.mJoinIv = Utils.findRequiredViewAsType(source, R.id.room_join_iv, "field 'mJoinIv'", ImageView.class);
  }

  /**
   * Releases the activity. It throws IllegalStateException on a second call; otherwise it nulls
   * every bound field and detaches all thirteen listeners. Callers must not use the bound fields
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatLiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that the check just above rejects any later call. The
    // local copy keeps the activity reachable for the field nulling below.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so code that reads them
    // after unbind gets null.
    target.exit_icon = null;
    target.content_layout = null;
    target.publish_layout = null;
    target.mBanner = null;
    target.mLiWu = null;
    target.publish_textview = null;
    target.publish_edittext = null;
    target.head_icon = null;
    target.mMxb = null;
    target.maikefeng = null;
    target.intro_tv = null;
    target.follow_icon = null;
    target.online_textview = null;
    target.favorite_list_tv = null;
    target.id_textview = null;
    target.notice_layout = null;
    target.upper_wheat_tv = null;
    target.upper_wheat_tv_layout = null;
    target.mBg = null;
    target.pitRecyclerView = null;
    target.imRecyclerView = null;
    target.msg_icon = null;
    target.gift_layout = null;
    target.mBigGift = null;
    target.flGiftMask = null;
    target.more_layout = null;
    target.mNum = null;
    target.mJuBao = null;
    target.maikefengLayout = null;
    target.mJoinLayout = null;
    target.mJoinTv = null;
    target.mJoinIv = null;

    // Removing each listener breaks the view-to-activity reference held through the captured
    // target. The private copies are then nulled so this binding holds no views either.
    closeImageClickView.setOnClickListener(null);
    closeImageClickView = null;
    publishTextClickView.setOnClickListener(null);
    publishTextClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    lrTopBtoPhbClickView.setOnClickListener(null);
    lrTopBtoPhbClickView = null;
    followIconClickView.setOnClickListener(null);
    followIconClickView = null;
    noticeLayoutClickView.setOnClickListener(null);
    noticeLayoutClickView = null;
    upperWheatTvClickView.setOnClickListener(null);
    upperWheatTvClickView = null;
    msgIconClickView.setOnClickListener(null);
    msgIconClickView = null;
    giftLayoutClickView.setOnClickListener(null);
    giftLayoutClickView = null;
    moreLayoutClickView.setOnClickListener(null);
    moreLayoutClickView = null;
    liveRoomNumClickView.setOnClickListener(null);
    liveRoomNumClickView = null;
    jubaoImageClickView.setOnClickListener(null);
    jubaoImageClickView = null;
    maikefengLayoutClickView.setOnClickListener(null);
    maikefengLayoutClickView = null;
  }
}
