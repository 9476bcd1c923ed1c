/*
 * Shows the users and players the logged-in user follows, with pull-to-refresh and paging for the
 * followed-user list. `onCreateViewLazy` reads the cached login to get `user_id`, wires the
 * refresh layout, and asks the presenter for the first page. `initPageDatas` receives that page,
 * fills both lists, and toggles the section headers. When nothing is followed, it shows
 * recommended players instead. Later user pages arrive in `loadMoreUserDatas` and are appended to
 * the same list the adapter holds, so a notify is enough to show them.
 */
package com.evnodex.banni.view.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.AttentionPlayersDatas;
import com.evnodex.banni.entity.page.AttentionUserDatas;
import com.evnodex.banni.entity.page.FollowPlayersDatas;
import com.evnodex.banni.entity.page.FollowUsersDatas;
import com.evnodex.banni.entity.page.PageIndexDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.index.PageIndexPresenterImp;
import com.evnodex.banni.tools.adapter.AttentionUserListAdapter;
import com.evnodex.banni.tools.adapter.FollowPlayersAdapter;
import com.evnodex.banni.tools.adapter.NotFollowedAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayDetailsActivity;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.view.fragment.RecommFragmentView;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.layout.LoadMoreView;
import com.evnodex.banni.widget.layout.RefreshView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AttentionFragment extends LazyFragment implements RecommFragmentView {

    private PageIndexPresenterImp pageIndexPresenter;
    //关注的用户列表数据
    private List<FollowUsersDatas.DataBean> mUserDatas;
    //玩家
    private List<FollowPlayersDatas.DataBean> mPlayersDatas;

    private AttentionUserListAdapter attentionUserListAdapter;
    private FollowPlayersAdapter followPlayersAdapter;

    @BindView(R.id.follow_players_text)
    RelativeLayout mPlayersText;
    @BindView(R.id.follow_user_text)
    RelativeLayout mUserText;
    @BindView(R.id.attention_no_title)
    TextView mNoTitle;


    private View view;
    private String user_id;
    Unbinder unbinder;
    /**
     * Next followed-user page to request. It starts at 2 because page 1 arrives with the initial
     * index data.
     */
    int userPageNum = 2;

    @BindView(R.id.attention_smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated without a parent, then installed through `setContentView` of the lazy fragment
        // base.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_attention, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        //缓存的登录数据
        ACache aCache = ACache.get(getApplicationContext());
        // A `LoginDatas` object must already be cached under "uri_user". Otherwise the `getRet`
        // call below has nothing to read.
        LoginDatas user = (LoginDatas) aCache.getAsObject("uri_user");
        user_id = "" + user.getRet().getId();

        RefreshView refreshView = new RefreshView(getActivity());
        LoadMoreView loadMoreView = new LoadMoreView(getActivity());
        smoothRefreshLayout.setHeaderView(refreshView);
        smoothRefreshLayout.setFooterView(loadMoreView);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.setDisablePerformLoadMore(false);
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                //加载关注的用户
                userPageNum = 1;
                pageIndexPresenter.loadMoreUser(1, user_id);

            }

            @Override
            public void onLoadingMore() {
                //加载关注的用户
                pageIndexPresenter.loadMoreUser(userPageNum, user_id);

            }
        });

        //获取初始数据
        pageIndexPresenter = new PageIndexPresenterImp(this);
        // The presenter is created after the refresh listener, which is safe because the listener
        // only uses it on a later gesture. Page 1 returns through `initPageDatas`.
        pageIndexPresenter.initPageDatas(1);

    }

    @Override
    public void initPageDatas(PageIndexDatas datas) {
        // Both lists are recreated before the helper methods run, because those helpers `addAll`
        // into them and their adapters keep these same list objects.
        mUserDatas = new ArrayList<>();
        mPlayersDatas = new ArrayList<>();

        List<FollowUsersDatas.DataBean> userData = datas.getRet().getFollow_users().getData();
        initFollowUserListDatas(userData);

        List<FollowPlayersDatas.DataBean> playerData = datas.getRet().getFollow_players().getData();
        initFollowPlayerListDatas(playerData);

        //判断当前是否有关注数据
        if (userData.size() < 1 && playerData.size() < 1) {
            mPlayersText.setVisibility(View.GONE);
            mUserText.setVisibility(View.GONE);
            mNoTitle.setVisibility(View.VISIBLE);

            initNotFollowedDatas(datas.getRet().getPlayers());
        } else {
            //动态设置头布局标题
            if (userData.size() > 0 && playerData.size() < 1) {
                mPlayersText.setVisibility(View.GONE);
                mUserText.setVisibility(View.VISIBLE);
                mNoTitle.setVisibility(View.GONE);

            } else if (userData.size() < 1 && playerData.size() > 0) {
                mPlayersText.setVisibility(View.VISIBLE);
                mUserText.setVisibility(View.GONE);
                mNoTitle.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void alertAppUpdateDialog() {

    }

    /**
     * 分页加载更多关注的用户信息
     *
     * @param datas 分页数据
     */
    @Override
    public void loadMoreUserDatas(AttentionUserDatas datas) {
        if (datas.getRet().getCurrent_page() == 1) {
            mUserDatas.clear();
        }
        //判断上拉加载的页码是否已超过最后一页
        if (userPageNum <= datas.getRet().getLast_page()) {
            List<FollowUsersDatas.DataBean> userData = datas.getRet().getData();

            mUserDatas.addAll(userData);
            userPageNum = datas.getRet().getCurrent_page() + 1;
        }
        // The adapter is notified and the refresh indicator is stopped even when no page is added,
        // so the spinner never stays stuck.
        attentionUserListAdapter.notifyDataSetChanged();
        smoothRefreshLayout.refreshComplete();
    }

    @Override
    public void loadMorePlayersDatas(AttentionPlayersDatas datas) {
        // Player pages are appended with no page-number check.
        mPlayersDatas.addAll(datas.getRet().getData());
        followPlayersAdapter.notifyDataSetChanged();
    }

    private void initFollowUserListDatas(List<FollowUsersDatas.DataBean> list) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.follow_user_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so this list scrolls with its parent, and fixed size skips
        // relayouts when items change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        mUserDatas.addAll(list);
        // The adapter holds `mUserDatas` itself, so later `addAll` calls plus
        // `notifyDataSetChanged` show new pages.
        attentionUserListAdapter = new AttentionUserListAdapter(R.layout.follow_user_list, mUserDatas);
        recyclerView.setAdapter(attentionUserListAdapter);

        attentionUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PlayUserDetailsActivity.class);
                // The clicked position indexes `mUserDatas`, the list backing this adapter. `f_id`
                // is passed as a string; IntentFrom 1 opens another user's profile.
                intent.putExtra("userId", "" + mUserDatas.get(position).getF_id());
                intent.putExtra("IntentFrom", 1);
                startActivity(intent);
            }
        });

    }

    private void initFollowPlayerListDatas(List<FollowPlayersDatas.DataBean> list) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.follow_players_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        mPlayersDatas.addAll(list);
        followPlayersAdapter = new FollowPlayersAdapter(R.layout.item_home_att_player, mPlayersDatas);
        recyclerView.setAdapter(followPlayersAdapter);

        followPlayersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getContext(), GameAccompanyPlayDetailsActivity.class);
                // Both ids come from the followed object's `player_game`: its `player_id` and its
                // own id, which is passed as `game_id`.
                intent.putExtra("player_id", "" + mPlayersDatas.get(position).getF_obj().getPlayer_game().getPlayer_id());
                intent.putExtra("game_id", "" + mPlayersDatas.get(position).getF_obj().getPlayer_game().getId());
                getContext().startActivity(intent);
            }
        });

    }

    private void initNotFollowedDatas(List<PageIndexDatas.RetBean.PlayersBean> list) {
        RecyclerView noList = (RecyclerView) findViewById(R.id.follow_nouser_list);
        noList.setVisibility(View.VISIBLE);
        // Recommended players are laid out in a two-column vertical staggered grid.
        noList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        noList.setNestedScrollingEnabled(false);
        noList.setHasFixedSize(true);
        NotFollowedAdapter adapter = new NotFollowedAdapter(R.layout.follow_not_list, list);
        noList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PlayUserDetailsActivity.class);
                intent.putExtra("userId", "" + list.get(position).getUser_id());
                intent.putExtra("IntentFrom", 1);
                startActivity(intent);
            }
        });

    }
}
