/*
 * Shows a paged contribution ranking: the first three rows of page 1 fill three podium slots, and
 * the remaining rows fill a RecyclerView. onCreateView creates the presenter, requests page 1,
 * binds the views, and hooks pull-to-refresh and load-more to further requests. Each answer comes
 * back through contributeRanking. That method grows or rebuilds two shared lists, advances
 * wantPageNum, redraws the podium for page 1 and ends both refresh indicators. noThreeList is the
 * list the adapter is given, and showRankingListDatas is the one the podium reads.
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
import com.evnodex.banni.presenter.chat.rankinglist.ContributeWeekPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.ContributeWeekPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.PayBValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ContributeWeekFragment extends Fragment implements ContributeWeekFragmentView{

	@Override
	public void alertAppUpdateDialog() {

	}

	/**
	 * Bound fields are package-private so ContributeWeekFragment_ViewBinding, in the same package,
	 * can assign and clear them.
	 */
	@BindView(R.id.rank_first)
	TextView firstRank;
	@BindView(R.id.rank_second)
	TextView secondRank;
	@BindView(R.id.rank_third)
	TextView thirdRank;

	private ContributeWeekPresenter payBWeekPresenter;

	@Override
	public void toastMessage(String message) {
		Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Handles one page from the presenter, and does nothing once getContext() is null, that is,
	 * after the fragment is detached. Example with last_page 3: the page 1 answer rebuilds both
	 * lists and sets wantPageNum to 2. The load-more answer for page 2 then appends its rows and
	 * sets wantPageNum to 3.
	 */
	@Override
	public void contributeRanking(PagePayBValueRankingDatas pagePayBValueRankingDatas) {
		if(getContext() != null) {
			rankingListDatas = pagePayBValueRankingDatas.getRet().getData();

			//判断当前页不超过最大分页
			if (wantPageNum <= pagePayBValueRankingDatas.getRet().getLast_page()) {
				// Appends only while the requested page is within last_page; with last_page 3 and
				// wantPageNum 4 the answer adds nothing and wantPageNum stays 4.
				showRankingListDatas.addAll(rankingListDatas);
				noThreeList.addAll(rankingListDatas);
				// The next page comes from the page the server reports, not from the page that was
				// asked for.
				wantPageNum = pagePayBValueRankingDatas.getRet().getCurrent_page();
				wantPageNum++;
			}
			// For page 1 the append above is discarded: both lists are cleared and refilled, so a
			// refresh replaces the ranking instead of adding to it.
			if (pagePayBValueRankingDatas.getRet().getCurrent_page() == 1) {
				showRankingListDatas.clear();
				showRankingListDatas.addAll(rankingListDatas);
				noThreeList.clear();
				noThreeList.addAll(rankingListDatas);
				// A slot is filled only if the list reaches its index; with 2 rows the third slot
				// goes to showEmptyPodiumPlace.
				if (showRankingListDatas.size() > 0) {
					firstName.setText(showRankingListDatas.get(0).getNick_name());
					firstRank.setText("贡献值:");
					// The value arrives as a string; a non-integer or out-of-range one makes
					// Integer.parseInt throw NumberFormatException.
					firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_pay_b_value())));
					Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
					MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
					// Each filled slot drops the head of noThreeList, so with 3 or more rows the
					// list starts at the fourth row; with 2 rows it ends empty.
					noThreeList.remove(0);
					// The listener reads index 0 at click time, so it opens whoever is first then;
					// appended pages never move that index.
					firstReayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 获取个人资料
							MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
						}
					});
				} else {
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
						public void onClick(View v) {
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
						public void onClick(View v) {
							// 获取个人资料
							MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(2).getId() + "");
						}
					});
				} else {
					MethodUtils.showEmptyPodiumPlace(thridReayout, thirdName, thirdRank, thirdValue, thirdAvatar);
				}
			}
			// Runs on every answer, even one that added no rows.
			payBvalueRankingAdapter.notifyDataSetChanged();
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
		}
	}

	//用户名顶部
	@BindView(R.id.first_name)
	TextView firstName;
	//贡献值顶部
	@BindView(R.id.first_value)
	TextView firstValue;
	//等级顶部
	@BindView(R.id.first_lv)
	TextView ftLv;
	//头像区域
	@BindView(R.id.first_avatar)
	ImageView firstAvatar;
	//第一名区域
	@BindView(R.id.first_min_box)
	RelativeLayout firstReayout;

	//用户名顶部
	@BindView(R.id.second_name)
	TextView secondName;
	//贡献值顶部
	@BindView(R.id.second_value)
	TextView secondValue;
	//等级顶部
	@BindView(R.id.second_lv)
	TextView sdLv;
	//头像区域
	@BindView(R.id.second_avatar)
	ImageView secondAvatar;
	//第二名区域
	@BindView(R.id.second_min_box)
	RelativeLayout secondReayout;

	//用户名顶部
	@BindView(R.id.third_name)
	TextView thirdName;
	//贡献值顶部
	@BindView(R.id.third_value)
	TextView thirdValue;
	//等级顶部
	@BindView(R.id.third_lv)
	TextView tdLv;
	//头像区域
	@BindView(R.id.third_avatar)
	ImageView thirdAvatar;
	//第三名区域
	@BindView(R.id.third_min_box)
	RelativeLayout thridReayout;

	//	贡献值列表区域
	@BindView(R.id.ranking_list)
	RecyclerView rankingList;

	private View view;

	private PayBValueRankingAdapter payBvalueRankingAdapter;

	private SmoothRefreshLayout smoothRefreshLayout;
	private SmartRefreshLayout smartRefreshLayout;

	/**
	 * Next page to request: 1 on create and on refresh, otherwise current_page + 1 from the last
	 * accepted answer.
	 */
	int wantPageNum = 1;
	List<PagePayBValueRankingDatas.RetBean.DataBean> rankingListDatas;
	/**
	 * All fetched rows in order; the podium reads indexes 0 to 2.
	 */
	private List<PagePayBValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();

	/**
	 * Fetched rows minus the podium entries; the adapter and its item clicks use it.
	 */
	private List<PagePayBValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<>();


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The request starts before the layout is bound, while contributeRanking writes to the
		// bound views and smartRefreshLayout, so its answer must arrive after this method returns.
		payBWeekPresenter = new ContributeWeekPresenterImp(this);
		wantPageNum = 1;
		payBWeekPresenter.getRankingList("1", 1);

		view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
		ButterKnife.bind(this,view);
		smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.setEnableRefresh(true);
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setEnableNestedScroll(false);//关闭列表嵌套滚动
		smartRefreshLayout.setEnableOverScrollBounce(true);//开启越界回弹

		rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The item click handler below finds the tapped row in noThreeList by position.
		payBvalueRankingAdapter = new PayBValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
		rankingList.setAdapter(payBvalueRankingAdapter);
		payBvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
					/* 获取个人资料 */
				MethodUtils.toDetailsInfo(getContext(), noThreeList.get(i).getId() + "");
			}
		});
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting first makes the page-1 answer take the clear-and-rebuild path.
				wantPageNum = 1;
				payBWeekPresenter.getRankingList("1", wantPageNum);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Past last_page the answer adds no rows, but contributeRanking still ends the
				// load-more indicator.
				payBWeekPresenter.getRankingList("1", wantPageNum);
			}
		});
		return view;
	}
}
