/*
 * Chat-room tab with an ad banner, a two-column grid of rooms loaded through ChatPresenterImp,
 * ranking and search buttons, and a one-line ticker of broadcast messages. onCreateViewLazy binds
 * views, and initView sets up refresh and the ticker and joins a fixed chat room through EMClient.
 * The presenter then calls back initDatas, which fills the banner and grid and starts a 5-second
 * timer. Incoming chat messages are put at the head of broMessage and raise isBro. The timer
 * thread checks that flag and sends message 1 to handler, which trims the list to five and
 * refreshes the ticker on the main thread.
 */
package com.evnodex.banni.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.chat.ChatDatas;
import com.evnodex.banni.presenter.chat.ChatPresenter;
import com.evnodex.banni.presenter.chat.ChatPresenterImp;
import com.evnodex.banni.tools.adapter.FrgChatAdapter;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.LogUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.chat.broadcast_chat_room.BroadcastChatRoomActivity;
import com.evnodex.banni.view.chat.rankinglist.RankingListActivity;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.index.AdvertisingActivity;
import com.evnodex.banni.view.search.SearchActivity;
import com.evnodex.banni.widget.view.NoSrollRecyclerView;
import com.evnodex.banni.widget.view.VerticalScrollTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 聊天室模块
 */
public class ChatFragment extends LazyFragment implements ChatFragmentView {

    private static final String TAG = "ChatFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateViewLazy and must not be used before
     * it runs.
     */
    @BindView(R.id.frg_chat_chai)
    TextView mChai;
    @BindView(R.id.frg_chat_gongxian)
    TextView mGongxian;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frg_chat_recycler)
    NoSrollRecyclerView mRecyclerView;
    @BindView(R.id.search_button)
    LinearLayout searchButton;

    @BindView(R.id.frg_chat_banner)
    MZBannerView mBanner;

    @BindView(R.id.mvBroadcastChatMsg)
    VerticalScrollTextView mvBroadcastChatMsg;
    //头部broadcastchat_ll
    @BindView(R.id.rl_brocast_chat)
    RelativeLayout rl_brocast_chat;

    Unbinder unbinder;

    /**
     * Created in onCreateViewLazy; it loads the data and reports back through initDatas and
     * isShowBroCastChat.
     */
    private ChatPresenter mPresenter;

    /**
     * Holds the placeholder line the ticker shows before any broadcast arrives;
     * onFragmentStartLazy restarts scrolling only when this list is not empty.
     */
    List<String> testdata = new ArrayList<>();

    /**
     * Set in onCreate; setUserVisibleHint ignores visibility changes until then, since mPresenter
     * is not needed before the fragment exists.
     */
    private boolean isCreate = false;

    /**
     * Raised by the message listener when new text arrives and cleared by updateBrocastUI when it
     * asks for a redraw, so the ticker is reset only after something new came in.
     */
    private volatile boolean isBro = false;

    /**
     * Newest first: the listener inserts at index 0 from the chat SDK's callback, and handler
     * trims it on the main thread.
     */
    private List<String> broMessage = Collections.synchronizedList(new ArrayList<>());

    /**
     * Time of the last broadcast check; initDatas resets it and updateBrocastUI moves it forward.
     */
    private Date recordTime;

    private Timer timer;

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so the timer
     * thread posts work here and never touches views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Removes from the tail, so the five newest stay; with 7 entries it drops indices
                // 6 and then 5.
                List<String> lines;
                synchronized (broMessage) {
                    while (broMessage.size() > 5) {
                        broMessage.remove(broMessage.size() - 1);
                    }
                    lines = new ArrayList<>(broMessage);
                }
                // Leaves the placeholder text in place when there is nothing to show.
                if (lines.size() > 0) {
                    mvBroadcastChatMsg.reSetList(lines);
                }
            }
        }
    };

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.fragment_chat, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        // initView uses the bound views, so it must follow ButterKnife.bind and setContentView.
        initView();

        mPresenter = new ChatPresenterImp(this);
        // Starts the first load; the result arrives asynchronously in initDatas.
        mPresenter.setDatas();
        // The search button is hidden when the IS_SHOW_PLAYER_TAB module is switched on.
        if (AppUtils.isShowModule("IS_SHOW_PLAYER_TAB")) {
            searchButton.setVisibility(View.GONE);
        }
    }


    private void initView() {
        String json = SPStaticUtils.getString("MAKE_FREIND_CHATROOM_FLAG");
        // The broadcast header starts visible only when the stored flag string ends in "1"; any
        // other value hides it until isShowBroCastChat shows it.
        if (json.endsWith("1")) {
            rl_brocast_chat.setVisibility(View.VISIBLE);
        } else {
            rl_brocast_chat.setVisibility(View.GONE);
        }
        // Only pull-to-refresh is enabled; a refresh requests the data again, and initDatas stops
        // the refresh animation when it arrives.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.setDatas();
            }
        });
        testdata.add("快来加入聊天吧~");
        mvBroadcastChatMsg.setTextStyle(13, 0, ContextCompat.getColor(getActivity(), R.color.ff686870));//设置显示文字的大小，出入显示时间，以及颜色
        mvBroadcastChatMsg.setMaxLines(1);
        mvBroadcastChatMsg.setAnimTime(1000);//Amination显示时间
        mvBroadcastChatMsg.setTextStillTime(3000);//多久切换一次
        mvBroadcastChatMsg.setTextList(testdata);
        mvBroadcastChatMsg.startAutoScroll();//开始播放
        // Any ticker line, whatever pos, opens BroadcastChatRoomActivity.
        mvBroadcastChatMsg.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                getActivity().startActivity(new Intent(getActivity(), BroadcastChatRoomActivity.class));

            }
        });

        // Touching the banner's pager calls finishLoadMore and returns false, so the pager still
        // gets and handles the touch itself.
        mBanner.getViewPager().setOnTouchListener(new View.OnTouchListener() {//ViewPager的touch事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                refreshLayout.finishLoadMore();
                return false;
            }
        });

        // 全局监听消息
        joinChatRoom();
    }


    @Override
    public void initDatas(ChatDatas chatDatas) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Apart from stopping the refresh, nothing is updated when the response has no ret.
        if (chatDatas.getRet() == null) {
            return;
        }
        setBanner(chatDatas.getRet().getAds());
        // Each successful load schedules a repeating check on the Timer's own thread, first after
        // 5000 ms and then every 5000 ms; recordTime is reset just before, so the first check,
        // about 5 s later, meets the >= 5000 test.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        recordTime = new Date();//这个里面包含了date信息
        timer.schedule(new TimerTask() {
            public void run() {
                updateBrocastUI(new Date());
            }
        }, 5000, 5000);
        // The grid is rebuilt with a new adapter on every load.
        setRecycler(chatDatas.getRet().getChatrooms().getData());

    }

    /**
     * Only ever shows the header; hiding is left to the flag check in initView.
     */
    @Override
    public void isShowBroCastChat(boolean show) {
        if (show) {
            rl_brocast_chat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-column grid with fixed size and nested scrolling off, so the outer refresh layout
     * handles scrolling.
     */
    private void setRecycler(List<ChatDatas.RetBean.ChatroomsBean.DataBean> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        FrgChatAdapter frgChatAdapter = new FrgChatAdapter(R.layout.item_frg_chat_new, list);
        mRecyclerView.setAdapter(frgChatAdapter);

        frgChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares the tapped room id, as a string, with MainActivity.chatRoomID. For a
                // different room, any live ChatLiveRoomActivity held in the static field is
                // finished and cleared first, then a new one is opened with chatroom_id and
                // logoUrl extras.
                if (!MainActivity.chatRoomID.equals(list.get(position).getId() + "")) {
                    //重复点击还是会进入，判断是否是同一个roomid，如果是则不进入，如果不是则进入。
                    if (ChatLiveRoomActivity.chatLiveRoomActivity != null) {
                        ChatLiveRoomActivity.chatLiveRoomActivity.finish();
                        ChatLiveRoomActivity.chatLiveRoomActivity = null;
                        Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id", list.get(position).getId() + "");
                        intent.putExtra("logoUrl", list.get(position).getLogo());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id", list.get(position).getId() + "");
                        intent.putExtra("logoUrl", list.get(position).getLogo());
                        startActivity(intent);
                    }
                } else {
                    // The tapped room is the current one, so the room screen is opened with no
                    // extras.
                    startActivity(new Intent(getActivity(), ChatLiveRoomActivity.class));
                }
            }
        });

    }

    /**
     * Fills the ad banner; with exactly one ad, looping and the indicator are turned off so one
     * picture does not cycle.
     */
    private void setBanner(final List<ChatDatas.RetBean.AdsBean> ads) {

        mBanner.setIndicatorRes(R.drawable.banner_unselect_image, R.drawable.banner_select_image);
        mBanner.setIndicatorVisible(true);//显示指示器
        if (ads.size() == 1) {
            mBanner.setCanLoop(false);//不循环
            mBanner.setIndicatorVisible(false);
        }
        mBanner.setPages(ads, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mBanner.start();//设置后必须加上这个才能播放
    }

    /**
     * 轮播图View
     */
    public class BannerViewHolder implements MZViewHolder<ChatDatas.RetBean.AdsBean> {
        /**
         * Set in createView and reused by onBind for the same page.
         */
        private QMUIRadiusImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            mImageView.setCornerRadius(20);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ChatDatas.RetBean.AdsBean data) {
            // 数据绑定
            Glide.with(context).load(data.getImg()).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens AdvertisingActivity with the ad id, type 2 opens the chat room
                    // named by target, and any other type does nothing.
                    if (data.getType() == 1) {
                        Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                        intent.putExtra("id", data.getId() + "");
                        startActivity(intent);
                    } else if (data.getType() == 2) {
                        Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id", data.getTarget() + "");
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Banner play follows the lazy pause and resume callbacks, so it stops while the tab is paused
     * and starts again on resume.
     */
    @Override
    protected void onPauseLazy() {
        mBanner.pause();//暂停轮播
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        mBanner.start();
    }

    /**
     * Each time the fragment becomes visible after onCreate, it asks the presenter again whether
     * to show the broadcast header; the answer comes back through isShowBroCastChat.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //要确保该fragment的view以及创建完毕，有些时候disFragment不会走onCreate（）方法，
        if (!isCreate) {
            return;
        }
        if (isVisibleToUser) {//这个点击的程序处于正在运行的fragment
            mPresenter.showBrocastChat();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EMClient.getInstance().chatManager().removeMessageListener(mEmMessageListener);

    }

    /**
     * mChai opens the ranking screen with position 1 and mGongxian with position 0; the search
     * button ignores the prepared intent and opens SearchActivity.
     */
    @OnClick({R.id.frg_chat_chai, R.id.frg_chat_gongxian, R.id.search_button})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), RankingListActivity.class);
        switch (view.getId()) {
            case R.id.frg_chat_chai:
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.frg_chat_gongxian:
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.search_button:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Joins the chat room with the fixed id. On success it fetches up to 20 history messages
     * (only their count is logged), then moves to the UI thread and registers mEmMessageListener, so
     * broadcasts are collected only after a successful join. Errors are only logged.
     */
    private void joinChatRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom("109345719255041", new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(final EMChatRoom chatroom) {
                LogUtils.d("聊天室加入成功 " + Thread.currentThread().getName());
                Log.d("2222", "onSuccess: " + chatroom.getId());
                try {
                    List data = EMClient.getInstance().chatManager().fetchHistoryMessages(chatroom.getId(), EMConversation.EMConversationType.ChatRoom, 20, null).getData();
                    Log.d("4124", "onSuccess: " + data.size());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (getActivity() != null) {
                        initCharRoomReceivedMessageListener();
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.d("聊天室加入失败 " + errorMsg + " " + Thread.currentThread().getName());
            }
        });
    }

    /**
     * Runs on the timer thread. Example: recordTime 0, check at 5000 gives 5000 >= 5000, so
     * recordTime becomes 5000 and, if isBro is set and the list is non-empty, message 1 goes to
     * handler; a check at 4999 would wait for the next tick.
     */
    private void updateBrocastUI(Date nowDate) {

        if (nowDate.getTime() - recordTime.getTime() >= 5000) {
            recordTime = nowDate;
            if (broMessage.size() > 0) {
                if (isBro) {//有数据
                    isBro = false;
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

        }
    }

    private void initCharRoomReceivedMessageListener() {
        //添加消息监听
        EMClient.getInstance().chatManager().addMessageListener(mEmMessageListener);
    }

    /**
     * Each received text message's body is cast to EMTextMessageBody and stored as the nick_name
     * extension value, a colon and the text, for example "A:hi"; if nick_name is absent, string
     * concatenation gives "null:hi". The other callbacks only log.
     */
    EMMessageListener mEmMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (!(message.getBody() instanceof EMTextMessageBody)) {
                    continue;
                }
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                Log.d("getMessage", body.getMessage());
                broMessage.add(0, message.ext().get("nick_name") + ":" + body.getMessage());
                isBro = true;
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            Log.e(TAG, "接收消息 onCmdMessageReceived " + messages.toString());

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            Log.e(TAG, "接收消息 onMessageRead " + messages.toString());

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            Log.e(TAG, "接收消息 onMessageDelivered " + messages.toString());

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            Log.e(TAG, "接收消息 onMessageRecalled " + messages.toString());

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Log.e(TAG, "接收消息 onMessageChanged " + message.toString());

        }
    };

    /**
     * Restarts the ticker that onFragmentStopLazy stops, so it scrolls only while the fragment is
     * started.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        if (testdata.size() > 0) {
            //设置轮播文字
            mvBroadcastChatMsg.startAutoScroll();
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        mvBroadcastChatMsg.stopAutoScroll();
    }


}
