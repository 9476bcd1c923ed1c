/*
 * Shows one favour ranking page inside ChatRoomRankingListActivity. It reads the room id from the
 * host, asks ChatroomRankingPresenterImp for data by type and page, and receives the results
 * through getFavourListDats. The first request goes out only once the fragment is both created and
 * visible, and load checks this from both setUserVisibleHint and onActivityCreated. Page 1 fills
 * three podium slots from the top entries and fills a list with the rest. Later pages, fetched by
 * pull-up, append to the list, and pull-down restarts from page 1.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.ChatroomContributeListDatas;
import com.evnodex.banni.entity.page.ChatroomFavourListDatas;
import com.evnodex.banni.presenter.activity_chat_room.ChatroomRankingPresenter;
import com.evnodex.banni.presenter.activity_chat_room.ChatroomRankingPresenterImp;
import com.evnodex.banni.tools.adapter.ChatRoomFavRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ChatRoomFavDatasFragment extends Fragment implements ChatRoomRankingListActivityView {
    private View view;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.first_min_box)
    RelativeLayout firstReayout;
    @BindView(R.id.second_min_box)
    RelativeLayout secondReayout;
    @BindView(R.id.third_min_box)
    RelativeLayout thridReayout;
    @BindView(R.id.first_lv)
    TextView ftLv;
    @BindView(R.id.second_lv)
    TextView sdLv;
    @BindView(R.id.third_lv)
    TextView tdLv;
    @BindView(R.id.first_value)
    TextView firstValue;
    @BindView(R.id.first_avatar)
    ImageView firstAvatar;
    @BindView(R.id.second_name)
    TextView secondName;
    @BindView(R.id.second_value)
    TextView secondValue;
    @BindView(R.id.second_avatar)
    ImageView secondAvatar;
    @BindView(R.id.third_name)
    TextView thirdName;
    @BindView(R.id.third_value)
    TextView thirdValue;
    @BindView(R.id.third_avatar)
    ImageView thirdAvatar;
    @BindView(R.id.ranking_list)
    RecyclerView rankingList;
    @BindView(R.id.rank_first)
    TextView firstRank;
    @BindView(R.id.rank_second)
    TextView secondRank;
    @BindView(R.id.rank_third)
    TextView thirdRank;
    private SmoothRefreshLayout smoothRefreshLayout;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in onActivityCreated; load needs it because setUserVisibleHint can arrive before the
     * views exist.
     */
    private boolean isCreate;
    /**
     * Cleared by the first load, so the initial request and presenter creation happen only once.
     */
    private boolean isFirst = true;
    private ChatRoomRankingListActivity act;
    private int chatRoomId;
    private ChatRoomFavRankingAdapter payBvalueRankingAdapter;
    /**
     * Created in load, not at construction, so the refresh and load-more listeners rely on load
     * having run.
     */
    private ChatroomRankingPresenter mPresenter;
    List<ChatroomFavourListDatas.RetBean.DataBean> rankingListDatas;
    /**
     * Next page to request; starts at 1 and becomes current_page + 1 after each accepted response.
     */
    int wantPageNum = 1;
    /**
     * Every entry received so far, podium included; positions 0 to 2 back the podium click
     * handlers.
     */
    private List<ChatroomFavourListDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();
    /**
     * Entries below the podium; the adapter holds this same list object, so changes to it appear
     * after notifyDataSetChanged.
     */
    private List<ChatroomFavourListDatas.RetBean.DataBean> noThreeList = new ArrayList<>();
    /**
     * Ranking type sent with every request; set by the one-argument constructor or restored from
     * saved state.
     */
    private String mType;

    /**
     * Used when the system recreates the fragment; mType is then restored in onCreate.
     */
    public ChatRoomFavDatasFragment() {
    }

    public ChatRoomFavDatasFragment(String type) {
        this.mType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance has no saved state, so the type given to the constructor is kept.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", mType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ChatRoomRankingListActivity; any other context makes this cast throw
        // ClassCastException.
        act = (ChatRoomRankingListActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chatRoomId = act.getChatRoomId();
        isCreate = true;
        // Covers a page that became visible before it was created; load still fires only once.
        load();
        initView();
    }

    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹

        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares noThreeList, so later changes to that list only need a notify.
        payBvalueRankingAdapter = new ChatRoomFavRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(payBvalueRankingAdapter);


        payBvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes noThreeList, matching the adapter's data, so it counts from the
                // first entry below the podium.
                MethodUtils.toDetailsInfo(getContext(), noThreeList.get(position).getId() + "");
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends the response down the page-1 branch, which rebuilds both
                // lists and the podium.
                wantPageNum = 1;
                mPresenter.getFavourDatas(chatRoomId, mType, wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests wantPageNum, which the last response already advanced.
                mPresenter.getFavourDatas(chatRoomId, mType, wantPageNum);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    private void load() {
        // All three must hold: visible, views created, and not yet loaded. For example, a page
        // created offscreen waits for setUserVisibleHint(true), while a page that is already
        // visible loads from onActivityCreated.
        if (getUserVisibleHint() && isCreate && isFirst) {
            isFirst = false;
            mPresenter = new ChatroomRankingPresenterImp(this);
            mPresenter.getFavourDatas(chatRoomId, mType, 1);
            // The dialog is closed in getFavourListDats when the data arrives.
            MethodUtils.showDialog(getActivity(), "加载中...");
        }
    }

    @Override
    public void getFavourListDats(ChatroomFavourListDatas chatroomFavourListDatas) {
        MethodUtils.closeDialog();
        rankingListDatas = chatroomFavourListDatas.getRet().getData();
        // Pages beyond last_page are not appended. With last_page 3, the response for page 3 sets
        // wantPageNum to 4, and a later response for page 4 adds nothing and leaves wantPageNum at
        // 4.
        if (wantPageNum <= chatroomFavourListDatas.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            wantPageNum = chatroomFavourListDatas.getRet().getCurrent_page() + 1;
        }
        // Page 1 discards what was appended just above and rebuilds both lists from this page
        // alone, so a refresh never duplicates rows.
        if (chatroomFavourListDatas.getRet().getCurrent_page() == 1) {
            showRankingListDatas.clear();
            noThreeList.clear();
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(showRankingListDatas);

            // Each podium slot is filled only if the page has that many entries; otherwise the
            // slot is shown empty.
            if (showRankingListDatas.size() > 0) {
                firstName.setText(showRankingListDatas.get(0).getNick_name());
                // total_receive_c_value must be a decimal integer string, because Integer.parseInt
                // throws NumberFormatException otherwise.
                firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_receive_c_value())));
                firstRank.setText("魅力值:");
                Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
                // One removal at index 0 per filled slot strips the top entries from noThreeList;
                // with five entries, three removals leave ranks four and five.
                noThreeList.remove(0);
                firstReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is read when the click happens, so it reflects whichever entry
                        // holds the top place at that time.
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                    }
                });
            } else {
                MethodUtils.showEmptyPodiumPlace(firstReayout, firstName, firstRank, firstValue, firstAvatar);
            }
            if (showRankingListDatas.size() > 1) {
                secondName.setText(showRankingListDatas.get(1).getNick_name());
                secondRank.setText("魅力值:");
                secondValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(1).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(1).getAvatar()).into(secondAvatar);
                MethodUtils.setThem(getContext(), sdLv, showRankingListDatas.get(1).getExp_level().getLevel());
                noThreeList.remove(0);
                secondReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(1).getId() + "");
                    }
                });
            } else {
                MethodUtils.showEmptyPodiumPlace(secondReayout, secondName, secondRank, secondValue, secondAvatar);
            }
            if (showRankingListDatas.size() > 2) {
                thirdName.setText(showRankingListDatas.get(2).getNick_name());
                thirdRank.setText("魅力值:");
                thirdValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(2).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(2).getAvatar()).into(thirdAvatar);
                MethodUtils.setThem(getContext(), tdLv, showRankingListDatas.get(2).getExp_level().getLevel());
                noThreeList.remove(0);
                thridReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(2).getId() + "");
                    }
                });
            } else {
                MethodUtils.showEmptyPodiumPlace(thridReayout, thirdName, thirdRank, thirdValue, thirdAvatar);
            }
        }
        // Runs after every response, including pages that were not appended; the two finish calls
        // end whichever refresh or load-more gesture is active.
        payBvalueRankingAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * This fragment ignores contribution data and leaves the callback empty.
     */
    @Override
    public void getContributeListDats(ChatroomContributeListDatas chatroomContributeListDatas) {

    }
}
