/*
 * Shows a paged contribution ranking: the top three rows fill a three-box podium and the rest fill
 * a RecyclerView. onCreateView creates the presenter, requests page 1, binds the views and wires
 * pull-to-refresh and load-more, which both call the presenter again with wantPageNum. Results
 * come back through contributeDayRanking, which updates the two shared row lists and the podium,
 * notifies the adapter and stops the refresh indicators. Tapping a podium box or a list row passes
 * that row's id to MethodUtils.toDetailsInfo.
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
import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.presenter.chat.rankinglist.ContributeDayPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.ContributeDayPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.PayBValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ContributeDayFragment extends Fragment implements ContributeFragmentView {

    private View view;

    private ContributeDayPresenter mPresenter;

    private PayBValueRankingAdapter payBvalueRankingAdapter;

    /**
     * Rows of the latest response only; the lists below keep the accumulated rows.
     */
    List<PagePayBValueRankingDatas.RetBean.DataBean> rankingListDatas;

    /**
     * Next page to request: reset to 1 on create and on refresh, and set to current_page + 1 after
     * each accepted page.
     */
    int wantPageNum = 1;

    /**
     * Every row received so far, in server order; indexes 0 to 2 feed the podium and the podium
     * click listeners.
     */
    private List<PagePayBValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();

    /**
     * Backing list of the adapter: the same rows minus those shown on the podium, so list position
     * 0 is the fourth row once the podium is full.
     */
    private List<PagePayBValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<>();

    private SmartRefreshLayout smartRefreshLayout;
    private SmoothRefreshLayout smoothRefreshLayout;

    /**
     * These fields are filled by ContributeDayFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that call.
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

    @BindView(R.id.ranking_list)
    RecyclerView rankingList;

    @BindView(R.id.rank_first)
    TextView firstRank;

    @BindView(R.id.rank_second)
    TextView secondRank;

    @BindView(R.id.rank_third)
    TextView thirdRank;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new ContributeDayPresenterImp(this);
        //请求接口数据
        wantPageNum = 1;
        // The first argument is the same "0" in every request here; only the page number varies.
        mPresenter.payBValueRanking("0", 1);
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);

        // Looked up by id rather than bound, and configured before the listeners below are
        // attached.
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);

        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用加载更多
        smartRefreshLayout.setEnableNestedScroll(false);//禁用Nested滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//启用越界回弹


        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //RecyclerView 使用 adapter
        payBvalueRankingAdapter = new PayBValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(payBvalueRankingAdapter);

        // position indexes noThreeList, the list the adapter shows, not showRankingListDatas.
        payBvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MethodUtils.toDetailsInfo(getContext(), noThreeList.get(position).getId() + "");
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply carry current_page 1, which clears both lists and
                // rebuilds the podium.
                wantPageNum = 1;
                mPresenter.payBValueRanking("0", wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last accepted one, as stored by
                // contributeDayRanking.
                mPresenter.payBValueRanking("0", wantPageNum);
            }
        });

        return view;
    }

    @Override
    public void toastMessage(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void alertAppUpdateDialog() {
    }

    /**
     * Handles one page of the ranking. Page 1 rebuilds the podium and the list from scratch. Rows
     * of a later page are appended to showRankingListDatas and to noThreeList, so they reach the
     * adapter.
     */
    @Override
    public void contributeDayRanking(PagePayBValueRankingDatas pageRankingDatas) {

        rankingListDatas = pageRankingDatas.getRet().getData();

        // Only pages up to last_page are appended. For example, with last_page 3 and wantPageNum 4
        // the rows are dropped and wantPageNum stays 4. For page 1 the rows added here are
        // discarded by the clear below.
        if (wantPageNum <= pageRankingDatas.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            wantPageNum = pageRankingDatas.getRet().getCurrent_page() + 1;
        }
        // Clearing before refilling keeps a refresh from duplicating rows already shown.
        if (pageRankingDatas.getRet().getCurrent_page() == 1) {
            showRankingListDatas.clear();
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.clear();
            noThreeList.addAll(rankingListDatas);

            if (showRankingListDatas.size() > 0) {
                firstName.setText(showRankingListDatas.get(0).getNick_name());
                firstRank.setText("贡献值:");

                // The contribution value must parse as an int, or Integer.parseInt throws
                // NumberFormatException.
                firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_pay_b_value())));
                Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());

                // Each podium branch removes index 0 because the list shifts after every removal:
                // with five rows, three removals leave rows four and five in noThreeList.
                noThreeList.remove(0);
                firstReayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is read at click time, so the listener follows the list's
                        // current contents.
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                    }
                });
            } else {
                // With no rows the first box shows the empty-place state instead of stale data.
                MethodUtils.showEmptyPodiumPlace(firstReayout, firstName, firstRank, firstValue, firstAvatar);
            }

            if (showRankingListDatas.size() > 1) {
                secondName.setText(showRankingListDatas.get(1).getNick_name());
                secondRank.setText("贡献值:");
                secondValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(1).getTotal_pay_b_value())));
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
                thirdRank.setText("贡献值:");
                thirdValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(2).getTotal_pay_b_value())));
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

        // The adapter is notified for every page. Page 1 replaces the shown list and later pages
        // append to it.
        payBvalueRankingAdapter.notifyDataSetChanged();

        // Both are finished because the same callback serves refresh and load-more replies.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
