/*
 * Shows a ranking in two parts: the first three entries on a fixed podium of name, value, avatar
 * and level views, and every later entry in a RecyclerView. The fragment creates a
 * FavourTotalPresenterImp with itself as the view. It asks that presenter for page 1 at once,
 * again for page 1 on pull-to-refresh, and for the next page on load-more. Each reply comes back
 * through favourTotalRanking, which appends to or replaces the shared lists and redraws the podium
 * when the reply is page 1. It then refreshes the adapter and stops both refresh indicators. The
 * wantPageNum counter links each request to the reply before it.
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
import com.evnodex.banni.presenter.chat.rankinglist.FavourTotalPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.FavourTotalPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.ReceiveCValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FavourTotalFragment extends Fragment implements FavourTotalFragmentView {


    /**
     * The three podium boxes; favourTotalRanking gives each one a click listener when its place is
     * filled and removes the listener when it is not.
     */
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
    @BindView(R.id.rank_first)
    TextView firstRank;
    @BindView(R.id.rank_second)
    TextView secondRank;
    @BindView(R.id.rank_third)
    TextView thirdRank;
    @BindView(R.id.ranking_list)
    RecyclerView rankingList;
    private SmartRefreshLayout smartRefreshLayout;
    private SmoothRefreshLayout smoothRefreshLayout;
    private View view;
    private FavourTotalPresenter mPresenter;
    private ReceiveCValueRankingAdapter receiveCvalueRankingAdapter;
    /**
     * Entries of the latest reply only, so the append branch and the page-1 branch add the same
     * list.
     */
    List<PageReceiveCValueRankingDatas.RetBean.DataBean> rankingListDatas;
    /**
     * Next page to request: reset to 1 on create and on refresh, and set to current_page + 1 after
     * each reply that is not past last_page.
     */
    int wantPageNum = 1;
    /**
     * Every loaded entry in reply order; indices 0 to 2 fill the podium and are read again when a
     * podium box is clicked.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<PageReceiveCValueRankingDatas.RetBean.DataBean>();
    /**
     * The adapter's backing list: the loaded entries minus those placed on the podium. The adapter
     * holds this instance, so it is cleared and refilled in place and never reassigned.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<PageReceiveCValueRankingDatas.RetBean.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new FavourTotalPresenterImp(this);
        wantPageNum = 1;
        // Requests the first page with the argument "2" straight away; the reply is delivered to
        // favourTotalRanking.
        mPresenter.getFavourRanking("2", 1);
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        receiveCvalueRankingAdapter = new ReceiveCValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(receiveCvalueRankingAdapter);
        receiveCvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts from the first row below the podium, so it indexes
                // noThreeList rather than showRankingListDatas; with three podium entries,
                // position 0 is the fourth entry.
                MethodUtils.toDetailsInfo(getContext(), noThreeList.get(position).getId() + "");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends the reply into the page-1 branch, which rebuilds both lists
                // and the podium.
                wantPageNum = 1;
                mPresenter.getFavourRanking("2", wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no reset here: wantPageNum already holds current_page + 1 from the last
                // reply.
                mPresenter.getFavourRanking("2", wantPageNum);
            }
        });
        return view;
    }

    @Override
    public void toastMessage(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void alertAppUpdateDialog() {

    }

    @Override
    public void favourTotalRanking(PageReceiveCValueRankingDatas data) {
        rankingListDatas = data.getRet().getData();
        // Appends only while the requested page is within last_page. For example, last_page 3 and
        // wantPageNum 3 appends page 3 and moves wantPageNum to 4; later load-more replies then
        // add nothing but still end the spinner.
        if (wantPageNum <= data.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            wantPageNum = data.getRet().getCurrent_page() + 1;
        }
        // Page 1 replaces rather than extends: both lists are cleared and refilled from this reply
        // alone, which drops anything appended above or kept from earlier pages.
        if (data.getRet().getCurrent_page() == 1) {
            showRankingListDatas.clear();
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.clear();
            noThreeList.addAll(rankingListDatas);
            if (showRankingListDatas.size() > 0) {
                firstName.setText(showRankingListDatas.get(0).getNick_name());
                firstRank.setText("魅力值:");
                // Integer.parseInt throws NumberFormatException if the value is null or not a
                // plain integer string.
                firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                MethodUtils.setThem(getContext(),ftLv,showRankingListDatas.get(0).getExp_level().getLevel());
                // Each filled podium place removes the current head of noThreeList, so after n
                // places (three at most) the list starts at entry n. With only two entries, two
                // removals run and the list ends empty.
                noThreeList.remove(0);
                firstReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads showRankingListDatas when the click happens, so after a later
                        // refresh it opens whatever entry is then at index 0.
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                    }
                });

            } else {
                // With fewer entries than places, the box shows placeholder text and the default
                // avatar, and its listener is removed so a listener left from an earlier, longer
                // list cannot fire.
                firstName.setText("虚位以待");
                firstValue.setText("");
                Glide.with(this).load(R.mipmap.avatar).into(firstAvatar);
                firstReayout.setOnClickListener(null);
            }
            if (showRankingListDatas.size() > 1) {
                secondName.setText(showRankingListDatas.get(1).getNick_name());
                secondRank.setText("魅力值:");
                secondValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(1).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(1).getAvatar()).into(secondAvatar);
                MethodUtils.setThem(getContext(),sdLv,showRankingListDatas.get(1).getExp_level().getLevel());
                noThreeList.remove(0);
                secondReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(1).getId() + "");
                    }
                });
            } else {
                secondName.setText("虚位以待");
                secondValue.setText("");
                Glide.with(this).load(R.mipmap.avatar).into(secondAvatar);
                secondReayout.setOnClickListener(null);
            }
            if (showRankingListDatas.size() > 2) {
                thirdName.setText(showRankingListDatas.get(2).getNick_name());
                thirdRank.setText("魅力值:");
                thirdValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(2).getTotal_receive_c_value())));
                Glide.with(this).load(showRankingListDatas.get(2).getAvatar()).into(thirdAvatar);

                MethodUtils.setThem(getContext(),tdLv,showRankingListDatas.get(2).getExp_level().getLevel());
                noThreeList.remove(0);
                thridReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(2).getId() + "");
                    }
                });
            } else {
                thirdName.setText("虚位以待");
                thirdValue.setText("");
                Glide.with(this).load(R.mipmap.avatar).into(thirdAvatar);
                thridReayout.setOnClickListener(null);
            }

        }
        // Runs for every reply, including replies past last_page. Both finish calls are made
        // because the reply does not record whether refresh or load-more started it.
        receiveCvalueRankingAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
