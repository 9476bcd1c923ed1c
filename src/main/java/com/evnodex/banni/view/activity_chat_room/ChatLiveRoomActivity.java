/*
 * Runs one voice live room screen. Once the presenter returns room data, it joins the IM chat room
 * and an RTC audio channel, then turns incoming IM messages into chat lines, seat updates, mute
 * dialogs and gift effects. IM callbacks and this client's own successful sends both pass message
 * batches to mHandler, which branches on the string attribute "type", so local and remote lines
 * are built by the same code. Gift effects go through svgaQueue and are played one at a time by
 * playGiftAnimation under the isPlaying flag. Big-gift notices and join banners wait in lists that
 * a background thread drains every six seconds through mBigGifHandler. getChatRoomDatas has to run
 * before the handlers that read chatRoomDatas, and it calls initShengWang before
 * initMikeTextViewState because the latter drives the RTC engine.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.evnodex.banni.EmptyBean;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.BoxBean;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomBigGift;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomBoxDatas;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomGiftDatas;
import com.evnodex.banni.entity.activity_chat_room.EditedChatRoomData;
import com.evnodex.banni.entity.activity_chat_room.ExpLevelBean;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.entity.activity_chat_room.IMInfoDatas;
import com.evnodex.banni.entity.activity_chat_room.JoinBean;
import com.evnodex.banni.entity.activity_chat_room.MikeInfoDatas;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.entity.activity_chat_room.Notice;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.entity.activity_chat_room.PlaySvgaDatas;
import com.evnodex.banni.entity.activity_chat_room.StartUpperWheat;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.entity.page.MessageEvent;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenter;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenterImp;
import com.evnodex.banni.tools.adapter.BigGiftAdapter;
import com.evnodex.banni.tools.adapter.ChatRoomIMRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.PitLiveAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.gift.GiftAnimatorHelper;
import com.evnodex.banni.tools.gift.GiftFlyAnim;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.tools.listener.ChatRoomConferenceListener;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.utils.BanniIRtcEngineEventHandler;
import com.evnodex.banni.utils.LogUtil;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.utils.UserFrameUtils;
import com.evnodex.banni.view.activity_chat_room.rankinglist.ChatRoomRankingListActivity;
import com.evnodex.banni.view.index.JuBaoActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.evnodex.banni.widget.dialog.FavoriteListDialog;
import com.evnodex.banni.widget.dialog.ForbiddenDialog;
import com.evnodex.banni.widget.dialog.GiftDialog;
import com.evnodex.banni.widget.dialog.LiveMoreDiaLog;
import com.evnodex.banni.widget.dialog.LivePersonalInformationDialog;
import com.evnodex.banni.widget.dialog.LogOutDialog;
import com.evnodex.banni.widget.dialog.NoPitUserInfoDialog;
import com.evnodex.banni.widget.dialog.ShareWeChatQQDialog;
import com.evnodex.banni.widget.dialog.UpperWheatDialog;
import com.evnodex.banni.widget.layout.float_window.FloatViewListener;
import com.evnodex.banni.widget.layout.float_window.FloatWindowManager;
import com.evnodex.banni.widget.layout.float_window.IFloatView;
import com.evnodex.banni.widget.popwindow.CloseRoomPopwindow;
import com.evnodex.banni.widget.popwindow.ExitRoomPopwindow;
import com.evnodex.banni.widget.popwindow.GongGaoPopwindow;
import com.evnodex.banni.widget.toast.ToastTool;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.PermissionUtil;
import com.yhao.floatwindow.Screen;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The activity is the presenter's view and also takes callbacks from the seat grid adapter (seat
 * taps), the chat list adapter (taps on a chat line), the more-menu dialog and the IM SDK message
 * listener. Any of these can arrive before room data has loaded, and most of the handlers read
 * chatRoomDatas without a null check.
 */
public class ChatLiveRoomActivity extends Activity implements ChatRoomActivityView, PitLiveAdapter.GetPersonalInformationData, ChatRoomIMRecyclerViewAdapter.ForbiddenUserListener, LiveMoreDiaLog.MoreDiaLogOnItemClickListener,EMMessageListener {

    /**
     * Root of the room UI. getChatRoomDatas makes it visible, and onBackPressed uses a GONE state
     * to choose a plain back over the exit popup. floatWindowRunnable is also posted to and
     * removed from it.
     */
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    /**
     * Room background. onCreate fills it from the URL cached under "chatroom_bg" or from the
     * default mipmap, and getChatRoomDatas replaces it when the server sends a different URL.
     */
    @BindView(R.id.chat_room_background)
    RelativeLayout mBg;
    /**
     * Marquee that shows one big-gift notice at a time. startBigGift flips it, and a 5-second
     * timer stops it before the next 6-second tick.
     */
    @BindView(R.id.chat_room_pmd)
    MarqueeView mBigGift;
    /**
     * Four-column seat grid. getChatRoomMikeDatas swaps in a fresh PitLiveAdapter on every
     * refresh, and the clear-value branch of mHandler casts the current adapter back to
     * PitLiveAdapter.
     */
    @BindView(R.id.pit_rv)
    RecyclerView pitRecyclerView;
    @BindView(R.id.notice_layout)
    ImageView notice_layout;
    /**
     * Container of the apply/leave seat label. It is made INVISIBLE while an application is
     * pending or for admins, and VISIBLE again when the result arrives.
     */
    @BindView(R.id.upper_wheat_tv_layout)
    RelativeLayout upper_wheat_tv_layout;
    /**
     * Its text doubles as state: clickUpperWheat sends an application when it reads "上麦" and a
     * leave request for any other text. Every place that changes the seat role must set this label
     * to match.
     */
    @BindView(R.id.upper_wheat_tv)
    TextView upper_wheat_tv;
    /**
     * Microphone toggle area. It is clickable only while the user holds a seat (or is admin), so a
     * listener without a seat cannot open or close the mic.
     */
    @BindView(R.id.maikefeng_layout)
    RelativeLayout maikefengLayout;
    /**
     * Shows the open or closed mic icon. judgingSpeakingAbility and the admin toggle keep it in
     * step with the mute state of the local stream.
     */
    @BindView(R.id.close_maikefeng)
    ImageView maikefeng;
    @BindView(R.id.close_image)
    ImageView exit_icon;
    //房间号
    @BindView(R.id.id_textview)
    TextView id_textview;
    //头像图标
    @BindView(R.id.head)
    ImageView head_icon;
    @BindView(R.id.online_textview)
    TextView online_textview;
    @BindView(R.id.favorite_list_tv)
    TextView favorite_list_tv;
    //IM信息列表
    @BindView(R.id.im_rv)
    RecyclerView imRecyclerView;
    //消息输入框
    @BindView(R.id.publish_edittext)
    EditText publish_edittext;
    //输入框布局
    @BindView(R.id.publish_layout)
    RelativeLayout publish_layout;
    /**
     * Text line that names sender, receivers and gift while an effect plays. Each path that ends
     * an effect (timeout, finish or skip) hides it again.
     */
    @BindView(R.id.live_room_liwu)
    TextView mLiWu;
    @BindView(R.id.msg_icon)
    TextView msg_icon;
    //发布按钮
    @BindView(R.id.publish_textview)
    SuperTextView publish_textview;
    /**
     * Number of pending seat applications. It also serves as the button that opens the application
     * list and as the anchor view for the exit popup on back press.
     */
    @BindView(R.id.live_room_num)
    TextView mNum;
    //头部关注按钮
    @BindView(R.id.follow_icon)
    SuperTextView follow_icon;
    @BindView(R.id.jubao_image)
    ImageView mJuBao;
    //直播间轮播图
    @BindView(R.id.live_room_webview)
    MZBannerView mBanner;
    /**
     * Text of the join banner, built as "<user>骑着<item>进入房间" in oneTranslateAnimation.
     */
    @BindView(R.id.room_join_tv)
    TextView mJoinTv;
    @BindView(R.id.room_join_iv)
    ImageView mJoinIv;
    /**
     * Banner layout that slides in for a join effect. Its visibility is toggled by the two banner
     * animations.
     */
    @BindView(R.id.room_join_layout)
    RelativeLayout mJoinLayout;
    @BindView(R.id.lr_top_bto_phb)
    RelativeLayout mMxb;
    @BindView(R.id.intro_tv)
    TextView intro_tv;
    @BindView(R.id.more_layout)
    RelativeLayout more_layout;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    /**
     * Overlay that GiftAnimatorHelper uses to fly gift icons toward seats when a gift has no SVGA
     * effect.
     */
    @BindView(R.id.flGiftMask)
    FrameLayout flGiftMask;
    /**
     * Intent extra key for the room id. startBigGift writes the same literal "chatroom_id", so
     * tapping a big-gift notice reaches onCreate or onNewIntent with the target room.
     */
    public static final String CHATROOM_ID = "chatroom_id";
    /**
     * Shared loading dialog. Many actions create a fresh one from builder and overwrite this
     * field, and the matching presenter callback dismisses whichever instance is current, so only
     * the latest one is guaranteed to close.
     */
    private QMUITipDialog qmuiTipDialog;
    private QMUITipDialog.Builder builder;
    private ChatLiveRoomActivityPresenter chatRoomActivityPresenter;
    /**
     * Server room id used in presenter calls. It is distinct from the IM room id inside
     * chatRoomDatas, which is used for IM join, leave and send.
     */
    private String chatRoomId;
    private String logoUrl;
    /**
     * Cleared in onCreate itself, before the first onResume, so onResume's check passes and seat
     * data is requested on every resume, the first one included.
     */
    private boolean isFirstIn = true;
    private ChatRoomConferenceListener chatRoomConferenceListener;
    private ChatRoomIMRecyclerViewAdapter chatRoomIMRecyclerViewAdapter;
    private RtcEngine mRtcEngine;
    private int screenWidth;
    private int screenHeight;
    /**
     * Own mic state from seat data: 0 means open and any other value closed. It starts at 1, so
     * the mic is treated as closed until seat data says otherwise.
     */
    private int mIsClose = 1;
    private CommonDialog logoutDialog;
    /**
     * Set when seat data suggests the occupants changed. The next getChatRoomMikeDatas then pushes
     * the new seats into an open gift dialog once and clears the flag.
     */
    private boolean isReresh;
    private UpperWheatDialog upperWheatDialog;
    private String userId;
    /**
     * Current seat role: "user", "user_up" (user holding a seat), "mc" or "admin". It starts from
     * the server role in getChatRoomDatas and changes with seat events. clickMore switches on it,
     * so a value outside these four gives an empty menu.
     */
    private String userType;
    /**
     * Static handles to the live instance, set in onCreate and onNewIntent and never cleared here.
     */
    public static ChatLiveRoomActivity chatLiveRoomActivity;
    public static ChatLiveRoomActivity instance;
    private PitLiveAdapter pitAdapter;
    /**
     * Static flag that is true while the user is inside a room screen. It is set on create, new
     * intent and resume, and cleared on each exit path and in onDestroy.
     */
    public static boolean intoChatLiveRoomActivity;
    private LivePersonalInformationDialog personalInformationDialog;
    /**
     * Seat position saved by getPersonalInformationData and read when the presenter answers with
     * showPersonalInformationDialog.
     */
    private int mPosition;
    private ForbiddenDialog forbiddenDialog;
    /**
     * Chat mute flag: 1 blocks clickSendMessage. It comes from room data and is then overwritten
     * by the per-user and room-wide mute messages.
     */
    private int isMute;
    private ACache mCache;
    private GiftDialog giftDialog;
    /**
     * True from the moment playGiftAnimation starts the queue head until that entry finishes,
     * times out or is skipped. It stops a second playback from starting over the first.
     */
    private boolean isPlaying = false;
    /**
     * Pending gift effects. Index 0 is the entry being played or about to be played, and it is
     * removed only when that playback ends.
     */
    private List<PlaySvgaDatas> svgaQueue;
    private String giftSvgaPath;
    /**
     * Gift and box catalogues loaded by getGiftsDatas and getBoxDatas. Both stay null until a
     * response with code "200" arrives, and no gift dialog is built while either is null.
     */
    private ChatRoomGiftDatas mGifts;
    private ChatRoomBoxDatas mBoxs;
    private GiftAnimatorHelper mGiftAnimatorHelper;
    private ChatRoomDatas chatRoomDatas;
    /**
     * Join banners waiting to play. The 6-second tick or a new arrival removes the head when no
     * banner is running.
     */
    private List<JoinBean> mJoinDats;
    /**
     * Big-gift notices waiting for the marquee. Each 6-second tick takes at most one.
     */
    private List<ChatRoomBigGift> mBigGiftDatas;
    private BigGiftAdapter mBiggifAdapter;
    private String userName;
    private SensitiveFilter mFilter = SensitiveFilter.DEFAULT;
    /**
     * Ticker started in onCreate and interrupted in onDestroy. Each tick posts one message to
     * mBigGifHandler.
     */
    private CusThread mBigGiftThread = new CusThread();
    private long mTimes;
    /**
     * Debounce for the follow button: a click is accepted only if at least TIME_INTERVAL ms have
     * passed since the last accepted click and isClick is true.
     */
    private long mLastClickTime = 0;
    private static final int TIME_INTERVAL = 1000;
    /**
     * Turned off when a follow request is sent and on again in setFollowState or when the unfollow
     * dialog closes, so one request is in flight at a time.
     */
    private Boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout, colours the status bar white, binds views and creates the queues, then
        // shows a loader and starts the room load. Most room wiring waits for getChatRoomDatas.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_liveroom);
        intoChatLiveRoomActivity = true;
        ColorDrawable rgbColor = new ColorDrawable(Color.parseColor("#FFFFFF"));
        UltimateBar.Companion.with(ChatLiveRoomActivity.this)
                .statusDrawable(rgbColor)
                .create()
                .drawableBar();
        // Publishes the instance statically before binding. onNewIntent repeats this because it
        // reuses the same object.
        instance = this;
        ButterKnife.bind(this);
        chatLiveRoomActivity = this;
        svgaQueue = new ArrayList<>();
        mJoinDats = new ArrayList<>();
        mBigGiftDatas = new ArrayList<>();
        // Screen size in pixels, used as offsets by the join-banner animations.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //提示框
        builder = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        // The loader stays up until getChatRoomDatas or showGetChatRoomDatasErrorState dismisses
        // it.
        builder.setTipWord("加载数据中...");
        qmuiTipDialog = builder.create();
        qmuiTipDialog.show();
        //获取本地数据
        mCache = ACache.get(getApplicationContext());
        // The cached login object must exist here. The id is kept as a decimal string so it can be
        // compared with ids taken from messages and seat data through equals.
        userId = ((LoginDatas) mCache.getAsObject("uri_user")).getRet().getId()+"";
        // URL cached by an earlier getChatRoomDatas. With nothing cached, the default background
        // is shown until room data arrives.
        String url = mCache.getAsString("chatroom_bg");
        if (url == null) {
            mBg.setBackground(ContextCompat.getDrawable(ChatLiveRoomActivity.this, R.mipmap.live_room_bg));
        } else {
            try {
                // A ViewTarget is used because the drawable goes to the layout background rather
                // than into an ImageView source.
                Glide.with(ChatLiveRoomActivity.this).load(url).into(new ViewTarget<View, Drawable>(mBg) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
            } catch (Exception e) {
                // Falls back to the default drawable when the load call throws, for example from a
                // bad URL.
                mBg.setBackground(ContextCompat.getDrawable(ChatLiveRoomActivity.this, R.mipmap.live_room_bg));
            }
        }
        isFirstIn = false;
        // Type 4 marks a system notice. This fixed notice is the first line of every fresh chat
        // list.
        IMInfoDatas imInfoDatas = new IMInfoDatas();
        imInfoDatas.setType(4);
        imInfoDatas.setMessage("伴你依法进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品等不良信息，坚决维护青少年群体精神文明健康。请勿轻信各类招聘征婚、代练代抽、刷钻、购买礼包码、游戏币、电商贩卖等广告信息，以免上当受骗。违规者账号将予以封禁处理，请大家绿色聊天!");
        emMessageList.add(imInfoDatas);
        // The adapter wraps emMessageList directly. setIMInfo appends to that same list, so
        // adapter and list must stay paired.
        chatRoomIMRecyclerViewAdapter = new ChatRoomIMRecyclerViewAdapter(R.layout.chat_room_im_item_layout, emMessageList, this);
        chatRoomIMRecyclerViewAdapter.setForbiddenUserListener(this);
        imRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imRecyclerView.setAdapter(chatRoomIMRecyclerViewAdapter);
        // A conference listener is added here. onNewIntent swaps it for a new one and onDestroy
        // removes the current one.
        chatRoomConferenceListener = new ChatRoomConferenceListener() ;
        EMClient.getInstance().conferenceManager().addConferenceListener(chatRoomConferenceListener); // 需要时添加会议状态回调。
        //MVP
        chatRoomActivityPresenter = new ChatLiveRoomActivityPresenterImp(this);
        //获取intent数据
        chatRoomId = getIntent().getStringExtra(CHATROOM_ID);
        // After process recreation the saved id wins over the intent extra. It is read back from
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            chatRoomId = savedInstanceState.getString("chatRoomId");
        }
        //获取直播间信息
        chatRoomActivityPresenter.getChatRoomDatas(chatRoomId);
        //初始化一下动画助手类
        mGiftAnimatorHelper = new GiftAnimatorHelper(this, pitRecyclerView, flGiftMask);
        // Logo URL from the launching intent, later passed to the share dialog.
        logoUrl = getIntent().getStringExtra("logoUrl");
        // Starts the 6-second ticker, which must run only once per instance because Thread.start
        // cannot be repeated.
        mBigGiftThread.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a relaunch of the existing instance, for example from a big-gift notice or the
        // float window. It rebuilds adapters, listener and presenter and reloads room data, and it
        // keeps the old chat lines only when the room does not change.
        super.onNewIntent(intent);
        intoChatLiveRoomActivity = true;
        instance = this;
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅!
        }
        isFirstIn = false;
        ButterKnife.bind(this);
        chatLiveRoomActivity = this;
        // Null checks keep any queued gift effects and join banners from the previous state.
        if (svgaQueue == null) svgaQueue = new ArrayList<>();
        if (mJoinDats == null){
            mJoinDats = new ArrayList<>();
        }
        mCache = ACache.get(getApplicationContext());
        // The cached login object must still be present, as in onCreate.
        userId = ((LoginDatas) mCache.getAsObject("uri_user")).getRet().getId() + "";
        // Only a switch to another room drops the old chat; the same room keeps its lines.
        if (intent.getStringExtra(CHATROOM_ID) != null && !intent.getStringExtra(CHATROOM_ID).equals(chatRoomId)) {
            emMessageList.clear();
        }
        IMInfoDatas imInfoDatas = new IMInfoDatas();
        imInfoDatas.setType(4);
        imInfoDatas.setMessage("伴你依法进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品等不良信息，坚决维护青少年群体精神文明健康。请勿轻信各类招聘征婚、代练代抽、刷钻、购买礼包码、游戏币、电商贩卖等广告信息，以免上当受骗。违规者账号将予以封禁处理，请大家绿色聊天!");
        // Adding the notice only to an empty list stops a second notice when the same room is
        // reopened with its lines kept.
        if (emMessageList.isEmpty()) {
            emMessageList.add(imInfoDatas);
        }
        // A new adapter is bound over the same emMessageList, so lines kept above stay visible.
        chatRoomIMRecyclerViewAdapter = new ChatRoomIMRecyclerViewAdapter(R.layout.chat_room_im_item_layout, emMessageList, this);
        chatRoomIMRecyclerViewAdapter.setForbiddenUserListener(this);
        imRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imRecyclerView.setAdapter(chatRoomIMRecyclerViewAdapter);
        // Removes the old conference listener before adding a new one, so only one stays
        // registered.
        EMClient.getInstance().conferenceManager().removeConferenceListener(chatRoomConferenceListener);
        chatRoomConferenceListener = new ChatRoomConferenceListener() ;
        EMClient.getInstance().conferenceManager().addConferenceListener(chatRoomConferenceListener); // 需要时添加会议状态回调。
        chatRoomActivityPresenter = new ChatLiveRoomActivityPresenterImp(this);
        // A relaunch without an id keeps the current room.
        if (intent.getStringExtra(CHATROOM_ID) != null) {
            chatRoomId = intent.getStringExtra(CHATROOM_ID);
        }
        // Reloads room data. getChatRoomDatas then rejoins the IM room and creates a new RTC
        // engine.
        chatRoomActivityPresenter.getChatRoomDatas(chatRoomId);
        //初始化一下动画助手类
        mGiftAnimatorHelper = new GiftAnimatorHelper(this, pitRecyclerView, flGiftMask);
        //极光推送跳转
        if (SPStaticUtils.getInt("JPushPushStatus") == 1) {
            // A pending push recorded in preferences is used once: the status goes back to 0
            // before it is handled, so a later relaunch does not open it again. Only push type 4
            // opens the web view with the stored target.
            SPStaticUtils.put("JPushPushStatus", 0);
            if (SPStaticUtils.getInt("JPushPushType", -1) == 4) {
                String JPushPushTarget = SPStaticUtils.getString("JPushPushTarget");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("title", "");
                bundle.putString("url", JPushPushTarget);
                ActivityUtils.startActivity(bundle, LiveRoomWebViewActivity.class);
            }
        }
    }

    //获取礼物配置数据
    private void getGiftsDatas(){
        // Loads the gift catalogue with no parameters. Only a body whose "code" is "200" replaces
        // mGifts. A parse or network failure leaves the previous value, so with nothing loaded the
        // gift button does nothing.
        HashMap<String, String> params = new HashMap<>();
        OkHttp3Utils.getInstance();
        OkHttp3Utils.get(URLS.getUrl("gift/getListByCon"), params, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String modle) {
                        try {
                            JSONObject object = new JSONObject(modle);
                            if (object.getString("code").equals("200")) {
                                mGifts = new Gson().fromJson(modle, ChatRoomGiftDatas.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void dataCallbackError(String modle) {

                    }
                });
    }

    private void getBoxDatas(){
        // Same flow as getGiftsDatas for boxes. Error responses are ignored, so mBoxs can stay
        // null and block the gift dialog.
        HashMap<String, String> params = new HashMap<>();
        OkHttp3Utils.getInstance();
        OkHttp3Utils.get(URLS.getUrl("box/getListByCon"), params, String.class,
                this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String modle) {
                        try {
                            JSONObject object = new JSONObject(modle);
                            if (object.getString("code").equals("200")) {
                                mBoxs = new Gson().fromJson(modle, ChatRoomBoxDatas.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void dataCallbackError(String modle) {
                    }
                });
    }

    /**
     * 接收消息
     *
     * @param emMessages
     */
    @Override
    public void onMessageReceived(List<EMMessage> emMessages) {
        // Hands the whole batch to mHandler. That handler was created on the main thread, so the
        // parsing and UI changes below run there whatever thread the SDK uses to call back.
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "收到消息");
        Message msg = mHandler.obtainMessage();
        msg.obj = emMessages;
        mHandler.sendMessage(msg);
    }

    /**
     * Dispatches each message in a batch by its "type" attribute. Each branch is a separate if
     * with a distinct literal, so a message runs at most one branch, and an unknown type runs
     * none. An empty type is an ordinary chat line. A JSON failure in one branch is caught there
     * and does not stop later messages in the batch.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            List<EMMessage> messages = (List<EMMessage>) msg.obj;
            for (EMMessage message : messages) {
                Log.e("Log","接收到的拓展消息" + message.getStringAttribute("type", ""));
                //进入房间消息
                if ("banni-remote-sys-msg".equals(message.getStringAttribute("type", ""))) {
                    // Join notice (type 2 line). The one-argument getStringAttribute calls throw
                    // HyphenateException when an attribute is missing. That exception is caught
                    // below and drops the whole notice.
                    try {
                        String userName = message.getStringAttribute("nick_name");
                        IMInfoDatas imInfoDatas = new IMInfoDatas();
                        imInfoDatas.setType(2);
                        //兼容
                        Object explevel = new JSONTokener(message.getStringAttribute("exp_level")).nextValue();
                        // Level info may come as a JSON object string or, from older senders, as
                        // flat "img" and "name" attributes. nextValue tells the two apart.
                        if (explevel instanceof JSONObject) {
                            JSONObject exp_level =(JSONObject) explevel;
                            imInfoDatas.setImg(exp_level.getString("img"));
                            imInfoDatas.setLevel(exp_level.getString("name"));
                        } else {
                            imInfoDatas.setImg(message.getStringAttribute("img", ""));
                            imInfoDatas.setLevel(message.getStringAttribute("name", ""));
                        }
                        //坐骑svga显示
                        Object mount_effect = new JSONTokener(message.getStringAttribute("mount_effect")).nextValue();
                        // The sender writes the literal "null" when there is no mount. JSONTokener
                        // turns it into JSONObject.NULL, which is not a JSONObject, so nothing is
                        // queued.
                        if (mount_effect  instanceof JSONObject) {
                            // The name "坐骑 " (with its trailing space) is the marker that makes
                            // setQueueDatas put this effect at the front of the queue.
                            String gif_file_name = ((JSONObject) mount_effect).getString("img");
                                //播放
                                setQueueDatas("坐骑 ", gif_file_name);
                        }
                        //进场特效显示
                        Object join_effect = new JSONTokener(message.getStringAttribute("join_effect")).nextValue();
                        // A join effect becomes a banner request. Like the mount, the literal
                        // "null" skips it.
                        if (join_effect instanceof JSONObject) {
                            JSONObject exp_level =(JSONObject) join_effect;
                            String img = exp_level.getString("img");
                            String name = exp_level.getString("name");
                            //添加进入用户
                            JoinBean joinBean = new JoinBean(userName, name, img);
                            // The new banner is always queued first. If no banner is running it is
                            // taken straight back off the head, otherwise the 6-second tick plays
                            // it later.
                            mJoinDats.add(joinBean);
                            //没有进场动画在播放时直接播放
                            if(!isResume){
                                // isResume is true from the start of a banner until its fade-out
                                // ends, so this plays at once only when the banner area is free.
                                oneTranslateAnimation(mJoinDats.get(0));
                                mJoinDats.remove(0);
                            }
                        }
                        // The chat line text is the body of the join message itself, built by the
                        // sender as "<nick> 进入房间".
                        imInfoDatas.setMessage(((EMTextMessageBody) message.getBody()).getMessage());
                        setIMInfo(imInfoDatas);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                //直播间信息
                if ("ext_message_chatroom_info".equals(message.getStringAttribute("type", ""))) {
                    // Room name change pushed to everyone: only the header title is updated, and
                    // room data is not reloaded.
                    try {
                        JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
                        intro_tv.setText(jsonObject.getString("name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //用户禁言
                if ("ext_message_chatroom_set_mute".equals(message.getStringAttribute("type", ""))) {
                    // Mute aimed at one user. The int id is turned into text so it can match
                    // userId, and only the matching client sets isMute to 1 and shows a dialog
                    // that must be confirmed.
                    try {
                        JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
                        LogUtil.e("禁言 解禁",jsonObject.toString());
                        int id = jsonObject.getInt("id");
                        if (userId.equals(id + "")){
                            isMute = 1;
                            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                    .setTitle("提示")
                                    .setMessage(message.getStringAttribute("message", "您已被禁言"))
                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Lifts a mute for one user. It mirrors the branch above, setting isMute to 0 for
                // the matching id only.
                if ("ext_message_chatroom_cancel_mute".equals(message.getStringAttribute("type", ""))) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
                        int id = jsonObject.getInt("id");
                        if (userId.equals(id + "")){
                            isMute = 0;
                            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                    .setTitle("提示")
                                    .setMessage(message.getStringAttribute("message","解除禁言"))
                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //清空宠爱值
                if ("ext_message_chatroom_clear_c_value".equals(message.getStringAttribute("type", ""))) {
                    // Resets the room's total value display to 0 and tells the current seat
                    // adapter to clear its per-seat values before redrawing. The data attribute is
                    // parsed first, so a malformed payload skips the reset.
                    try {
                        JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
                        favorite_list_tv.setText("0");
                        ((PitLiveAdapter) pitRecyclerView.getAdapter()).clearFollow(true);
                        ((PitLiveAdapter) pitRecyclerView.getAdapter()).notifyDataSetChanged();

                    } catch (JSONException e) {
                        LogUtil.e("聊天室宠爱值","异常");
                        e.printStackTrace();
                    }
                }
                //通用礼包推送
                if ("ext_message_chatroom_boxOrder_payOrder".equals(message.getStringAttribute("type", ""))) {
                    // Box purchase. The running room total comes from data, and one type 3 line is
                    // added per receiver. The box or gift effect is queued only when its is_effect
                    // flag is "1". Any exception in here is swallowed, and the seat refresh after
                    // this block runs either way.
                    try {
                        JSONObject messag = new JSONObject(message.getStringAttribute("message", ""));
                        JSONObject data = new JSONObject(message.getStringAttribute("data", ""));
                        JSONObject exp_level = messag.getJSONObject("from_user_level");
                        //宠爱值
                        favorite_list_tv.setText(data.getInt("chatroom_all_receive_c_value")+"");
                        LogUtil.e("Log", "礼盒:" + messag.toString());
                        JSONArray to_Users = messag.getJSONArray("to_users");
                        Gson gson = new Gson();
                        // Gson needs a TypeToken to build a typed list, because a plain class
                        // literal cannot carry the element type.
                        Type objectType = new TypeToken<LinkedList<BoxBean.ToUsersBean>>(){}.getType();
                        LinkedList<BoxBean.ToUsersBean> toUserNames = gson.fromJson(to_Users.toString(), objectType);
                        // An empty receiver list adds no chat lines. Later messages in the batch
                        // and the refresh below still run.
                        if (toUserNames.size() > 0) {
                        for (int i = 0 ; i < toUserNames.size() ; i++) {
                            IMInfoDatas imInfoDatas = new IMInfoDatas();
                            imInfoDatas.setType(3);
                            imInfoDatas.setFromName(messag.getString("from_user_name"));
                            imInfoDatas.setToName(toUserNames.get(i).getNick_name());
                            imInfoDatas.setBoxName(toUserNames.get(i).getBox_name());
                            imInfoDatas.setGifUrl(toUserNames.get(i).getGift_img_url());
                            imInfoDatas.setAmount(toUserNames.get(i).getAmount());
                            imInfoDatas.setLevel(exp_level.getString("name"));
                            imInfoDatas.setImg(exp_level.getString("img"));
                            setIMInfo(imInfoDatas);
                            //兼容礼包和礼物SVGA显示配置
                            String boxUrl =    toUserNames.get(i).getBox_gif_url();
                            String giftUrl =    toUserNames.get(i).getGift_gif_url();
                            //礼盒
                            if ("1".equals(toUserNames.get(i).getBox_is_effect())) {
                                //启用动画效果才请求
                                String svgaName = toUserNames.get(i).getBox_gif_file_name();
                                setQueueDatas(svgaName, boxUrl);
                            }
                            //礼物
                            if ("1".equals(toUserNames.get(i).getGift_is_effect())) {
                                //启用动画效果才请求
                                String svgaName = toUserNames.get(i).getGift_gif_file_name();
                                setQueueDatas(svgaName, giftUrl);
                            }
                        }
                        }
                    } catch (Exception e){

                    }
                    //刷新列表
                    chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                }
                //通用礼物推送
                if ("ext_message_chatroom_giftOrder_payOrder".equals(message.getStringAttribute("type", ""))) {
                    // Single gift order. Gifts sent by this user are skipped because the gift
                    // dialog callback already shows them locally. For other senders the effect and
                    // one type 1 line per receiver are added, and the seat list is refreshed after
                    // this block either way.
                    try {
                        JSONObject messag = new JSONObject(message.getStringAttribute("message", ""));
                        JSONObject data = new JSONObject(message.getStringAttribute("data", ""));
                        JSONObject exp_level = messag.getJSONObject("from_user_level");
                        //宠爱值
                        favorite_list_tv.setText(data.getInt("chatroom_all_receive_c_value")+"");
                        Log.e("Log", "直播间礼物:" + messag.toString());
                        //获得礼物名字
                        String giftName = messag.getString("gift_name");
                        String giftNum = messag.getString("amount");
                        if (!userId.equals(messag.getString("from_user_id"))) {
                            //svga配置
                            if (!"1".equals(messag.getString("is_effect"))) {
                                // Without an SVGA effect the gift image flies to each target seat
                                // by mike_pos through GiftAnimatorHelper, and the caption stays
                                // hidden.
                                mLiWu.setVisibility(View.GONE);
                                JSONArray mikeposArray = messag.getJSONArray("to_chatroom_mike_arr");
                                for (int i = 0 ; i < mikeposArray.length(); i++) {
                                    String url =    messag.getString("img_url");
                                    int pos = mikeposArray.getJSONObject(i).getInt("mike_pos");
                                    GiftFlyAnim giftFlyAnim = new GiftFlyAnim();
                                    giftFlyAnim.setMikePos(pos);
                                    giftFlyAnim.setUrl(url);
                                    mGiftAnimatorHelper.putGift(giftFlyAnim);
                                }
                            } else {
                                // With an effect, the caption is shown and the SVGA file is queued
                                // by its file name, so a cached copy can be used.
                                mLiWu.setVisibility(View.VISIBLE);
                                String svgaName = messag.getString("gif_file_name");
                                setQueueDatas(svgaName, messag.getString("gif_url"));
                            }
                            // Receiver names arrive as a JSON array of strings, and the loop below
                            // joins them with commas for the caption.
                            JSONArray toUserNames = messag.getJSONArray("to_user_name");
                            Gson gson = new Gson();
                            Type objectType = new TypeToken<LinkedList<String>>(){}.getType();
                            LinkedList<String> toUserName = gson.fromJson(toUserNames.toString(), objectType);
                            StringBuffer stu = new StringBuffer();
                            for (int i = 0 ; i < toUserName.size() ; i++) {
                                IMInfoDatas imInfoDatas = new IMInfoDatas();
                                imInfoDatas.setType(1);
                                imInfoDatas.setFromName(messag.getString("from_user_name"));
                                imInfoDatas.setToName(toUserName.get(i));
                                if (i == toUserName.size() - 1) {
                                    stu.append(toUserName.get(i));
                                } else {
                                    stu.append(toUserName.get(i) + ",");
                                }
                                imInfoDatas.setGifUrl(messag.getString("img_url"));
                                imInfoDatas.setAmount(messag.getInt("amount"));
                                imInfoDatas.setLevel(exp_level.getString("name"));
                                imInfoDatas.setImg(exp_level.getString("img"));
                                setIMInfo(imInfoDatas);
                            }
                            String send = stu.toString();
                            String nickName = messag.getString("from_user_name");
                            // Caption layout is sender + "送给" + receivers + 'gift' + x + count.
                            // For example sender "A", receivers "B,C", gift "Rose" and count "3"
                            // give "A送给B,C'Rose'x3", which has 14 characters.
                            String giftString = nickName + "送给" + send + "'" + giftName + "'" + "x" + giftNum;
                            SpannableString sp = new SpannableString(giftString);
                            // The span runs from the end of the sender name up to the opening
                            // quote. The 3 counts the two quotes and the "x". In the example the
                            // span is [1, 14-(4+3+1)) = [1, 6), which covers "送给B,C" and leaves
                            // name and gift text in their default colour.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), nickName.length(), giftString.length()-(giftName.length()+3+giftNum.length()) , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mLiWu.setText(sp);
                        }
                        //是否有动画在播放
                        if (!isPlaying) {
                            // setQueueDatas already tries to start playback. This covers the
                            // flying-icon path, which queues nothing and so finds nothing to play.
                            playGiftAnimation();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("礼物", "异常");
                    }
                    //刷新列表
                    chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                }
                //大礼物
                if ("ext_message_float_chatroom_big_gift".equals(message.getStringAttribute("type", ""))) {
                    try {
                        String bigGiftData = message.getStringAttribute("message", "");
                        Log.e("Log","大礼物数据:"+bigGiftData);
                        // The message attribute holds the notice as JSON. Any parse error or
                        // missing receiver list is caught, so a bad notice is simply dropped.
                        ChatRoomBigGift reward = new Gson().fromJson(bigGiftData, ChatRoomBigGift.class);
                        // A big gift with no receivers is skipped. Others are queued for the
                        // 6-second ticker.
                        if (!reward.getTo_users().isEmpty()) mBigGiftDatas.add(reward);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                //取消全员禁言
                if ("ext_message_chatroom_cancel_chatroom_mute".equals(message.getStringAttribute("type", ""))) {
                    // Room-wide unmute. isMute takes the server's is_mute value, and every client
                    // sees the dialog whether or not it was muted itself.
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        isMute = object.getInt("is_mute");
                        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                .setTitle("提示")
                                .setMessage("聊天室已取消禁言")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //全员禁言
                if ("ext_message_chatroom_set_chatroom_mute".equals(message.getStringAttribute("type", ""))) {
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        // Room-wide mute. As above, isMute comes from the payload rather than
                        // being forced to 1.
                        isMute = object.getInt("is_mute");
                        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                .setTitle("提示")
                                .setMessage("聊天室已被禁言")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if ("ext_message_chatroom_mike_offline".equals(message.getStringAttribute("type", ""))) {
                    // The data attribute is the removed user's id as plain text. The local
                    // variable hides the field, so the field is reached through the outer class
                    // reference.
                    String userId = message.getStringAttribute("data", "");
                    if (ChatLiveRoomActivity.this.userId.equals(userId)) {
                        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                .setTitle("提示")
                                .setMessage("您已被下麦")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        // A leave the user asked for themselves sets isClickDownUpperWheat first,
                        // so only a removal by someone else shows the dialog. The flag is cleared
                        // either way.
                        if (!isClickDownUpperWheat) { dialog.show(); } //主动下麦不显示弹框信息
                        isClickDownUpperWheat = false;
                        upper_wheat_tv.setText("上麦");
                        userType = "user";
                        // Client role 2 turns the local user back into a listener, and the mic
                        // toggle is disabled to match.
                        mRtcEngine.setClientRole(2);
                        maikefengLayout.setClickable(false);
                    }
                }
                if ("ext_message_chatroom_mike_info".equals(message.getStringAttribute("type", ""))) {
                    try {
                        // Full seat snapshot. Each seat is checked against the current user to
                        // update mIsClose and the seat role, and a seat with no user sets isReresh
                        // so an open gift dialog gets the new seats. A full seat reload follows.
                        JSONArray jsonArray = new JSONArray(message.getStringAttribute("data", ""));
                        LogUtil.e("Log", "ext_message_chatroom_mike_info"+jsonArray.toString());
                        Gson gson = new Gson();
                        Type type = new TypeToken<LinkedList<MikeInfoDatas>>() {
                        }.getType();
                        LinkedList<MikeInfoDatas> datas = gson.fromJson(jsonArray.toString(), type);
                        for (int i = 0; i < datas.size(); i++) {
                            // Null entries in the array are skipped, so a sparse array does not
                            // throw.
                            if (datas.get(i) == null) continue;
                            if (datas.get(i).getUser() == null) {
                                isReresh = true;
                            }
                            if (ChatLiveRoomActivity.this.userId.equals(datas.get(i).getUser_id()+"")) {
                                mIsClose = datas.get(i).getIs_close();
                            }
                            // When getMike_pos returns null, concatenation gives "null", which
                            // goes to the else branch and changes no role.
                            if (!"null".equals(datas.get(i).getMike_pos()+"")) {
                                // The user holding a seat as host becomes "mc" and sees the
                                // application count. The mute state is applied again right away.
                                if (ChatLiveRoomActivity.this.userId.equals(datas.get(i).getUser_id()+"") && datas.get(i).isIs_mc()) {
                                    userType = "mc";
                                    mNum.setVisibility(View.VISIBLE);
                                    judgingSpeakingAbility();
                                }
                                // Holding a seat without host rights makes the user "user_up" and
                                // flips the label to "下麦".
                                if (ChatLiveRoomActivity.this.userId.equals(datas.get(i).getUser_id()+"") && !datas.get(i).isIs_mc()) {
                                    userType = "user_up";
                                    upper_wheat_tv.setText("下麦");
                                    mNum.setVisibility(View.GONE);
                                }
                            } else {
                                Log.e("坑", "主动下麦");
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("坑", "发生异常");
                        e.printStackTrace();
                    }
                    // A plain user with the application list open has it closed, because the list
                    // is only for those who handle applications.
                    chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                    if ("user".equals(userType) && upperWheatDialog != null && upperWheatDialog.isShowing()) {
                        upperWheatDialog.dismiss();
                    }
                }
                //房间被删除
                if ("ext_message_chatroom_delete".equals(message.getStringAttribute("type", ""))) {
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        Log.e("Log","ext_message_chatroom_delete:"+object.toString());
                        // Room deleted: a centred popup is anchored on the banner view. Nothing
                        // here leaves the room by itself.
                        CloseRoomPopwindow closeRoomPopwindow = new CloseRoomPopwindow(ChatLiveRoomActivity.this);
                        closeRoomPopwindow.showAtLocation(mBanner, Gravity.CENTER, 0, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //申请上麦
                if ("ext_message_chatroom_mike_apply".equals(message.getStringAttribute("type", ""))) {
                    // Someone applied for a seat. Every role other than "user" reloads the
                    // application list without opening it (false) so the count stays current, and
                    // plain users reload the seats. chatRoomDatas must already be loaded.
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        Log.e("Log","申请上麦_ext_message_chatroom_mike_apply:"+object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!"user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        chatRoomActivityPresenter.getUpperWheatList(false, chatRoomDatas.getRet().getChatroom().getId()+"","0");
                    } else {
                        chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                    }
                }
                //取消上麦
                if ("ext_message_chatroom_mike_apply_cancel".equals(message.getStringAttribute("type", ""))) {
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        Log.e("Log","取消上麦_ext_message_chatroom_mike_apply_cancel:"+object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A withdrawn application triggers the same refresh rule as a new one.
                    if (!"user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        chatRoomActivityPresenter.getUpperWheatList(false, chatRoomDatas.getRet().getChatroom().getId()+"","0");
                    } else {
                        chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                    }
                }
                //上麦被同意
                if ("ext_message_chatroom_mike_apply_approve".equals(message.getStringAttribute("type", ""))) {
                    // Application approved. isReresh makes the next seat load update an open gift
                    // dialog, and the role-specific hint below switches the RTC role only when the
                    // approved user is this one.
                    isReresh = true;
                    //提示已上麦
                    if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        handIsUpperWheatHintMc(message, 1);
                    }
                    if ("user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        handIsUpperWheatHint(message, 1);
                    }
                    // Hosts and admins refresh the application list, while plain users refresh the
                    // seats.
                    if (!"user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        chatRoomActivityPresenter.getUpperWheatList(false, chatRoomDatas.getRet().getChatroom().getId()+"","0");
                    } else {
                        chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                    }
                    if ("user".equals(userType) && upperWheatDialog != null && upperWheatDialog.isShowing()) {
                        upperWheatDialog.dismiss();
                    }
                }
                //上麦被拒绝
                if ("ext_message_chatroom_mike_apply_reject".equals(message.getStringAttribute("type", ""))) {
                    try {
                        Log.e("Log", "上麦被拒绝:" + message.getStringAttribute("data", ""));
                        JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
                        String UserId = jsonObject.getString("user_id");
                        //自己的消息
                        if (UserId.equals(userId)) {
                            // The rejection dialog shows only to the rejected user. The user_id in
                            // the payload is compared as text.
                            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(ChatLiveRoomActivity.this)
                                    .setTitle("提示")
                                    .setMessage("您上麦已被拒绝")
                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //提示上麦被拒绝
                    if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        // Type 2 in the hint helpers means rejected: the label goes back to "上麦"
                        // and the client stays a listener.
                        handIsUpperWheatHintMc(message, 2);
                    }
                    if ("user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        handIsUpperWheatHint(message, 2);
                    }
                    if (!"user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                        chatRoomActivityPresenter.getUpperWheatList(false, chatRoomDatas.getRet().getChatroom().getId()+"","0");
                    } else {
                        chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
                    }
                    if ("user".equals(userType) && upperWheatDialog != null && upperWheatDialog.isShowing()) {
                        upperWheatDialog.dismiss();
                    }
                }
                //用户升级
                if ("ext_message_chatroom_upgrade_level".equals(message.getStringAttribute("type", ""))) {
                    try {
                        JSONObject object = new JSONObject(message.getStringAttribute("data", ""));
                        Log.e("Log", "用户升级:" + object.toString());
                        String id = object.getString("id");
                        // Only the own user's level change is stored. The cached login object is
                        // patched and written back, so later messages carry the new level.
                        if(ChatLiveRoomActivity.this.userId.equals(id)){
                            JSONObject levels = object.getJSONObject("exp_level");
                            LoginDatas loginDatas = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
                            LoginDatas.RetBean.ExpLevelBean expLevel = loginDatas.getRet().getExp_level();
                            expLevel.setName(levels.getString("name"));
                            expLevel.setLevel(levels.getInt("level"));
                            expLevel.setImg(levels.getString("img"));
                            // 3600*24*15 = 1,296,000, that is 15 days counted in seconds.
                            ACache.get(getApplicationContext()).put("uri_user",loginDatas,3600*24*15);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An empty type marks an ordinary chat line (type 0). clickPublishTextView sends
                // no type attribute, so sent text comes back into this branch.
                if ("".equals(message.getStringAttribute("type", ""))) {
                    try {
                        IMInfoDatas imInfoDatas = new IMInfoDatas();
                        imInfoDatas.setType(0);
                        //兼容
                        Object explevel = new JSONTokener(message.getStringAttribute("exp_level")).nextValue();
                        // Same level handling as the join branch. A missing exp_level attribute
                        // throws and the whole line is dropped.
                        if (explevel instanceof JSONObject) {
                            JSONObject exp_level =(JSONObject) explevel;
                            imInfoDatas.setImg(exp_level.getString("img"));
                            imInfoDatas.setLevel(exp_level.getString("name"));
                        } else {
                            imInfoDatas.setImg(message.getStringAttribute("img", ""));
                            imInfoDatas.setLevel(message.getStringAttribute("name", ""));
                        }
                        // The body text has already passed through the sensitive-word filter on
                        // the sending client.
                        imInfoDatas.setMessage(((EMTextMessageBody) message.getBody()).getMessage());
                        imInfoDatas.setAvatar(message.getStringAttribute("avatar", ""));
                        imInfoDatas.setNickName(message.getStringAttribute("nick_name", ""));
                        imInfoDatas.setUserid(message.getStringAttribute("user_id", ""));
                        imInfoDatas.setSign(message.getStringAttribute("sign", ""));
                        // The literal "null" frame becomes an empty string, which the chat adapter
                        // gets instead of an image URL.
                        Object avatar_frame = new JSONTokener(message.getStringAttribute("avatar_frame")).nextValue();
                        if (avatar_frame instanceof JSONObject) {
                            String levelImg = ((JSONObject) avatar_frame).getString("img");
                            imInfoDatas.setAvatarImg(levelImg);
                        } else {
                            imInfoDatas.setAvatarImg("");
                        }
                        setIMInfo(imInfoDatas);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * 收到透传消息 回调
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // These listener callbacks only log. No room state reacts to command messages, receipts,
        // recalls or status changes.
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "收到透传消息");
    }

    /**
     * 收到已读回执 回调
     */
    @Override
    public void onMessageRead(List<EMMessage> list) {
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "收到已读回执");
    }

    /**
     * 收到已送达回执 回调
     */
    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "收到已送达回执");
    }

    /**
     * 消息被撤回 回调
     */
    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "消息被撤回");
    }

    /**
     * 消息状态变动
     */
    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "消息状态变动");
    }

    /**
     * Main-thread handler for the PNG display timeout and failed-effect skips. onDestroy clears it
     * so no pending step touches views after teardown.
     */
    private Handler handler = new Handler();//主线程的handler
    private final int GIFTPNG_SHOW_TIME = 2000;//设置显示2秒钟

    //播放礼物动画
    private void playGiftAnimation() {
        // Plays the head of svgaQueue and leaves it at index 0 until playback ends. The end,
        // timeout or error handler then removes the head, clears isPlaying and calls this method
        // again, so the queue drains one entry at a time. An empty queue simply returns and leaves
        // isPlaying unchanged.
        if (svgaQueue.size() < 1) return;
        isPlaying = true;
        // Cached entries store the local path, which setQueueDatas always ends in ".svga", so only
        // remote URLs ending in "png" take this static-image path.
        if (svgaQueue.get(0).getUrl().endsWith("png")) {//播放png
            final ImageView giftimageview = findViewById(R.id.gift_png);
            giftimageview.setVisibility(View.VISIBLE);
            // Type 0 means a cached local file and type 1 a remote URL, as decided in
            // setQueueDatas.
            if (svgaQueue.get(0).getType() == 0) {
                Glide.with(ChatLiveRoomActivity.this).load(svgaQueue.get(0).getFile()).into(giftimageview);
            } else {
                Glide.with(ChatLiveRoomActivity.this).load(svgaQueue.get(0).getUrl()).into(giftimageview);
            }
            //定时时间
            handler.postDelayed(new Runnable() {
                // After GIFTPNG_SHOW_TIME (2000 ms) the image and caption are hidden and the next
                // entry starts.
                @Override
                public void run() {
                    //延时操作
                    giftimageview.setVisibility(View.GONE);
                    mLiWu.setVisibility(View.GONE);
                    if (svgaQueue.size() > 0) svgaQueue.remove(0);
                    isPlaying = false;
                    playGiftAnimation();
                }
            }, GIFTPNG_SHOW_TIME);
        } else {//播放svga
            // SVGA path. With a single loop, onFinished fires once per effect and moves the queue
            // on.
            final SVGAParser parser = new SVGAParser(this);
            final SVGAImageView svgaImageView = findViewById(R.id.svga);
            svgaImageView.setLoops(1);
            try {
                if (svgaQueue.get(0).getType() == 0){
                    // A cached file is parsed from its stream, with the path as cache key. A parse
                    // failure skips the entry instead of blocking the queue.
                    parser.parse(
                            new FileInputStream(svgaQueue.get(0).getFile()),
                            svgaQueue.get(0).getUrl(),
                            new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    svgaImageView.setVisibility(View.VISIBLE);
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaImageView.setImageDrawable(drawable);
                                    svgaImageView.startAnimation();
                                }

                                @Override
                                public void onError() {
                                    skipFailedGift();
                                }
                            }
                            , true);
                } else {
                    // Remote effects are parsed straight from the URL. A malformed URL throws
                    // before parsing and is caught below.
                    parser.parse(new URL(svgaQueue.get(0).getUrl()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgaImageView.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            skipFailedGift();
                        }
                    });
                }
            } catch (Exception e){
                e.printStackTrace();
                // Synchronous failures, such as a missing file or a bad URL, also move on to the
                // next entry.
                skipFailedGift();
            }

            // The finish callback goes on the shared view, so it advances the queue for whichever
            // entry that view just played.
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onFinished() {
                    svgaImageView.setVisibility(View.GONE);
                    mLiWu.setVisibility(View.GONE);
                    // The size check keeps a queue that was already emptied from throwing on
                    // removal.
                    if (svgaQueue.size() > 0) svgaQueue.remove(0);
                    isPlaying = false;
                    playGiftAnimation();
                }
            });
        }
    }


    /**
     * Drops the failed head and plays the next. Posting runs this on the main-thread handler after
     * the current call stack, including a parser error callback, has returned.
     */
    private void skipFailedGift() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mLiWu.setVisibility(View.GONE);
                if (svgaQueue.size() > 0) svgaQueue.remove(0);
                isPlaying = false;
                playGiftAnimation();
            }
        });
    }

    /**
     * 添加一条上麦 提示
     *
     * @param message
     */
    private void handIsUpperWheatHint(EMMessage message, int type) {
        // Result of the current user's own application for a plain user: type 1 (approved) or 2
        // (rejected), applied only when the payload's user_id equals userId. Approval makes the
        // client a broadcaster (role 1) with the mic toggle enabled, and rejection keeps it a
        // listener (role 2).
        try {
            JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
            Log.e("Log","jsonObject:"+jsonObject.toString());
            if (userId.equals(jsonObject.getString("user_id"))) {
                if (1 == type) {
                    upper_wheat_tv.setText("下麦");
                    mNum.setVisibility(View.GONE);
                    upper_wheat_tv_layout.setVisibility(View.VISIBLE);
                    userType = "user_up";
                    // Role 1 lets the local mic be published. The open or closed state is then set
                    // by judgingSpeakingAbility on the next seat load.
                    mRtcEngine.setClientRole(1);
                    maikefengLayout.setClickable(true);
                }
                if (2 == type) {
                    upper_wheat_tv.setText("上麦");
                    mNum.setVisibility(View.GONE);
                    upper_wheat_tv_layout.setVisibility(View.VISIBLE);
                    mRtcEngine.setClientRole(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主持人上麦结果 提示
     *
     * @param message
     */
    private void handIsUpperWheatHintMc(EMMessage message, int type) {
        // Same as handIsUpperWheatHint for a host, except that mNum stays visible because hosts
        // keep seeing the application count, and userType is not changed.
        try {
            JSONObject jsonObject = new JSONObject(message.getStringAttribute("data", ""));
            if (userId.equals(jsonObject.getString("user_id"))) {
                if (1 == type) {
                    upper_wheat_tv.setText("下麦");
                    mNum.setVisibility(View.VISIBLE);
                    upper_wheat_tv_layout.setVisibility(View.VISIBLE);
                    mRtcEngine.setClientRole(1);
                    maikefengLayout.setClickable(true);
                }
                if (2 == type) {
                    upper_wheat_tv.setText("上麦");
                    mNum.setVisibility(View.VISIBLE);
                    upper_wheat_tv_layout.setVisibility(View.VISIBLE);
                    mRtcEngine.setClientRole(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Backing list of the chat adapter. This initializer runs when the instance is built, before
     * onCreate, so the list exists when onCreate seeds the notice.
     */
    private List<IMInfoDatas> emMessageList = new ArrayList<>();

    //IM公告
    private void setStateIMInfo(String message) {
        IMInfoDatas imInfoDatas = new IMInfoDatas();
        imInfoDatas.setType(4);
        imInfoDatas.setMessage(message);
        setIMInfo(imInfoDatas);
    }


    /**
     * 添加 礼物存队列
     * @param name
     * @param imgGifUrl
     */
    private void setQueueDatas(String name, String imgGifUrl) {
        // Local path for an effect: the external cache dir plus "/bncache/" plus name + ".svga".
        // For example, name "rose" maps to <cache>/bncache/rose.svga.
        String cacheDir = getExternalCacheDir() + "/bncache/";
        String path = cacheDir + name + ".svga";
        File mFile = new File(path);
        PlaySvgaDatas playSvgaDatas = new PlaySvgaDatas();
        // A name that resolves outside the cache dir, such as "../x", or a file that is not there
        // falls back to the remote URL (type 1). Only a file found inside the dir is played
        // locally (type 0).
        if (!isInsideDir(new File(cacheDir), mFile) || !mFile.exists()) {
            playSvgaDatas.setUrl(imgGifUrl);
            playSvgaDatas.setType(1);
        } else {
            playSvgaDatas.setUrl(path);
            playSvgaDatas.setType(0);
            playSvgaDatas.setFile(mFile);
        }
        //坐骑优先播放
        if ("坐骑 ".equals(name)) {
            // The mount effect is put at index 0 instead of being appended.
            svgaQueue.add(0, playSvgaDatas);
        } else {
            svgaQueue.add(playSvgaDatas);
        }
        //是否有动画在播放
        if (!isPlaying) {
            // Starts playback when idle. Otherwise the running effect's end handler reaches this
            // entry in turn.
            playGiftAnimation();
        }
    }

    /**
     * Decides whether a file lies under a directory after resolving "..", "." and symlinks.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops prefix look-alikes: "/c/bncache2/a.svga" does not start
            // with "/c/bncache/", so it is rejected.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, which sends the caller to the
            // remote URL.
            return false;
        }
    }

    //IM信息
    private void setIMInfo(IMInfoDatas imInfoDatas) {
        // Every chat line goes through here. The whole list is redrawn and scrolled to the newest
        // line, and the list is never empty at that point because a line was just added.
        emMessageList.add(imInfoDatas);
        chatRoomIMRecyclerViewAdapter.notifyDataSetChanged();
        // The smooth scroll is followed by a direct jump with offset 0, so the last line ends up
        // at the top edge of its position even if the smooth scroll is cut short.
        imRecyclerView.smoothScrollToPosition(emMessageList.size() - 1);
        ((LinearLayoutManager) (imRecyclerView.getLayoutManager())).scrollToPositionWithOffset(emMessageList.size() - 1, 0);

    }

    /**
     * 初始化麦序 上下 麦 提示
     */
    private void initMikeTextViewState() {
        // Sets the seat label, application count, RTC role and mic toggle from the server role and
        // seat state. mRtcEngine must already exist, which is why getChatRoomDatas calls
        // initShengWang first.
        Log.e("Log","" +chatRoomDatas.getRet().getChatroom().getId());
        //用户身份
        if ("user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
            //                    判断用户  是否上麦
            if (chatRoomDatas.getRet().getIs_on_mike() != null) {
                // A plain user found on a seat becomes "user_up" and a broadcaster.
                this.userType = "user_up";
                upper_wheat_tv.setText("下麦");
                mNum.setVisibility(View.GONE);
                mRtcEngine.setClientRole(1);
                Log.e("ChatRoom", "用户 在坑位");
                maikefengLayout.setClickable(true);
            } else {
                // Off a seat the user is a listener (role 2). A pending application shows the
                // count instead of resetting the label.
                mRtcEngine.setClientRole(2);
                Log.e("ChatRoom", "不在坑位");
                if (chatRoomDatas.getRet().getCurr_chatroom_mike_apply() == null) {
                    upper_wheat_tv.setText("上麦");
                    mNum.setVisibility(View.GONE);
                } else {
                    mNum.setVisibility(View.VISIBLE);
                    mNum.setText(chatRoomDatas.getRet().getChatroom_mike_applying_users_num()+"");
                }
                maikefengLayout.setClickable(false);
            }
        }
        //主持人身份
        if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
            //                    判断用户  是否上麦
            if (chatRoomDatas.getRet().getIs_on_mike() != null) {
                // A host on a seat broadcasts and sees the application count. Off a seat the host
                // listens and the count is hidden.
                upper_wheat_tv.setText("下麦");
                mRtcEngine.setClientRole(1);
                mNum.setVisibility(View.VISIBLE);
//                        判断  申请数
                mNum.setText(chatRoomDatas.getRet().getChatroom_mike_applying_users_num()+"");
                maikefengLayout.setClickable(true);
            } else {
                upper_wheat_tv.setText("上麦");
                maikefengLayout.setClickable(false);
                mRtcEngine.setClientRole(2);
                mNum.setVisibility(View.GONE);
            }
        }
        //管理员身份
        if ("admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
            // Admins get no seat button and always broadcast. Their mic stays muted until they
            // toggle it, because judgingSpeakingAbility mutes admins.
            upper_wheat_tv_layout.setVisibility(View.INVISIBLE);
            mRtcEngine.setClientRole(1);
            mNum.setVisibility(View.VISIBLE);
            //                    判断  申请数
            mNum.setText(chatRoomDatas.getRet().getChatroom_mike_applying_users_num()+"");
            Log.e("ChatRoom", "管理员");
        }
        // A room-level mute value of 1 sets isMute to 1. Any other value leaves chat open.
        if (chatRoomDatas.getRet().getChatroom().getIs_mute() == 1) {
            //聊天室被禁言
            isMute = 1;
        } else {
            isMute = 0;
        }
    }

    /**
     * 初始化 声网
     */
    private void initShengWang() {
        // Creates the RTC engine, joins the room's audio channel and builds the first seat grid.
        // chatRoomDatas must be set, and the cached userId must parse as an int, because it is the
        // RTC uid.
        String appId = getString(R.string.private_app_id);
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), appId, new BanniIRtcEngineEventHandler());
        } catch (Exception e) {
            // Engine creation failure is rethrown unchecked, ending the screen instead of running
            // on without an engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        //    配置音质与场景
        mRtcEngine.setAudioProfile(5, 3);
        //      设置频道场景为直播
        mRtcEngine.setChannelProfile(1);
        // Volume reports every 1000 ms with a smoothing factor of 3. The last flag adds the local
        // user to the reports.
        mRtcEngine.enableAudioVolumeIndication(1000, 3, true);
        mRtcEngine.enableWebSdkInteroperability(true);
        // The channel name is the server room id as text, so everyone in the same room shares one
        // channel. The token comes from room data.
        mRtcEngine.joinChannel(chatRoomDatas.getRet().getToken(), chatRoomDatas.getRet().getChatroom().getId()+"", null, Integer.parseInt(userId));
//        用户头像适配器
        pitRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The seat adapter gets the engine, presumably for speaking indicators. This local shadows
        // the field, so the pitAdapter field stays unset.
        PitLiveAdapter pitAdapter = new PitLiveAdapter(chatRoomDatas, ChatLiveRoomActivity.this,chatRoomDatas.getRet().getChatroom_mikes(),mRtcEngine);
        // With change animations off, seat items redraw in place instead of cross-fading on each
        // update.
        SimpleItemAnimator animator = (SimpleItemAnimator) pitRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        pitAdapter.clearFollow(false);
        pitAdapter.setGetPersonalInformationData(this);
        pitRecyclerView.setAdapter(pitAdapter);
    }

    @Override
    public void getChatRoomMikeDatas(ChatRoomDatas chatRoomDatas) {
        // Seat refresh from the presenter. A response without "ret" is ignored. Otherwise the
        // stored room data is replaced, a new seat adapter is bound, the own mic state is read
        // from the seats and the mute state is applied again.
        if (chatRoomDatas.getRet() == null) return;
        this.chatRoomDatas = chatRoomDatas;
        //更新麦序
        PitLiveAdapter pitAdapter = new PitLiveAdapter(chatRoomDatas, ChatLiveRoomActivity.this,chatRoomDatas.getRet().getChatroom_mikes(),mRtcEngine);
        pitAdapter.clearFollow(false);
        pitAdapter.setGetPersonalInformationData(ChatLiveRoomActivity.this);
        pitRecyclerView.setAdapter(pitAdapter);
        // Seats hold user ids as numbers, so they are turned into text before being compared with
        // userId.
        for (int i = 0; i < chatRoomDatas.getRet().getChatroom_mikes().size(); i++) {
            if (ChatLiveRoomActivity.this.userId.equals(chatRoomDatas.getRet().getChatroom_mikes().get(i).getUser_id()+"")) {
                mIsClose = chatRoomDatas.getRet().getChatroom_mikes().get(i).getIs_close();
            }
        }
        // An open gift dialog gets the new seats only when a message flagged a change. The flag is
        // then cleared.
        if (giftDialog != null && isReresh) {
            giftDialog.updatePitUsers(chatRoomDatas.getRet().getChatroom_mikes(),chatRoomDatas);
            isReresh = false;
        }
        // The mute is applied again with the mIsClose just read. This does nothing while the
        // engine is null.
        judgingSpeakingAbility();
        mNum.setText(chatRoomDatas.getRet().getChatroom_mike_applying_users_num()+"");
    }

    @Override
    public void getChatRoomDatas(final ChatRoomDatas chatRoomDatas) {
        // Main room load result. The loader is dismissed before the null check, so a failed load
        // does not leave it spinning.
        qmuiTipDialog.dismiss();
        if (chatRoomDatas.getRet() == null) return;
        // The gift and box catalogues are requested after each successful room load, and their
        // results arrive on their own.
        getBoxDatas();
        getGiftsDatas();
        content_layout.setVisibility(View.VISIBLE);
        //点击输入框外部时隐藏
        publish_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish_layout.setVisibility(View.GONE);
                ChatLiveRoomActivity.this.hideSoftKeyboard(ChatLiveRoomActivity.this);
            }
        });
        // The server role becomes the starting userType, and seat messages can change it later.
        this.userType = chatRoomDatas.getRet().getUser_role_in_chatroom();
        // Admins own the room, so the follow button is hidden and the mic toggle is enabled from
        // the start.
        if ("admin".equals(userType)) {
            //隐藏 头部 关注状态
            follow_icon.setVisibility(View.INVISIBLE);
            maikefengLayout.setClickable(true);
        }
        //聊天室禁言状态
        this.isMute = chatRoomDatas.getRet().getChatroom().getIs_mute();
        this.chatRoomDatas = chatRoomDatas;
//        聊天室头像
        Glide.with(this).load(chatRoomDatas.getRet().getChatroom().getLogo()).into(head_icon);
//        当前用户是否已经关注了主播
        if (chatRoomDatas.getRet().getIs_followed_admin_user() == 0) {
            // A value of 0 means the host is not followed. Any other value shows the followed
            // state.
            follow_icon.setText("关注");
        } else {
            follow_icon.setText("已关注");
        }
        intro_tv.setText(chatRoomDatas.getRet().getChatroom().getName());
        //获取在线人数
        int onlineNum = chatRoomDatas.getRet().getChatroom().getOp_affiliations_count() + chatRoomDatas.getRet().getChatroom().getAffiliations_count();
        // Counts above 10,000 are shown in units of ten thousand using integer division. For
        // example, 25,300 shows as "2w", and exactly 10,000 still shows as "10000".
        if (onlineNum > 10000) {
            online_textview.setText(onlineNum / 10000 + "w");
        } else {
            online_textview.setText(onlineNum + "");
        }
        favorite_list_tv.setText(chatRoomDatas.getRet().getChatroom().getTotal_receive_c_value()+"");
//        设置房间号Id
        id_textview.setText("ID:" + chatRoomDatas.getRet().getChatroom().getCode());

        // Reads the own mic state from the initial seat list, before the engine exists.
        for (int i = 0; i < chatRoomDatas.getRet().getChatroom_mikes().size(); i++) {
            if (ChatLiveRoomActivity.this.userId.equals(chatRoomDatas.getRet().getChatroom_mikes().get(i).getUser_id() + "")) {
                mIsClose = chatRoomDatas.getRet().getChatroom_mikes().get(i).getIs_close();
            }
        }
        // Join the room's IM chat room first. Only when that succeeds are the second room join and
        // the entry notice sent.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id(),  new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {

                // Also joins a second room whose id is fixed in the code, then sends an empty text
                // there and feeds it back through mHandler like an own message.
                EMClient.getInstance().chatroomManager().joinChatRoom("109345817821185",  new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom emChatRoom) {
                        Log.e("AAA","加入大礼物飘屏成功!");
                        EMMessage message = EMMessage.createTxtSendMessage("", "109345817821185");
                        message.setChatType(EMMessage.ChatType.ChatRoom);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        // The status callback is attached after sendMessage. On success the
                        // message is fed into mHandler, so the sender's own entry goes through the
                        // same branch as everyone else's.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                List<EMMessage> list = new ArrayList<>();
                                list.add(message);
                                Message msg = mHandler.obtainMessage();
                                msg.obj = list;
                                mHandler.sendMessage(msg);
                            }
                            @Override
                            public void onError(int i, String s) {
                                Log.e(ChatLiveRoomActivity.class.getSimpleName(), "发送消息失败:" + s + "状态码:" + i);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "加入大礼物飘屏失败!"+s);
                    }
                });
                //获取登录用户信息
                LoginDatas loginDatas = (LoginDatas) mCache.getAsObject("uri_user");
                // The sender name is kept for captions of gifts sent from this client.
                userName = loginDatas.getRet().getNick_name();
                // The entry notice carries everything the join branch of mHandler reads: type,
                // nick_name, user_id, exp_level, mount_effect and join_effect.
                EMMessage message = EMMessage.createTxtSendMessage(loginDatas.getRet().getNick_name() + " 进入房间", chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id());
                message.setAttribute("type", "banni-remote-sys-msg");
                message.setAttribute("nick_name", loginDatas.getRet().getNick_name());
                message.setAttribute("user_id", loginDatas.getRet().getId() + "");
                ExpLevelBean levelBean = new ExpLevelBean();
                levelBean.setImg(loginDatas.getRet().getExp_level().getImg());
                levelBean.setName(loginDatas.getRet().getExp_level().getName());
                Gson levelGson = new Gson();
                String levelJson = levelGson.toJson(levelBean);
                // Level info is sent as a JSON string so receivers can parse it with JSONTokener.
                message.setAttribute("exp_level",levelJson);
                //坐骑svga
                LoginDatas.RetBean.MountEffectBean mountEffect = loginDatas.getRet().getMount_effect();
                // A null return means no mount to show. The literal "null" is then sent, and
                // receivers skip it.
                String mountUrl = UserFrameUtils.isMountEffectShow(mountEffect);
                if(mountUrl != null){
                    ExpLevelBean mountBean = new ExpLevelBean();
                    mountBean.setName(mountEffect.getDress_product().getGif_file_name());
                    mountBean.setImg(mountUrl);
                    String mountjson = levelGson.toJson(mountBean);
                    message.setAttribute("mount_effect",mountjson);
                }else {
                    message.setAttribute("mount_effect","null");
                }
                //进场显示图片
                LoginDatas.RetBean.JoinEffectBean joinEffect = loginDatas.getRet().getJoin_effect();
                // The join effect is encoded the same way, with its item name and image, or the
                // literal "null".
                String joinUrl = UserFrameUtils.isJoinEffectShow(joinEffect);
                if(joinUrl != null){
                    ExpLevelBean joinBean = new ExpLevelBean();
                    joinBean.setName(joinEffect.getDress_product().getName());
                    joinBean.setImg(joinUrl);
                    String JoinJson = levelGson.toJson(joinBean);
                    message.setAttribute("join_effect",JoinJson);
                }else {
                    message.setAttribute("join_effect","null");
                }
                // 设置消息类型。单聊为EMMessage.ChatType.Chat; 群聊为EMMessage.ChatType.GroupChat, 聊天室为ChatRoom。
                message.setChatType(EMMessage.ChatType.ChatRoom);
                EMClient.getInstance().chatManager().sendMessage(message);
                // On success the notice is fed back into mHandler, adding the own entry line,
                // banner and mount effect locally.
                message.setMessageStatusCallback(new EMCallBack() {

                    //消息发送成功回调
                    @Override
                    public void onSuccess() {
                        List<EMMessage> list = new ArrayList<>();
                        list.add(message);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = list;
                        mHandler.sendMessage(msg);
                    }

                    //消息发送失败回调
                    @Override
                    public void onError(int i, String s) {
                        Log.e(ChatLiveRoomActivity.class.getSimpleName(), "发送消息失败:" + s + "状态码:" + i);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                Log.e(ChatLiveRoomActivity.class.getSimpleName(), "加入聊天室失败");
                Log.e(ChatLiveRoomActivity.class.getSimpleName(), s);
            }
        });
        // A new background URL is cached for 15 days and loaded. An unchanged URL is skipped
        // because onCreate already showed the cached one.
        if (chatRoomDatas.getRet().getChatroom().getBg_img() != null) {
            try {
                String url = mCache.getAsString("chatroom_bg");
                if (url == null || !chatRoomDatas.getRet().getChatroom().getBg_img().equals(url)) {
                    String url1 = chatRoomDatas.getRet().getChatroom().getBg_img();
                    mCache.put("chatroom_bg", url1, 3600 * 24 * 15);
                    Glide.with(this).load(url1).into(new ViewTarget<View, Drawable>(mBg) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
                }
            } catch (Exception e) {
                mBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.live_room_bg));
            }
        }
        // The ad banner is set up only when ads exist. A single ad gets no looping and no page
        // indicator, and start is called either way.
        List<ChatRoomDatas.RetBean.AdBean> ads = chatRoomDatas.getRet().getAd();
        if (ads != null) {
            if (ads.size() == 1) {
                mBanner.setCanLoop(false);
                mBanner.setIndicatorVisible(false);
            }
            mBanner.setPages(ads, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }
        mBanner.start();
        //声网
        initShengWang();
//        初始化
        initMikeTextViewState();
        // The float window manager is created only after room data loads, so floatWindowRunnable
        // and closeFloatWindow have an instance to use after this point.
        floatWindowManager = new FloatWindowManager();
        //初始化一下静麦
        judgingSpeakingAbility();
    }

    private FloatWindowManager floatWindowManager;
    /**
     * Dismisses any float window and shows a new one, then attaches its listeners. Pending posts
     * are removed first so the runnable does not run twice.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            if (content_layout != null) {
                content_layout.removeCallbacks(floatWindowRunnable);
            }
            if (floatWindowManager != null) {
                floatWindowManager.dismissFloatWindow();
            }
            floatWindowManager.showFloatWindow(ChatLiveRoomActivity.this,10);
            addFloatWindowClickListener();
        }
    };

    /**
     * 延迟显示浮窗
     */
    private void showFloatWindowDelay() {
        if (content_layout != null) {
            content_layout.removeCallbacks(floatWindowRunnable);
            content_layout.post(floatWindowRunnable);
        }
    }

    @OnClick(R.id.close_image)
    public void clickClose(View view) {
        // Exit popup, which depends on the role. "Small" keeps the IM room and RTC channel
        // connected and hides the task, and "exit" tears everything down.
        ExitRoomPopwindow exitRoomPopwindow = new ExitRoomPopwindow(ChatLiveRoomActivity.this, userType);

        exitRoomPopwindow.showAtBottom(view, new ExitRoomPopwindow.ExitRoomPopwindowClickListener() {
            @Override
            public void clickSmall() {
                // The event carries room id, name and logo, presumably so another screen can show
                // a minimized entry for this room.
                MessageEvent event = new MessageEvent("ChatLive");
                event.setChatRoomID(chatRoomDatas.getRet().getChatroom().getId()+"");
                event.setChatRoomName(chatRoomDatas.getRet().getChatroom().getName());
                event.setChatRoomUrl(chatRoomDatas.getRet().getChatroom().getLogo());
                EventBus.getDefault().post(event);
                intoChatLiveRoomActivity = false;
                startActivity(new Intent(ChatLiveRoomActivity.this, MainActivity.class));
                // Moving the task back instead of finishing keeps this activity and its
                // connections alive for a later return.
                moveTaskToBack(true);
            }

            @Override
            public void clickExit() {
                // Without room data there is no room to leave, so the popup does nothing.
                if (chatRoomDatas == null) {
                    return;
                }
                MessageEvent event = new MessageEvent("CloseWindow");
                EventBus.getDefault().post(event);
                finishRoom();
            }
        });
    }

    /**
     * Same teardown as finishRoom, in the same order, except that MainActivity is not opened.
     */
    public void windowDismissClose() {
        intoChatLiveRoomActivity = false;
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id());
        leaveChannel();
        chatRoomActivityPresenter.exitRoom(chatRoomId,chatRoomDatas.getRet().getUser_role_in_chatroom());
        finish();
    }

    /**
     * Leaves the IM room, then the RTC channel, then reports the exit to the server with the
     * current room id and role, and finishes.
     */
    public void finishRoom() {
        intoChatLiveRoomActivity = false;
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id());
        leaveChannel();
        // MainActivity is started before finish, so the user lands there after the room closes.
        startActivity(new Intent(ChatLiveRoomActivity.this, MainActivity.class));
        chatRoomActivityPresenter.exitRoom(chatRoomId,chatRoomDatas.getRet().getUser_role_in_chatroom());
        finish();
    }

    /**
     * Attaches listeners to the float view, if one was created, and keeps the screen on while it
     * is shown. Closing the float view clears that flag and dismisses the window.
     */
    private void addFloatWindowClickListener() {
        IFloatView floatView = floatWindowManager.getFloatView();
        if (floatView == null) return;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClose() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (content_layout != null) {
                    content_layout.removeCallbacks(floatWindowRunnable);
                }
                if (floatWindowManager != null) {
                    floatWindowManager.dismissFloatWindow();
                }
            }
            @Override
            public void onClick() {
                Toast.makeText(ChatLiveRoomActivity.this, "FloatWindow clicked", Toast.LENGTH_LONG).show();
                // Clicking the float view starts this activity again. A running instance may
                // receive it through onNewIntent.
                startActivity(new Intent(ChatLiveRoomActivity.this, ChatLiveRoomActivity.class));
            }
            @Override
            public void onDoubleClick() {
                Toast.makeText(ChatLiveRoomActivity.this, "onDoubleClick", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.follow_icon)
    public void clickFollowIcon(View view) {
        // Example of the debounce: a click accepted at 0 ms sets mLastClickTime to 0. A click at
        // 600 ms gets the repeat toast. A click at 1200 ms passes the time check, but still needs
        // isClick to be true again.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime >= TIME_INTERVAL && isClick) {
            mLastClickTime = currentTimeMillis;
            if (chatRoomDatas.getRet().getIs_followed_admin_user() == 0) {
                // Follow request for the host: the third argument "1" means follow and the fourth,
                // empty, marks it as the host rather than a seat user. setFollowState receives the
                // same pair.
                this.chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "1", "");
                isClick  = false;
            } else {
                // Already following: ask first, since unfollowing happens only from the dialog's
                // confirm button.
                showLogoutDialog();
            }
        } else {
            MethodUtils.Toast(ChatLiveRoomActivity.this, "请勿重复点击");
        }
    }

    private void showLogoutDialog() {
        // The dialog is built once, and its listeners are set again on each show, replacing the
        // previous ones.
        if (logoutDialog == null) {
            logoutDialog = new CommonDialog(this, "提示", "是否取消关注？", 1);
        }
        logoutDialog.show();
        logoutDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
            @Override
            public void confirmClick() {
                ChatLiveRoomActivity.this.chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "0", "");
                logoutDialog.dismiss();
            }
        });
        // Closing the dialog by confirm or cancel makes the follow button usable again.
        logoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isClick = true;
            }
        });
    }

    /**
     * 关注主播  回调
     */
    @Override
    public void setFollowState(String type, String pitUserId) {
        // Result of a follow or unfollow. An empty pitUserId means the host, whose flag and button
        // text are updated. A seat-user result only closes the profile dialog.
        isClick = true;
        qmuiTipDialog.dismiss();
        // Type "1" is follow and "0" is unfollow, matching the argument passed to clickFollow.
        if (type.equals("1") && pitUserId.equals("")) {
            chatRoomDatas.getRet().setIs_followed_admin_user(1);
            ChatLiveRoomActivity.this.follow_icon.setText("已关注");
        }
        if (type.equals("0") && pitUserId.equals("")) {
            chatRoomDatas.getRet().setIs_followed_admin_user(0);
            ChatLiveRoomActivity.this.follow_icon.setText("关注");
        }
        if (personalInformationDialog != null) {
            personalInformationDialog.dismiss();
            personalInformationDialog = null;
        }
    }

    /**
     * 聊天室宠爱值
     */
    @Override
    public void clickFavoriteValue(FavoriteList favoriteList) {
        qmuiTipDialog.dismiss();
        FavoriteListDialog favoriteListDialog = new FavoriteListDialog(this, favoriteList);
        favoriteListDialog.show();
    }

    @OnClick({R.id.lr_top_bto_phb, R.id.jubao_image, R.id.live_room_num, R.id.upper_wheat_tv, R.id.maikefeng_layout,R.id.head})
    public void clickUpperWheat(final View view) {
        // One handler for several views, routed by view id. For the seat button the label text is
        // the state: "上麦" applies for a seat, and any other text leaves it.
        if (R.id.upper_wheat_tv == view.getId() && upper_wheat_tv.getText().toString().equals("上麦") && chatRoomDatas != null) {

            builder.setTipWord("上麦申请中...");
            qmuiTipDialog = builder.create();
            qmuiTipDialog.show();
            chatRoomActivityPresenter.startUpperWheat(chatRoomDatas.getRet().getChatroom().getId()+"");
        } else if (R.id.upper_wheat_tv == view.getId() && !upper_wheat_tv.getText().toString().equals("上麦")) {
            // Marks this leave as self-requested so the following removal message shows no dialog.
            // downWheatError clears it again when the request fails.
            isClickDownUpperWheat = true;
            builder.setTipWord("操作处理中...");
            qmuiTipDialog = builder.create();
            qmuiTipDialog.show();
            chatRoomActivityPresenter.clickDownUpperWheat(userId, chatRoomDatas.getRet().getChatroom().getId()+"");
        } else if (R.id.maikefeng_layout == view.getId()) {
            // Admins toggle the local stream directly and mIsClose changes at once. Everyone else
            // only asks the server, and mIsClose changes later from seat data.
            if (userType.equals("admin")) {
                if (mIsClose == 0) {
                    mIsClose = 1;
                    mRtcEngine.muteLocalAudioStream(true);
                    maikefeng.setImageDrawable(getResources().getDrawable(R.mipmap.live_room_bottom_mai));
                } else {
                    mIsClose = 0;
                    mRtcEngine.muteLocalAudioStream(false);
                    maikefeng.setImageDrawable(getResources().getDrawable(R.mipmap.live_room_bottom_maiopen));
                }
            } else {
                if (mIsClose == 0) {
                    chatRoomActivityPresenter.userCloseMike(chatRoomDatas.getRet().getChatroom().getId()+"", userId);
                } else {
                    chatRoomActivityPresenter.userOpenMike(chatRoomDatas.getRet().getChatroom().getId()+"", userId);
                }
            }
        } else if (R.id.live_room_num == view.getId()) {
            if (chatRoomDatas != null) {
                builder.setTipWord("加载数据中...");
                qmuiTipDialog = builder.create();
                qmuiTipDialog.show();
                chatRoomActivityPresenter.getUpperWheatList(true, chatRoomDatas.getRet().getChatroom().getId()+"","0");
            }

        } else if (R.id.jubao_image == view.getId()) {
            Intent intent = new Intent(this, JuBaoActivity.class);
            intent.putExtra("id", chatRoomId);
            intent.putExtra("tab_id", "2");
            // Request code 100 is used for several screens, and onActivityResult does nothing
            // beyond the default.
            startActivityForResult(intent, 100);
        } else if(R.id.lr_top_bto_phb == view.getId()) {
            Intent intent = new Intent(this, ChatRoomRankingListActivity.class);
            intent.putExtra("chatroom_id",chatRoomDatas.getRet().getChatroom().getId());
            startActivityForResult(intent, 100);
        } else if (R.id.head == view.getId()) {
            Intent intent = new Intent(this, PlayUserDetailsActivity.class);
            intent.putExtra("userId", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"");
            intent.putExtra("IntentFrom", 1);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上麦申请 回调
     */
    @Override
    public void startUpperWheat(StartUpperWheat startUpperWheat) {
        qmuiTipDialog.dismiss();
        Log.e("Log","上麦申请...." + this.userType);
        // Shows the count from the application result and hides the seat button for the non-admin
        // roles while the application is pending.
        mNum.setVisibility(View.VISIBLE);
        mNum.setText(startUpperWheat.getRet().getAmount()+"");
        if (userType.equals("user") || userType.equals("user_up") || userType.equals("mc")) {
            upper_wheat_tv_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 麦位状态 提示
     */
    @Override
    public void pageHint(String message) {
        // Any seat status message triggers a silent reload of the application list. The message
        // text itself is not shown.
        if (qmuiTipDialog != null) {
            qmuiTipDialog.dismiss();
            chatRoomActivityPresenter.getUpperWheatList(false, chatRoomDatas.getRet().getChatroom().getId()+"","0");
        }
    }

    /**
     * 获取 上麦列表
     */
    @Override
    public void getUpperWheatList(boolean isShow, UpperWheatList upperWheatList) {
        // Both roles show the list size as the count, and only the mode passed to the dialog
        // differs ("user" or "no_user").
        qmuiTipDialog.dismiss();
        String isUserType;
        if ("user".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
            mNum.setVisibility(View.VISIBLE);
            mNum.setText("" + upperWheatList.getRet().getData().size());
            isUserType = "user";
        } else {
            mNum.setVisibility(View.VISIBLE);
            mNum.setText("" + upperWheatList.getRet().getData().size());
            isUserType = "no_user";
        }
        // With isShow true a new dialog replaces the field. With false, a dialog that is already
        // open is updated in place, and nothing appears if there is none.
        if (isShow) {
            upperWheatDialog = new UpperWheatDialog(ChatLiveRoomActivity.this, isUserType, upperWheatList, new UpperWheatDialog.WheatStateListener() {
                @Override
                public void clickCancleUpperWheat() {
                    if (chatRoomDatas != null) {
                        chatRoomActivityPresenter.clickCancleUpperWheat("" + chatRoomDatas.getRet().getChatroom().getId(), userId);
                    }
                }
                @Override
                public void isUpperWheat(boolean istruePass, String applyUserId, String wheatNumber) {
                    builder.setTipWord("操作处理中...");
                    qmuiTipDialog = builder.create();
                    qmuiTipDialog.show();
                    // Approves or rejects an application with the loader shown. The outcome then
                    // comes back as seat messages.
                    chatRoomActivityPresenter.isUpperWheat(istruePass, "" + chatRoomDatas.getRet().getChatroom().getId(), applyUserId);
                }
            });
            upperWheatDialog.show();
        } else {
            if (upperWheatDialog != null) {
                upperWheatDialog.updataDialog(isUserType, upperWheatList);
            }
        }
    }

    /**
     * 取消上麦 回调
     */
    @Override
    public void clickCancleUpperWheat(String msg) {
        MethodUtils.Toast(ChatLiveRoomActivity.this, msg);
        upper_wheat_tv.setText("上麦");
        upper_wheat_tv_layout.setVisibility(View.VISIBLE);
        mNum.setVisibility(View.GONE);
    }

    //获取公告
    @OnClick(R.id.notice_layout)
    public void clickNotice(View view) {
        // Loads the notice with a loader, and clickNotice(Notice) shows it.
        builder.setTipWord("获取公告...");
        qmuiTipDialog = builder.create();
        qmuiTipDialog.show();
        chatRoomActivityPresenter.clickNotice(chatRoomId, "0");
    }

    //更多页面
    @OnClick(R.id.more_layout)
    public void clickMore(View view) {
        // Menu items depend on the role. Plain users get follow or followed plus share, built
        // here, and other roles get their list from the presenter, which also receives the mute
        // state and follow flag.
        List<MoreDialogDatas> moreDiaLogDatas = new ArrayList<>();
        switch (userType) {
            //游客
            case "user":
                moreDiaLogDatas.add(chatRoomDatas.getRet().getIs_followed_admin_user() == 0 ? new MoreDialogDatas(R.mipmap.live_room_guanzhu, "关注一下") : new MoreDialogDatas(R.mipmap.live_room_yguanzhu, "已关注"));
                moreDiaLogDatas.add(new MoreDialogDatas(R.mipmap.live_room_fenxiang, "分享"));
                break;
            case "user_up":
                moreDiaLogDatas.addAll(chatRoomActivityPresenter.getMoreLayoutItems("user_up", isMute, chatRoomDatas.getRet().getIs_followed_admin_user()));
                break;
            case "mc":
                moreDiaLogDatas.addAll(chatRoomActivityPresenter.getMoreLayoutItems("mc", isMute, chatRoomDatas.getRet().getIs_followed_admin_user()));
                break;
            case "admin":
                moreDiaLogDatas.addAll(chatRoomActivityPresenter.getMoreLayoutItems("admin", isMute, chatRoomDatas.getRet().getIs_followed_admin_user()));
                break;
        }
        LiveMoreDiaLog liveMoreDiaLog = new LiveMoreDiaLog(this, moreDiaLogDatas);
        liveMoreDiaLog.setMoreDiaLogOnItemClickListener(userType, this);
        liveMoreDiaLog.show();
    }

    @Override
    public void clickMoreDiaLogMenu(String userType, String menuTitle) {
        // Dispatches on role, then on the item title text. Titles must match the labels built in
        // clickMore or by the presenter exactly, or the tap does nothing.
        switch (userType) {
            case "user":
                switch (menuTitle) {
                    case "关注一下":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "1", "");
                        break;
                    case "已关注":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "0", "");
                        break;
                    case "分享":
                        if (chatRoomDatas != null) {
                            // The share link is built from the server base address with its "api/"
                            // segment removed, followed by the room id.
                            ShareWeChatQQDialog shareWeChatQQDialog = new ShareWeChatQQDialog(this,"https://server.app.example/api/".replace("api/","") + "share/chatroom?chatroom_id=" + chatRoomDatas.getRet().getChatroom().getId(),logoUrl,chatRoomDatas.getRet().getChatroom().getAdmin_user().getNick_name());
                            shareWeChatQQDialog.show();
                        }
                        break;
                    default:break;
                }
                break;
            case "user_up":
                switch (menuTitle) {
                    case "已关注":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "0", "");
                        break;
                    case "关注一下":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "1", "");
                        break;
                    case "分享":
                        if (chatRoomDatas != null) {
                            ShareWeChatQQDialog shareWeChatQQDialog = new ShareWeChatQQDialog(this,"https://server.app.example/api/".replace("api/","") + "share/chatroom?chatroom_id=" + chatRoomDatas.getRet().getChatroom().getId(),logoUrl,chatRoomDatas.getRet().getChatroom().getAdmin_user().getNick_name());
                            shareWeChatQQDialog.show();
                        }
                        break;
                    default:break;
                }
                break;
            case "mc":
                switch (menuTitle) {
                    // Clearing the value only sends the request. The display reset comes from the
                    // clear message every client receives.
                    case "清空宠爱值":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clearCValue(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    case "分享":
                        if (chatRoomDatas != null) {
                            ShareWeChatQQDialog shareWeChatQQDialog = new ShareWeChatQQDialog(this,"https://server.app.example/api/".replace("api/","") + "share/chatroom?chatroom_id=" + chatRoomDatas.getRet().getChatroom().getId(),logoUrl,chatRoomDatas.getRet().getChatroom().getAdmin_user().getNick_name());
                            shareWeChatQQDialog.show();
                        }
                        break;
                    // Mute toggles only send the request, and isMute changes when the room-wide
                    // mute message arrives.
                    case "全员禁言":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.setChatRoomMute(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    case "取消禁言":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.cancleChatRoomMute(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    case "禁言列表":
                        Intent intent4 = new Intent(this, LiveForbiddenWordsListActivity.class);
                        intent4.putExtra("chatroom_id", "" + chatRoomDatas.getRet().getChatroom().getId());
                        startActivityForResult(intent4, 100);
                        break;
                    case "已关注":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "0", "");
                        break;
                    case "关注一下":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clickFollow("0", chatRoomDatas.getRet().getChatroom().getAdmin_user().getId()+"", "1", "");
                        break;
                    default:break;
                }
                break;
            case "admin":
                switch (menuTitle) {
                    case "分享":
                        if (chatRoomDatas != null) {
                            ShareWeChatQQDialog shareWeChatQQDialog = new ShareWeChatQQDialog(this,"https://server.app.example/api/".replace("api/","") + "share/chatroom?chatroom_id=" + chatRoomDatas.getRet().getChatroom().getId(),logoUrl,chatRoomDatas.getRet().getChatroom().getAdmin_user().getNick_name());
                            shareWeChatQQDialog.show();
                        }
                        break;
                    case "管理员列表":
                        Intent intent3 = new Intent(this, ChatLiveRoomAdminListActivity.class);
                        intent3.putExtra("chatroom_id", "" + chatRoomDatas.getRet().getChatroom().getId());
                        startActivityForResult(intent3, 100);
                        break;
                    case "全员禁言":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.setChatRoomMute(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    case "取消禁言":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.cancleChatRoomMute(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    case "房间公告":
                        // Notice editor. An empty input shows a toast and keeps the dialog open,
                        // so the request is never sent empty.
                        QMUIDialog.EditTextDialogBuilder builder2 = new QMUIDialog.EditTextDialogBuilder(this);
                        builder2.setTitle("房间公告")
                                .setPlaceholder("输入房间公告")
                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        CharSequence text = builder2.getEditText().getText();
                                        if (text != null && text.length() > 0) {
                                            dialog.dismiss();
                                            builder.setTipWord("修改公告中...");
                                            qmuiTipDialog = builder.create();
                                            qmuiTipDialog.show();
                                            // Compared with the nickname call, the name flag
                                            // (second argument) is false and the notice flag
                                            // (sixth) is true, and the text is passed again as the
                                            // last argument.
                                            chatRoomActivityPresenter.editChatRoom(chatRoomDatas.getRet().getChatroom().getId()+"", false, text.toString(), false, "", true, text.toString());
                                        } else {
                                            ToastTool.show(ChatLiveRoomActivity.this, "请输入房间公告");
                                        }
                                    }
                                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
                        break;
                    case "房间昵称":
                        QMUIDialog.EditTextDialogBuilder builderNickName = new QMUIDialog.EditTextDialogBuilder(this);
                        builderNickName.setTitle("房间昵称")
                                .setPlaceholder("输入房间昵称")
                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        CharSequence text = builderNickName.getEditText().getText();
                                        if (text != null && text.length() > 0) {
                                            dialog.dismiss();
                                            builder.setTipWord("修改昵称中...");
                                            qmuiTipDialog = builder.create();
                                            qmuiTipDialog.show();
                                            // Name change: the second argument true carries the
                                            // text, and the notice flag stays false with an empty
                                            // notice.
                                            chatRoomActivityPresenter.editChatRoom(chatRoomDatas.getRet().getChatroom().getId()+"", true, text.toString(), false, "", false, "");
                                        } else {
                                            ToastTool.show(ChatLiveRoomActivity.this, "请输入房间昵称");
                                        }
                                    }
                                }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
                        break;
                    case "禁言列表":
                        Intent intent5 = new Intent(this, LiveForbiddenWordsListActivity.class);
                        intent5.putExtra("chatroom_id", "" + chatRoomDatas.getRet().getChatroom().getId());
                        startActivityForResult(intent5, 100);
                        break;
                    case "清空宠爱值":
                        builder.setTipWord("操作处理中...");
                        qmuiTipDialog = builder.create();
                        qmuiTipDialog.show();
                        chatRoomActivityPresenter.clearCValue(chatRoomDatas.getRet().getChatroom().getId()+"");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 获取禁言状态
     */
    @Override
    public void getMuteState(String message) {
        // These presenter results only close the loader and show a message. State changes arrive
        // through IM messages.
        qmuiTipDialog.dismiss();
        ToastTool.show(this, message);
    }

    /**
     * 清空宠爱值
     */
    @Override
    public void clearCValue(String message, int mFavoriteValue) {
        qmuiTipDialog.dismiss();
        ToastTool.show(this, message);
    }

    /**
     * 更新房间信息
     */
    @Override
    public void updateChatRoomInfor(EditedChatRoomData data) {
        qmuiTipDialog.dismiss();
    }

    /**
     * Set when the user presses leave, so the server's removal message does not show the "removed"
     * dialog to the user who asked for it.
     */
    private boolean isClickDownUpperWheat = false; //是否为点击 下麦状态

    /**
     * 下麦  回调
     */
    @Override
    public void downWheatSuccess(String msg) {
        // Leaving succeeded: back to plain user, listener role and disabled mic toggle.
        qmuiTipDialog.dismiss();
        ToastTool.show(ChatLiveRoomActivity.this, msg);
        userType = "user";
        upper_wheat_tv.setText("上麦");
        mRtcEngine.setClientRole(2);
        maikefengLayout.setClickable(false);
    }

    @Override
    public void downWheatError(String msg) {
        qmuiTipDialog.dismiss();
        ToastTool.show(ChatLiveRoomActivity.this, msg);
        // Leaving failed: the client stays a broadcaster, and the self-leave flag is cleared so a
        // later forced removal shows its dialog.
        mRtcEngine.setClientRole(1);
        isClickDownUpperWheat = false;
    }

    /**
     * 获得公告
     */
    @Override
    public void clickNotice(Notice notice) {
        qmuiTipDialog.dismiss();
        String content;
        // A null or empty notice shows the placeholder text instead of an empty popup.
        if ((notice.getRet().getContent_html() != null) && !"".equals(notice.getRet().getContent_html())) {
            content = notice.getRet().getContent_html();
        } else {
            content = "暂无公告";
        }
        GongGaoPopwindow popwindow = new GongGaoPopwindow(ChatLiveRoomActivity.this, content);
        // Shown below the notice icon, shifted 32 dp horizontally and 5 px down, aligned to the
        // end edge.
        PopupWindowCompat.showAsDropDown(popwindow, notice_layout, MethodUtils.dp2px(this, 32), 5, Gravity.END);
    }

    /**
     * 发送消息
     */
    @OnClick(R.id.msg_icon)
    public void clickSendMessage(View view) {

        // Nothing happens before room data loads. A muted room shows a toast instead of the input.
        if (chatRoomDatas != null) {
            if (1 == isMute) {
                MethodUtils.Toast(this, "聊天室已被禁言");
                return;
            }
            publish_layout.setVisibility(View.VISIBLE);
            publish_edittext.setFocusable(true);
            publish_edittext.setFocusableInTouchMode(true);
            publish_edittext.requestFocus();
            // The keyboard is asked for after focus is requested, because showSoftInput acts on
            // the focused view.
            InputMethodManager imm = (InputMethodManager) publish_edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(publish_edittext, 0);
        }


    }

    //礼物图层
    @OnClick(R.id.gift_layout)
    public void clickGift(View view){
        // The gift dialog is built once and reused. onResume drops it, so it is rebuilt with fresh
        // seats after returning to the screen.
        if(giftDialog != null){
            giftDialog.show();
        }else {
            // The dialog can only be built once the gift list has loaded. The box list must have
            // loaded too.
            if(mGifts == null || mBoxs == null) return;
            giftDialog = new GiftDialog(this,mGifts.getRet(), mBoxs.getRet(),chatRoomDatas.getRet().getChatroom_mikes(),chatRoomDatas);
            // Called after this user sends a gift. Gifts from this user are skipped in mHandler,
            // so this callback is what shows the chat lines, caption and effect on the sender's
            // screen.
            giftDialog.setShowGiftAnimation(new GiftDialog.ShowGiftAnimation() {
                @Override
                public void showGiftAnimation(final String numName, String img, String gifFileName, String gifURl, String giftImgUrl, String svgaName, String toName, final String giftName, String totalPrice) {
                    try {

                        // toName is a comma-joined receiver list. "B,C" gives two type 1 lines,
                        // each with the full total price.
                        String[] uSplit = toName.split(",");
                        for (int i = 0 ; i < uSplit.length; i++) {
                            IMInfoDatas imInfoDatas = new IMInfoDatas();
                            LoginDatas loginDatas = (LoginDatas) mCache.getAsObject("uri_user");
                            imInfoDatas.setType(1);
                            imInfoDatas.setFromName(userName);
                            imInfoDatas.setToName(uSplit[i]);
                            imInfoDatas.setGifUrl(giftImgUrl);
                            // A totalPrice that is not a whole number throws here and the catch
                            // below swallows it, so no line, caption or effect is shown.
                            imInfoDatas.setAmount(Integer.parseInt(totalPrice));
                            imInfoDatas.setLevel(loginDatas.getRet().getExp_level().getName());
                            imInfoDatas.setImg(loginDatas.getRet().getExp_level().getImg());
                            setIMInfo(imInfoDatas);
                        }
                        String giftString = userName + "送给" + toName + "'" + giftName + "'" + "x" + totalPrice;
                        SpannableString sp = new SpannableString(giftString);
                        // Same span rule as the received-gift caption, with totalPrice as the
                        // count: only "送给" plus the receivers is coloured.
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), userName.length(), giftString.length()-(giftName.length()+3+totalPrice.length()) , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mLiWu.setText(sp);
                        mLiWu.setVisibility(View.VISIBLE);
                        // The effect is looked up by svgaName in the cache and falls back to
                        // gifURl.
                        setQueueDatas(svgaName, gifURl);
                        if(!isPlaying){
                            playGiftAnimation();
                        }
                    } catch (Exception e){

                    }
                }
            });
            giftDialog.show();
        }
    }

    /**
     * 发布
     *
     * @param view
     */
    @OnClick(R.id.publish_textview)
    public void clickPublishTextView(View view) {
        // Sends the trimmed input. Blank input shows a toast instead.
        String publishMesg = publish_edittext.getText().toString().trim();
        if (publishMesg != null && !"".equals(publishMesg)) {
            //执行发送消息操作
            String filteredString = mFilter.filter(publishMesg, '*');
            // The input is cleared and hidden before sending, and a failed send is only logged, so
            // the typed text is lost on failure.
            publish_edittext.setText("");
            publish_layout.setVisibility(View.GONE);
            ChatLiveRoomActivity.this.hideSoftKeyboard(this);
            EMMessage message = EMMessage.createTxtSendMessage(filteredString, chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id());
            // The attributes match what the empty-type branch of mHandler reads. No "type"
            // attribute is set, so receivers treat this as a plain chat line.
            LoginDatas loginDatas = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
            message.setAttribute("nick_name", loginDatas.getRet().getNick_name());
            message.setAttribute("user_id", loginDatas.getRet().getId() + "");
            message.setAttribute("avatar", loginDatas.getRet().getAvatar());
            message.setAttribute("sign", loginDatas.getRet().getSign());
            ExpLevelBean levelBean = new ExpLevelBean();
            levelBean.setImg(loginDatas.getRet().getExp_level().getImg());
            levelBean.setName(loginDatas.getRet().getExp_level().getName());
            Gson levelGson = new Gson();
            String levelJson = levelGson.toJson(levelBean);
            message.setAttribute("exp_level",levelJson);
            LoginDatas.RetBean.AvatarFrameBean af = loginDatas.getRet().getAvatar_frame();
            // A null URL means no frame, and the literal "null" makes receivers use an empty
            // frame.
            String url = UserFrameUtils.isAvatarFrameShow(af);
            if(url != null){
                ExpLevelBean levelBean1 = new ExpLevelBean();
                levelBean1.setName(af.getDress_product().getGif_file_name() + "");
                levelBean1.setImg(url);
                String json = levelGson.toJson(levelBean1);
                message.setAttribute("avatar_frame",json);
            }else {
                message.setAttribute("avatar_frame","null");
            }
            // 设置消息类型。单聊为EMMessage.ChatType.Chat; 群聊为EMMessage.ChatType.GroupChat, 聊天室为ChatRoom。
            message.setChatType(EMMessage.ChatType.ChatRoom);
            EMClient.getInstance().chatManager().sendMessage(message);
            message.setMessageStatusCallback(new EMCallBack() {

                //消息发送成功回调
                @Override
                public void onSuccess() {
                    // Own sends are fed back into mHandler, so the sender's line is built by the
                    // same code as received lines.
                    Log.e(ChatLiveRoomActivity.class.getSimpleName(), "发送消息成功");
                    List<EMMessage> list = new ArrayList<>();
                    list.add(message);
                    Message msg = mHandler.obtainMessage();
                    msg.obj = list;
                    mHandler.sendMessage(msg);
                }

                //消息发送失败回调
                @Override
                public void onError(int i, String s) {
                    Log.e(ChatLiveRoomActivity.class.getSimpleName(), "发送消息失败:" + s + "状态码:" + i);
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        } else {
            ToastTool.show(this, "请输入评论内容...");

        }
    }

    /**
     * 主播 开启闭麦
     */
    @Override
    public void setPitLockState(int userId, String switchState, String mikePos) {
        // Called by the seat adapter to lock or unlock a seat. The loader shows until
        // setPitLockState(String) returns the result.
        builder.setTipWord("操作处理中...");
        qmuiTipDialog = builder.create();
        qmuiTipDialog.show();
        chatRoomActivityPresenter.setPitLockState(userId, switchState, mikePos);
    }

    @Override
    public void setPitLockState(String message) {
        qmuiTipDialog.dismiss();
        ToastTool.show(this, message);
    }

    //设置坑位对应数据
    @Override
    public void getPersonalInformationData(String userId, String roomId, int pitId, int position) {
        // Saves the seat position for the profile dialog built when the presenter answers.
        builder.setTipWord("加载数据中...");
        mPosition = position;
        qmuiTipDialog = builder.create();
        qmuiTipDialog.show();
        chatRoomActivityPresenter.getPersonalInformationData(userId, roomId, pitId);
    }

    @Override
    public void forbiddenUser(IMInfoDatas datas) {
        // Lines without a user id, such as notices and gift lines, are ignored.
        if ("".equals(datas.getUserid()) || datas.getUserid() == null) {
            return;
        }
        // Hosts and admins get the mute-user dialog for the tapped line. Other roles see a profile
        // only for ordinary chat lines (type 0).
        if (userType.equals("mc") || userType.equals("admin")) {
            forbiddenDialog = new ForbiddenDialog(this, datas, new ForbiddenDialog.ForbiddenUserListener() {
                @Override
                public void forbiddenUser(String userId) {
                    builder.setTipWord("请求处理中...");
                    qmuiTipDialog = builder.create();
                    qmuiTipDialog.show();
                    chatRoomActivityPresenter.forbiddenOneUser(userId, chatRoomDatas.getRet().getChatroom().getId()+"");
                }
            });
            forbiddenDialog.show();
        } else if (datas.getType() == 0) {
            new NoPitUserInfoDialog(this, datas).show();
        }
    }

    /**
     * 禁言回调
     */
    @Override
    public void forbiddenUserSuccess() {
        // Closes every dialog tied to a mute action, and forgets the mute dialog so the next one
        // is built fresh.
        if (personalInformationDialog != null) {
            personalInformationDialog.dismiss();
        }
        if (qmuiTipDialog != null) {
            qmuiTipDialog.dismiss();
        }
        if (forbiddenDialog != null) {
            forbiddenDialog.dismiss();
            forbiddenDialog = null;
        }
    }

    /**
     * 设置麦序
     */
    @Override
    public void setUserMike(String message) {
        // A seat change reported by the presenter triggers a full seat reload.
        chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
    }

    /**
     * 个人信息Dialog 回调
     */
    @Override
    public void showPersonalInformationDialog(PitUser pitUser, int pitId) {
        // Only a 200 response opens the profile. The dialog is told whether the profile is the
        // user's own by comparing ids as text.
        qmuiTipDialog.dismiss();
        if (200 == pitUser.getCode()) {
            personalInformationDialog = new LivePersonalInformationDialog(ChatLiveRoomActivity.this, chatRoomDatas, pitUser, (pitUser.getRet().getUser().getId()+"").equals(userId), mPosition);
            //给对话框添加回调，在对话框对应TextView被点击后，顺便开启另一个Dialog
            personalInformationDialog.setShowDiaLogListener(new LivePersonalInformationDialog.ShowDiaLogListener() {
                @Override
                public void showDiaLog() {
                    builder.setTipWord("加载数据中...");
                    qmuiTipDialog = builder.create();
                    qmuiTipDialog.show();
                }
                @Override
                public void showGiftDiaLog(final int giverChatId) {
                    // An existing dialog is reused for the chosen receiver. Otherwise a new one is
                    // built once gifts have loaded.
                    if(giftDialog != null){
                        // An existing gift dialog is pointed at the chosen receiver and reused.
                        giftDialog.setGiveGiftUserID(giverChatId);
                        giftDialog.show();
                        return;
                    }
                    // Without both catalogues loaded the dialog cannot be built, so nothing opens.
                    if(mGifts == null || mBoxs == null) return;
                    giftDialog = new GiftDialog(ChatLiveRoomActivity.this,mGifts.getRet(), mBoxs.getRet(),chatRoomDatas.getRet().getChatroom_mikes(),chatRoomDatas);
                    giftDialog.setShowGiftAnimation(new GiftDialog.ShowGiftAnimation() {
                        @Override
                        public void showGiftAnimation(final String numName, String img, String gifFileName, String gifURl, String giftImgUrl, String svgaName, String toName, final String giftName, String totalPrice) {
                            try {
                                    String[] uSplit = toName.split(",");
                                    for (int i = 0 ; i < uSplit.length; i++) {
                                        IMInfoDatas imInfoDatas = new IMInfoDatas();
                                        LoginDatas loginDatas = (LoginDatas) mCache.getAsObject("uri_user");
                                        imInfoDatas.setType(1);
                                        imInfoDatas.setFromName(userName);
                                        imInfoDatas.setToName(uSplit[i]);
                                        imInfoDatas.setGifUrl(giftImgUrl);
                                        imInfoDatas.setAmount(Integer.parseInt(totalPrice));
                                        imInfoDatas.setLevel(loginDatas.getRet().getExp_level().getName());
                                        imInfoDatas.setImg(loginDatas.getRet().getExp_level().getImg());
                                        setIMInfo(imInfoDatas);
                                    }
                                    String giftString = userName + "送给" + toName + "'" + giftName + "'" + "x" + totalPrice;
                                    SpannableString sp = new SpannableString(giftString);
                                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), userName.length(), giftString.length()-(giftName.length()+3+totalPrice.length()) , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mLiWu.setText(sp);
                                    mLiWu.setVisibility(View.VISIBLE);
                                    setQueueDatas(svgaName, gifURl);
                                    if(!isPlaying){
                                        playGiftAnimation();
                                    }
                        } catch (Exception e){

                            }
                        }
                    });
                    // The receiver is set before showing, so the new dialog opens with that seat
                    // user chosen.
                    giftDialog.setGiveGiftUserID(giverChatId);
                    giftDialog.show();
                    giftDialog.show();
                }
            });
            personalInformationDialog.setPresenter(chatRoomActivityPresenter);
            personalInformationDialog.setPitId(pitId);
            personalInformationDialog.setUserId(pitUser.getRet().getUser().getId());
            personalInformationDialog.show();

        }

    }

    /**
     * 取消关注 坑主
     */
    @Override
    public void dismisPersonalInformationDialogUpdatePit(String userId) {
        // The string parameter is shown as the toast text.
        qmuiTipDialog.dismiss();
        if (personalInformationDialog != null) {
            personalInformationDialog.dismiss();
        }
        ToastTool.show(this, userId);
    }

    @Override
    public void onBackPressed() {
        // Before room data loads the content stays hidden and back works normally. After that it
        // opens the same exit popup as the close icon.
        if (View.GONE == content_layout.getVisibility()) {
            super.onBackPressed();
        } else {
            ExitRoomPopwindow exitRoomPopwindow = new ExitRoomPopwindow(ChatLiveRoomActivity.this, userType);
            exitRoomPopwindow.showAtBottom(mNum, new ExitRoomPopwindow.ExitRoomPopwindowClickListener() {
                @Override
                public void clickSmall() {
                    MessageEvent event = new MessageEvent("ChatLive");
                    event.setChatRoomID(chatRoomDatas.getRet().getChatroom().getId()+"");
                    event.setChatRoomName(chatRoomDatas.getRet().getChatroom().getName());
                    event.setChatRoomUrl(chatRoomDatas.getRet().getChatroom().getLogo());
                    EventBus.getDefault().post(event);
                    intoChatLiveRoomActivity = false;
                    startActivity(new Intent(ChatLiveRoomActivity.this, MainActivity.class));
                    moveTaskToBack(true);
                }

                @Override
                public void clickExit() {
                    // Exit teardown: close event, leave the IM room, leave the RTC channel, open
                    // MainActivity, finish and report the exit. Nothing happens without room data.
                    if (chatRoomDatas != null) {
                        MessageEvent event = new MessageEvent("CloseWindow");
                        EventBus.getDefault().post(event);
                        intoChatLiveRoomActivity = false;
                        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomDatas.getRet().getChatroom().getEasemob_chatroom_id());
                        leaveChannel();
                        //跳转至首页
                        startActivity(new Intent(ChatLiveRoomActivity.this, MainActivity.class));
                        finish();
                        chatRoomActivityPresenter.exitRoom(chatRoomId,chatRoomDatas.getRet().getUser_role_in_chatroom());
                    }
                }
            });
        }
    }

    /**
     * 错误提示信息
     */
    @Override
    public void showGetChatRoomDatasErrorState(String errorMs) {
        // Only the exact closed-room message leaves the screen. Other errors just toast and keep
        // the screen open, with the loader dismissed.
        qmuiTipDialog.dismiss();
        MethodUtils.Toast(ChatLiveRoomActivity.this, errorMs);
        if ("聊天室已关闭".equals(errorMs)) {
            intoChatLiveRoomActivity = false;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Ad page holder for the banner. Each page is an inflated image view with rounded corners.
     */
    public class BannerViewHolder implements MZViewHolder<ChatRoomDatas.RetBean.AdBean> {

        private QMUIRadiusImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View inflate = LayoutInflater.from(context).inflate(R.layout.chatroom_banner_item, null);
            mImageView = inflate.findViewById(R.id.banner_image);
            // Corner radius of 20 for the banner image.
            mImageView.setCornerRadius(20);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, final ChatRoomDatas.RetBean.AdBean ad) {
            Glide.with(context).load(ad.getImg()).into(mImageView);
            // 绑定数据
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ads of type 1, 2, 3 or 5 ignore taps. Any other type opens its target in the
                    // in-app web view with its title.
                    if (ad.getType() != 3 && ad.getType() != 2 && ad.getType() != 1 && ad.getType() != 5) {
                        String title = ad.getTitle();
                        String url = ad.getTarget();
                        Intent intent = new Intent(ChatLiveRoomActivity.this, LiveRoomWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 判断发言状态 静or闭
     */
    private void judgingSpeakingAbility() {
        // Applies the local mic mute from role and mIsClose. It does nothing before the engine
        // exists or after leaveChannel has cleared it.
        Log.e("闭麦状态",""+mIsClose);
        if (mRtcEngine == null) return;

        // Admins are always muted here and open the mic only through their own toggle.
        if ("admin".equals(userType)) {
            //主播
            mRtcEngine.muteLocalAudioStream(true);
            maikefeng.setImageDrawable(getResources().getDrawable(R.mipmap.live_room_bottom_mai));
        } else {
            // mIsClose 0 publishes the mic with the open icon, and any other value mutes with the
            // closed icon.
            if (mIsClose == 0) {
                mRtcEngine.muteLocalAudioStream(false);
                maikefeng.setImageDrawable(getResources().getDrawable(R.mipmap.live_room_bottom_maiopen));
            } else {
                mRtcEngine.muteLocalAudioStream(true);
                maikefeng.setImageDrawable(getResources().getDrawable(R.mipmap.live_room_bottom_mai));
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops EventBus delivery, lets the screen sleep and dismisses the
        // float window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        closeFloatWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume EventBus and the message listener are registered again, seats are reloaded,
        // the gift dialog is dropped so it is rebuilt with fresh seats, and any queued effects
        // resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅!
        }
        intoChatLiveRoomActivity = true;
        // 同时注册多个EMMessageListener
        EMClient.getInstance().chatManager().addMessageListener(this);
        // isFirstIn is already false by now, so this runs on every resume.
        if (!isFirstIn) {
            chatRoomActivityPresenter.getChatRoomMikeDatas(chatRoomId);
        }
        if (giftDialog != null) {
            if (giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            giftDialog = null;
        }
        //是否有动画在播放
        if (!isPlaying) {
            // Effects queued while in the background start here if nothing is playing.
            playGiftAnimation();
        }
    }

    @Override
    protected void onStop() {
        // The message listener goes away on stop, so IM messages that arrive while stopped are
        // never handled by this screen.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes pending PNG timeouts and failure skips so they cannot touch views after destroy.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        Log.d("哈哈哈", "onDestroy: " );
        if (mHandlers != null){
            mHandlers.removeCallbacksAndMessages(null);
        }
        // Interrupting the ticker ends its sleep with InterruptedException, which breaks its loop.
        if (mBigGiftThread != null) mBigGiftThread.interrupt();
        // Listener removal repeats onStop's in case destroy comes without a stop, and the
        // conference listener is removed here.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().conferenceManager().removeConferenceListener(chatRoomConferenceListener); // 需要时移除会议状态回调。
        destroyWindow();
        // Detaching the presenter stops later callbacks into this destroyed view, assuming the
        // presenter honours detachView.
        chatRoomActivityPresenter.detachView();
        intoChatLiveRoomActivity = false;
        super.onDestroy();

    }
    private void destroyWindow() {
        //释放浮窗
        closeFloatWindow();
    }
    /**
     * Cancels a pending show and dismisses the float window if the manager exists. The manager is
     * created only after room data loads.
     */
    protected void closeFloatWindow(){
        if (content_layout != null) {
            content_layout.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }
    /**
     * Leaves the RTC channel once. Clearing the field makes later calls here and in
     * judgingSpeakingAbility do nothing.
     */
    private void leaveChannel(){
        if(mRtcEngine != null){
            mRtcEngine.leaveChannel();
            mRtcEngine = null;
        }
    }

    private void initFloatWindow() {
        if (PermissionUtil.hasPermission(this)) {
            if(FloatWindow.get("old") != null){
                return;
            }
            ImageView floatImg = new ImageView(this);
            floatImg.setBackgroundResource(R.mipmap.ic_launcher_round);
            FloatWindow.with(getApplicationContext())
                    .setTag("old")
                    .setView(floatImg)
                    .setMoveType(MoveType.slide, 0, 0)
                    .setWidth(75)
                    .setFilter(false, ChatLiveRoomActivity.class)
                    .setHeight(75)
                    .setX(Screen.width, 0.8f)
                    .setY(content_layout.getHeight() / 3)
                    .setParentHeight(content_layout.getHeight())
                    .setMoveStyle(300, new AccelerateInterpolator())
                    .setDesktopShow(false)
                    .build();
            FloatWindow.get("old");
            floatImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), ChatLiveRoomActivity.class));
                }
            });
        }
    }

    /********************************************************
     *
     * 监听
     *
     ********************************************************/


    //账号在别处登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disconnectedEvent(EmptyBean emptyBean) {
        // Delivered on the main thread. Only error code 206 shows the logout dialog, and it goes
        // through mHandlers.
        if (emptyBean.getError() == 206) {
            //通知Handler显示LogOutDialog
          Message msg = mHandlers.obtainMessage();
          mHandlers.sendMessage(msg);
        }
    }

    /**
     * Shows the logout dialog for each message it gets. Its queue is cleared in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            new LogOutDialog(ChatLiveRoomActivity.this).show();
        }
    };

    @Override
    public void exitRoom(String message) {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the room id, which onCreate reads back in place of the intent extra after
        // recreation.
        outState.putString("chatRoomId",chatRoomId);
    }

    /**
     * isAnimation is true only during the slide-in, so its end schedules the fade-out once.
     */
    private boolean isAnimation;
    /**
     * isResume is true from the start of a banner until its fade-out ends, and the queue code
     * waits while it is set.
     */
    private boolean isResume;

    private void oneTranslateAnimation(JoinBean joinBean) {
        // A banner without an image is dropped without touching the flags, so the next tick can
        // play the next one.
        if(TextUtils.isEmpty(joinBean.getImage())){
            return;
        }
        isAnimation = true;
        isResume = true;
        // The caption reads "<user>骑着<item>进入房间", using the join effect's item name.
        mJoinTv.setText(joinBean.getuName() + "骑着" + joinBean.getiName() + "进入房间");
        MethodUtils.setImage(this,joinBean.getImage(),mJoinIv);
        mJoinLayout.setVisibility(View.VISIBLE);
        // Offsets are relative to the view's own place. For a 1080 px wide screen and 200 dp = 600
        // px, the banner slides from x = 480 to 0, staying at half the screen height, in 1000 ms.
        Animation mAnimation = new TranslateAnimation(screenWidth - MethodUtils.dp2px(this,200), 0, screenHeight / 2, screenHeight / 2);
        mAnimation.setDuration(1000);
        // With fill-after the banner stays at the end position during the 2-second pause before
        // the fade.
        mAnimation.setFillEnabled(true);
        mAnimation.setFillAfter(true);
        //移入结束后延时开始第二段动画
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(isAnimation){
                    // Waits 2 seconds after the slide-in, then starts the fade-out.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //配置第二个动画
                            twoSetAnimation();
                        }
                    }, 2000);
                }
                isAnimation = false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //开始动画
        mJoinLayout.startAnimation(mAnimation);
    }

    /**
     * Second stage of the banner: fade out while moving up.
     */
    private void twoSetAnimation(){
        AnimationSet mAnimation = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        // The y offset goes from half to a fifth of the screen height. On a 2000 px tall screen
        // that is 1000 to 400 px, so the banner rises as it fades over 900 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,screenHeight/2, screenHeight/5);
        mAnimation.addAnimation(alphaAnimation);
        mAnimation.addAnimation(translateAnimation);
        mAnimation.setDuration(900);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the banner and clearing isResume lets the next tick or join message start
                // another banner.
                if(isResume){
                    mJoinLayout.setVisibility(View.GONE);
                }
                isResume = false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mJoinLayout.startAnimation(mAnimation);

    }

    /**
     * Background ticker: it sleeps 6 seconds, then posts what = 0 to mBigGifHandler, so all UI
     * work stays on the main thread. An interrupt ends the loop.
     */
    class CusThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // The first tick comes 6 seconds after start, so early notices wait that long.
                    Thread.sleep(6000);
                    Message msg = new Message();
                    msg.what = 0;
                    mBigGifHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * On each tick, plays at most one big-gift notice and, if no banner is running, one join
     * banner.
     */
    Handler mBigGifHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(mBigGiftDatas.size() > 0){
                List<ChatRoomBigGift> mBigOneDatas = new ArrayList<>();
                // The head notice is moved into a one-item list for the marquee and removed from
                // the queue.
                mBigGift.startFlip();
                mBigOneDatas.add(mBigGiftDatas.get(0));
                mBigGiftDatas.remove(0);
                startBigGift(mBigOneDatas);
            }
            if(mJoinDats.size() > 0 && !isResume){
                oneTranslateAnimation(mJoinDats.get(0));
                mJoinDats.remove(0);
            }
        }
    };
    //大礼物
    private void startBigGift(final List<ChatRoomBigGift> mBigOneDatas) {
        // A new single-item adapter is set for each notice, so the marquee shows only this notice.
        mBiggifAdapter = new BigGiftAdapter(getApplicationContext(), R.layout.item_biggift, mBigOneDatas);
        mBigGift.setAdapter(mBiggifAdapter);
        mBiggifAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //跳转到送礼所在的直播间
                Bundle bundle = new Bundle();
                // The notice carries the sender's room id, and passing it under the "chatroom_id"
                // key opens that room in this activity.
                bundle.putString("chatroom_id",mBigOneDatas.get(position).getChatroom_id()+"");
                ActivityUtils.startActivity(bundle,ChatLiveRoomActivity.class);
            }
        });
        CountDownTimer mTimer;
        // One 5-second interval, so onFinish stops the marquee about a second before the next
        // 6-second tick.
        mTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                mBigGift.stopFilp();
            }
        };
        mTimer.start();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard only when a view has focus, because its window token is needed for
        // the call.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
