/*
 * Builds the home screen: a banner of ads, a scrolling notice strip and a row of game tabs, each
 * backed by a HomePlayListFragment page. init registers for events, shows a loading dialog and
 * asks the presenter for the page data. The presenter answers through initPageDatas, which closes
 * the dialog, fills the banner, notices and tabs, then hands the featured player list to the first
 * page. Choosing a tab stores mPosition and asks the presenter again, and selectDatas uses that
 * stored position to pick which page receives the reply. The header buttons switch the host's
 * fragment or open the ranking and all-games screens.
 */
package com.evnodex.banni.view.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.MessageEvent;
import com.evnodex.banni.entity.page.NewHomePageDatas;
import com.evnodex.banni.entity.page.NewHomePlayDatas;
import com.evnodex.banni.entity.page.NewPlayerListDatas;
import com.evnodex.banni.presenter.index.HomePagePresenter;
import com.evnodex.banni.presenter.index.HomePagePresenterImp;
import com.evnodex.banni.tools.adapter.TabViewPagerAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_game_accompany_play.AllGameActivity;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.index.playerranklist.HomePlayerRankingListActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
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

public class HomePageFragment extends LazyFragment implements HomePageFragmentView {

    @BindView(R.id.frg_homepage_scrolltv)
    MarqueeView mScrolltv;
    @BindView(R.id.frg_homepage_tablayout)
    TabLayout mTablayout;
    Unbinder unbinder;
    @BindView(R.id.frg_homepage_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.frg_homepage_liaotian)
    RelativeLayout mLiaotian;
    @BindView(R.id.frg_homepage_phb)
    RelativeLayout mPhb;
    @BindView(R.id.frg_homepage_more)
    TextView mMore;
    @BindView(R.id.frg_homepage_banner)
    MZBannerView meBanner;

    /**
     * Host activity captured in onAttach; the chat button uses it to switch to another fragment.
     */
    private MainActivity mainActivity;
    private boolean isCreate = false;
    private TabViewPagerAdapter mAdapter;
    private List<String> mTitle;
    private HomePagePresenter mPresenter;
    private List<NewHomePageDatas.RetBean.GamesBean> games;
    /**
     * Index of the last selected tab, read by selectDatas when a reply arrives; if the tab changes
     * again before the reply comes back, the reply goes to the newer position.
     */
    private int mPosition;
    /**
     * The featured page, then one page per game in the same order as games; pager index i shows
     * fragment i.
     */
    private List<HomePlayListFragment> mFragments;
    /**
     * Player list from the initial load, kept so that position 0 always shows it instead of a
     * selectDatas reply.
     */
    private List<NewPlayerListDatas> mDatas;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated without a parent, then ButterKnife binds the annotated fields and click
        // handlers against this root before it is handed to the lazy base through setContentView.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_homepage, null);
        unbinder = ButterKnife.bind(this, rootView);
        setContentView(rootView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    private void init() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        mPresenter = new HomePagePresenterImp(this);
        // The dialog stays up until initPageDatas or selectDatas calls closeDialog.
        MethodUtils.showDialog(getContext(), "加载中...");
        mPresenter.initPageDatas();
    }

    @OnClick({R.id.frg_homepage_liaotian, R.id.frg_homepage_phb, R.id.frg_homepage_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_homepage_liaotian:
                mainActivity.toFragment(1);
                break;
            case R.id.frg_homepage_phb:
                startActivity(new Intent(getContext(), HomePlayerRankingListActivity.class));
                break;
            case R.id.frg_homepage_more:
                startActivity(new Intent(getContext(), AllGameActivity.class));
                break;
        }
    }



    @Override
    public void initPageDatas(NewHomePageDatas datas) {
        MethodUtils.closeDialog();
        // games drives the tabs and pages, and mDatas is the featured list for the first page.
        games = datas.getRet().getGames();
        mDatas = datas.getRet().getPlayer_games().getData();
        setBanner(datas.getRet().getAds());
        initNoticesViewDatas(datas.getRet().getNotices());
        // setGameList must run before the next line because it creates the fragments that get(0)
        // reads.
        setGameList();
        mFragments.get(0).setDatas(mDatas);
    }

    @Override
    public void selectDatas(NewHomePlayDatas datas) {
        MethodUtils.closeDialog();
        // Position 0 ignores the reply and reapplies the list from the initial load; every other
        // position takes the reply's data.
        if (mPosition == 0) {
            mFragments.get(mPosition).setDatas(mDatas);
        }else {
            mFragments.get(mPosition).setDatas(datas.getRet().getData());
        }
    }


    private void setGameList() {
        // One page and one title per game, after the featured page and its fixed first title.
        // Example: games [A, B] gives fragments [f0, f1, f2] and titles [优选, A, B].
        mFragments.add(new HomePlayListFragment());
        for (int i = 0; i < games.size(); i++) {
            mFragments.add(new HomePlayListFragment());
            mTablayout.addTab(mTablayout.newTab());
            mTitle.add(games.get(i).getName());
        }
        mTitle.add(0, "优选");
        // false stops the tabs from being rebuilt automatically when the adapter's data changes.
        mTablayout.setupWithViewPager(mViewpager, false);
        // Uses this fragment's child fragment manager, so the pages belong to this fragment.
        mAdapter = new TabViewPagerAdapter(getChildFragmentManager(), mFragments);
        mViewpager.setAdapter(mAdapter);
        for (int i = 0; i < mTitle.size(); i++) {
            // Tab i gets a custom view that makeTabView builds from the whole title list and index
            // i, with size 14.
            mTablayout.getTabAt(i).setCustomView(MethodUtils.makeTabView(getContext(), mTitle, i, 14));
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the request so that selectDatas can route the reply to this page.
                mPosition = tab.getPosition();
                RelativeLayout mBj = tab.getCustomView().findViewById(R.id.tablayout_view);
                TextView mTv = tab.getCustomView().findViewById(R.id.tablayout_textview);
                MethodUtils.setWithandHeight(getContext(), 14, mTv, mBj);
                MethodUtils.showDialog(getContext(), "加载中...");
                // Tab 0 asks for the first game's id, but selectDatas discards that reply for
                // position 0. A tab p greater than 0 asks for games[p - 1]; for example, position
                // 2 requests games.get(1).
                if (mPosition == 0) {
                    mPresenter.selectPageDatas(games.get(0).getId() + "");
                } else {
                    mPresenter.selectPageDatas(games.get(mPosition - 1).getId() + "");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the tab's styling through setUncheckWH; the selected styling is applied
                // in onTabSelected.
                MethodUtils.setUncheckWH(tab, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initNoticesViewDatas(final List<NewHomePageDatas.RetBean.NoticesBean> notices) {
        // With no notices the marquee keeps no adapter.
        if (notices == null || notices.isEmpty()) return;

        List<String> datas = new ArrayList<>();
        for (NewHomePageDatas.RetBean.NoticesBean homeNoticesData : notices) {
            datas.add(homeNoticesData.getTitle());
        }

        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(getContext(), datas);
        simpleTextAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                // The click position indexes the original notices list, which lines up with the
                // title list because the titles were added in the same order.
                intent.putExtra("chatroom_id", notices.get(position).getF_id() + "");
                startActivity(intent);
            }
        });
        if (datas.size() > 0)
            mScrolltv.setAdapter(simpleTextAdapter);
    }

    /**
     * Marquee adapter that puts each string into the text view of item_home_text.
     */
    public class SimpleTextAdapter extends CommonAdapter<String> {

        public SimpleTextAdapter(Context context, List<String> data) {
            super(context, R.layout.item_home_text, data);
        }

        @Override
        protected void convert(ViewHolder holder, final String s, int position) {
            TextView tv = holder.getView(R.id.item_home_tv);
            tv.setText(s);
        }
    }


    /**
     * Each holder keeps the single image view it inflated in createView, so createView must run
     * before onBind on the same holder.
     */
    public class BannerViewHolder implements MZViewHolder<NewHomePageDatas.RetBean.AdsBean> {

        private QMUIRadiusImageView mImageView;

        @Override
        public View createView(Context context) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (QMUIRadiusImageView) view.findViewById(R.id.banner_image);
            // Radius 20 rounds the corners of each banner image.
            mImageView.setCornerRadius(20);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final NewHomePageDatas.RetBean.AdsBean ads) {
            //初始化控件数据
            Glide.with(context).load(ads.getImg()).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the ad page by ad id, and type 2 opens the chat room named by
                    // target; any other type ignores the click.
                    if (ads.getType() == 1) {
                        Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                        intent.putExtra("id", ads.getId() + "");
                        startActivity(intent);
                    } else if (ads.getType() == 2) {
                        Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id", ads.getTarget() + "");
                        startActivity(intent);
                    }
                }
            });
        }
    }
    private void setBanner(List<NewHomePageDatas.RetBean.AdsBean> list) {
        // The creator returns a fresh holder for each page.
        meBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        meBanner.start();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreate) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if ("100".equals(messageEvent.message)) {

        }
    }


    @Override
    protected void onResumeLazy() {
        if (meBanner != null) {
            meBanner.start();
        }
    }

    @Override
    protected void onPauseLazy() {
        if (meBanner != null) {
            meBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
