/*
 * Loads the recommendation home page through PageIndexPresenterImp and renders the results. These
 * are a paged chat-room list, a scrolling notice marquee and an ad banner, all inside a refresh
 * layout that supports pull-to-refresh and load-more. The presenter answers through initPageDatas,
 * and mPage decides whether a response rebuilds all three sections or only appends chat rooms.
 * Becoming visible, pulling to refresh, or an EventBus message all reset mPage to 1. The fragment
 * registers with EventBus while it builds its view and unregisters in onDestroy.
 */
package com.evnodex.banni.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.AttentionPlayersDatas;
import com.evnodex.banni.entity.page.AttentionUserDatas;
import com.evnodex.banni.entity.page.MessageEvent;
import com.evnodex.banni.entity.page.PageIndexDatas;
import com.evnodex.banni.presenter.index.PageIndexPresenterImp;
import com.evnodex.banni.tools.adapter.RecommChatRoomRecyclerViewAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayActivity;
import com.evnodex.banni.view.index.AdvertisingActivity;
import com.evnodex.banni.widget.view.MaxRecyclerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.xj.marqueeview.base.ViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 推荐Fragment
 */
public class RecommFragment extends LazyFragment implements RecommFragmentView {
    private View view;
    private PageIndexPresenterImp pageIndexPresenter;
    private RecommChatRoomRecyclerViewAdapter recommChatRoomRecyclerViewAdapter;
    /**
     * The same list object is handed to the chat-room adapter. Appending here and then calling
     * notifyDataSetChanged is how new rooms appear, and item clicks index into it directly.
     */
    private List<PageIndexDatas.RetBean.ChatroomsBean.DataBean> mChatroomDatas;
    /**
     * Page number of the next request. The value 1 makes the next response count as a full reload.
     */
    private int mPage = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Becomes true in onCreate. Until then setUserVisibleHint returns early without touching the
     * refresh layout.
     */
    private boolean isCreate = false;
    private ACache acache;
    MZBannerView mMZBannerView;
    /**
     * Bitmap转圆角矩形
     * @param bitmap
     * @return
     */
    private RoundedBitmapDrawable rectRoundBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable mDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        mDrawable.setAntiAlias(true);
        // RoundedBitmapDrawable takes the corner radius in pixels, so 15 is not scaled for screen
        // density.
        mDrawable.setCornerRadius(15f);
        return mDrawable;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        pageIndexPresenter = new PageIndexPresenterImp(this);
        // The first request uses page 1, so its response goes through the full-reload branch of
        // initPageDatas.
        pageIndexPresenter.initPageDatas(mPage);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_recomm, null);
        this.setContentView(view);
        // Created once per view creation. Refreshes clear and refill it instead of replacing it,
        // so the adapter's reference stays valid.
        mChatroomDatas = new ArrayList<>();
        TextView receiveCRanking = (TextView) view.findViewById(R.id.receive_c_value_ranking);
        receiveCRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView payBRanking = (TextView) view.findViewById(R.id.pay_b_value_ranking);
        payBRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout indexPlayGames = (LinearLayout) view.findViewById(R.id.index_play_games);
        indexPlayGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 陪玩游戏列表页面
                 */
                Intent intent = new Intent(getActivity(), GameAccompanyPlayActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for whatever mPage holds. The previous response has already moved
                // it past the last page received.
                pageIndexPresenter.initPageDatas(mPage);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the page and clearing the list together make the response rebuild
                // every section from empty.
                mPage = 1;//刷新页码
                mChatroomDatas.clear();//刷新页面数据源清除
                if (recommChatRoomRecyclerViewAdapter != null) {
                    recommChatRoomRecyclerViewAdapter.notifyDataSetChanged();
                }
                pageIndexPresenter.initPageDatas(mPage);
            }
        });
        // Registration here must be matched by the unregister in onDestroy. Otherwise EventBus
        // would keep delivering to a destroyed fragment.
        EventBus.getDefault().register(this);//消息订阅
    }

    /**
     * 页面推荐内容加载
     * @param view
     */
    @Override
    public void initPageDatas(PageIndexDatas view) {
        // On page 1 the rooms are appended to the list, which was cleared or still empty. The
        // list, marquee and banner are then rebuilt, and mPage becomes 2 for the next load-more.
        if (mPage == 1) {
            List<PageIndexDatas.RetBean.ChatroomsBean.DataBean> data = view.getRet().getChatrooms().getData();
            mChatroomDatas.addAll(data);
            /**
             * 加载推荐直播间数据
             */
            initRecyclerViewDatas();
            /**
             * 加载最新公告数据
             */
            initNoticesViewDatas(view.getRet().getNotices());
            /**
             * 加载轮播广告
             */
            initAdsViewDatas(view.getRet().getAds());
            mPage++;
            refreshLayout.finishRefresh();
        }else {
            // Later pages follow the server's page numbers. With mPage 2, last_page 3 and
            // current_page 2, rooms are appended and mPage becomes 3. A later call with mPage 4 is
            // above 3, so nothing is added.
            int lastPage = view.getRet().getChatrooms().getLast_page();
            if (mPage <= lastPage) {
                mPage = view.getRet().getChatrooms().getCurrent_page()+1;
                mChatroomDatas.addAll(view.getRet().getChatrooms().getData());
                recommChatRoomRecyclerViewAdapter.notifyDataSetChanged();
            }
            // The load-more indicator is closed in both cases, so it also stops when no page
            // remained.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void alertAppUpdateDialog() {

    }

    @Override
    public void loadMorePlayersDatas(AttentionPlayersDatas view) {

    }

    @Override
    public void loadMoreUserDatas(AttentionUserDatas view) {

    }

    /**
     * 初始化数据源RecyclerView
     */
    private void initRecyclerViewDatas() {
        MaxRecyclerView mChatroomView = (MaxRecyclerView) findViewById(R.id.chatroom_list);
        mChatroomView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With vertical scrolling turned off, the list never scrolls on its own and vertical drags
        // go to the enclosing refresh layout.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new adapter is built on every full reload, but it always wraps the same mChatroomDatas
        // list.
        recommChatRoomRecyclerViewAdapter = new RecommChatRoomRecyclerViewAdapter(R.layout.chatroom_list, mChatroomDatas);
        mChatroomView.setLayoutManager(manager);
        mChatroomView.setAdapter(recommChatRoomRecyclerViewAdapter);
        recommChatRoomRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                // The room id travels as a string, made by appending an empty string to it.
                intent.putExtra("chatroom_id", mChatroomDatas.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 最新公告加载
     * @param noticesBean
     */
    private void initNoticesViewDatas(List<PageIndexDatas.RetBean.NoticesBean> noticesBean) {
        MarqueeView mMarqueeView = (MarqueeView) findViewById(R.id.tv_scoll);
        List<String> data = new ArrayList<>();
        // Titles keep the order of noticesBean, so the marquee position in the click handler maps
        // back to the same notice.
        for (PageIndexDatas.RetBean.NoticesBean item:noticesBean) {
            data.add(item.getTitle());
        }
        SimpleTextAdapter adapter = new SimpleTextAdapter(getContext(), data);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                /**
                 * 公告，跳转进入直播间
                 */
                Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                // The notice's f_id is sent as the chat room id.
                intent.putExtra("chatroom_id", noticesBean.get(position).getF_id() + "");
                startActivity(intent);
            }
        });
        mMarqueeView.setAdapter(adapter);
    }

    /**
     * 加载轮播广告
     * @param adsBean
     */
    private void initAdsViewDatas(List<PageIndexDatas.RetBean.AdsBean> adsBean) {
        mMZBannerView = view.findViewById(R.id.banner_image);
        setBanner(adsBean);
    }

    private void setBanner(List<PageIndexDatas.RetBean.AdsBean> adsBean) {
        // Each ad in the list becomes one page, and every page gets a fresh BannerViewHolder.
        mMZBannerView.setPages(adsBean, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }


    /**
     * Shows each notice title as one marquee row in item_home_tv, with no other formatting.
     */
    public class SimpleTextAdapter extends CommonAdapter<String> {
        public SimpleTextAdapter(Context context, List<String> datas) {
            super(context, R.layout.item_home_text, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            TextView tv = (TextView) holder.getView(R.id.item_home_tv);
            tv.setText(s);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that come before onCreate are ignored.
        if (!isCreate) {
            return;
        }
        if (isVisibleToUser) {
            // autoRefresh fires the onRefresh listener, which resets mPage and clears the list
            // before it requests page 1.
            refreshLayout.autoRefresh();
            mPage = 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    /**
     * 消息接受
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the message "100" acts. It requests page 1 again, so the response goes through the
        // full-reload branch. Because of ThreadMode.MAIN, the handler runs on the main thread.
        if ("100".equals(event.message)) {
            mPage = 1;//重置页码，按初次加载处理
            mChatroomDatas.clear();
            if (recommChatRoomRecyclerViewAdapter != null) {
                recommChatRoomRecyclerViewAdapter.notifyDataSetChanged();
            }
            pageIndexPresenter.initPageDatas(mPage);
        }
    }

    @Override
    protected void onResumeLazy() {
        if (mMZBannerView != null) {
            mMZBannerView.start();
        }
    }

    @Override
    protected void onPauseLazy() {
        if (mMZBannerView != null) {
            mMZBannerView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }
    /**
     * One holder serves one banner page. createView must run before onBind, because onBind loads
     * the image into the mImageView that createView stored.
     */
    public class BannerViewHolder implements MZViewHolder<PageIndexDatas.RetBean.AdsBean> {
        private QMUIRadiusImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (QMUIRadiusImageView) view.findViewById(R.id.banner_image);
            // The image view's corners are rounded with a radius of 20.
            mImageView.setCornerRadius(20);
            return view;
        }

        @Override
        public void onBind(Context context, int position, PageIndexDatas.RetBean.AdsBean data) {
            // 数据绑定
            Glide.with(context).load(data.getImg()).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad type picks the destination. Type 1 opens AdvertisingActivity with the
                    // ad id, type 2 opens the chat room named by target, and any other type leaves
                    // the click without effect.
                    if (data.getType() == 1) {
                        Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                        intent.putExtra("id",data.getId()+"");
                        startActivity(intent);
                    }else if (data.getType() == 2 ){
                        Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id", data.getTarget() + "");
                        startActivity(intent);
                    }
                }
            });
        }

    }

}
