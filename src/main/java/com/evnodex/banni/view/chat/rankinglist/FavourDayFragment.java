/*
 * Shows one paged ranking: the first three entries of page 1 fill three header boxes with name,
 * value, avatar and level, and every later entry goes into a RecyclerView. onCreateView creates
 * the presenter, asks it for page 1, inflates and binds the layout, and wires pull-to-refresh and
 * load-more to ask for page wantPageNum. The presenter answers through favoutRanking, which
 * appends or replaces the lists, advances wantPageNum, redraws the header and the list, and stops
 * the refresh animations. wantPageNum, showRankingListDatas and noThreeList are the state shared
 * by these callbacks.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.presenter.chat.rankinglist.FavourDayPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.FavourDayPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.ReceiveCValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FavourDayFragment extends Fragment implements FavourDayFragmentView {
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
    @BindView(R.id.first_name)
    TextView firstName;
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
    private View view;
    private ReceiveCValueRankingAdapter receiveCValueRankingAdapter;
    private FavourDayPresenter mPresenter;
    /**
     * The entries of the most recently received page only.
     */
    List<PageReceiveCValueRankingDatas.RetBean.DataBean> rankingListDatas;
    /**
     * Next page to request, counting from 1; favoutRanking sets it to the received current_page
     * plus one.
     */
    int wantPageNum = 1;
    /**
     * Every received entry in order, top three included; the header boxes and their clicks read
     * indexes 0 to 2 of it.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();
    /**
     * Backs the list adapter; it is every received page with the first three entries removed.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new FavourDayPresenterImp(this);
        // The fragment instance can outlive its view, so paging restarts from the first page each
        // time the view is created.
        wantPageNum = 1;
        mPresenter.getFavourRanking("0", 1);
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);


        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is backed by noThreeList itself, so changes to that list appear once
        // notifyDataSetChanged runs at the end of favoutRanking.
        receiveCValueRankingAdapter = new ReceiveCValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(receiveCValueRankingAdapter);
        receiveCValueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions index noThreeList directly. Once page 1 has dropped its top
                // three, list position p is entry p+3 of showRankingListDatas.
                MethodUtils.toDetailsInfo(FavourDayFragment.this.getContext(), noThreeList.get(position).getId() + "");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response take the page-1 branch, which replaces all
                // data instead of appending.
                wantPageNum = 1;
                mPresenter.getFavourRanking("0", wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for whatever page the last response set. After the last page this is
                // last_page + 1, whose data favoutRanking does not add.
                mPresenter.getFavourRanking("0", wantPageNum);
            }
        });

        return view;
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void alertAppUpdateDialog() {

    }

    /**
     * Example: page 1 of 3 arrives with 20 entries. The first branch appends them and sets
     * wantPageNum to 2. The page-1 branch then clears both lists and refills them with only these
     * 20. The header takes entries 0 to 2, leaving 17 in noThreeList. A later page 2 is only
     * appended, giving 37 list rows and wantPageNum 3.
     */
    @Override
    public void favoutRanking(PageReceiveCValueRankingDatas pageReceiveCValueRankingDatas) {

        rankingListDatas = pageReceiveCValueRankingDatas.getRet().getData();


        // Appends only while the requested page lies within last_page. For page 1 this append is
        // undone by the clear just below.
        if (wantPageNum <= pageReceiveCValueRankingDatas.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            wantPageNum = pageReceiveCValueRankingDatas.getRet().getCurrent_page() + 1;
        }


        if (pageReceiveCValueRankingDatas.getRet().getCurrent_page() == 1) {
            showRankingListDatas.clear();
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.clear();
            noThreeList.addAll(rankingListDatas);

            // Each header box is filled only if that many entries exist; otherwise it is cleared
            // and its click does nothing.
            if (showRankingListDatas.size() > 0) {
                firstName.setText(showRankingListDatas.get(0).getNick_name());
                firstRank.setText("魅力值:");
                // The value string must parse as an int before MethodUtils.toW formats it.
                firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
                // Every filled box removes the current head of noThreeList. Up to three successive
                // remove(0) calls therefore drop entries 0, 1 and 2; with two entries the list
                // ends empty.
                noThreeList.remove(0);
                firstReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the list when clicked, not when bound, so after a refresh the box
                        // opens the new first entry.
                        MethodUtils.toDetailsInfo(FavourDayFragment.this.getContext(), showRankingListDatas.get(0).getId() + "");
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
                    public void onClick(View v) {
                        MethodUtils.toDetailsInfo(FavourDayFragment.this.getContext(), showRankingListDatas.get(1).getId() + "");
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
                    public void onClick(View v) {
                        MethodUtils.toDetailsInfo(FavourDayFragment.this.getContext(), showRankingListDatas.get(2).getId() + "");
                    }
                });
            } else {
                MethodUtils.showEmptyPodiumPlace(thridReayout, thirdName, thirdRank, thirdValue, thirdAvatar);
            }
        }
        // One callback serves both refresh and load-more, so both indicators are told to finish.
        receiveCValueRankingAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();//结束刷新
        smartRefreshLayout.finishLoadMore();
    }


}
