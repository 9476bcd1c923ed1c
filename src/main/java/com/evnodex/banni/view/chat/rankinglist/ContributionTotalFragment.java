/*
 * Shows a paged contribution ranking with the same layout and list handling as
 * ContributeWeekFragment: page 1's first three rows go to the podium and the rest go to a
 * RecyclerView. onCreateView builds a ContributeTotalPresenterImp and asks it for page 1 with the
 * argument "2". It then binds the views and maps pull-to-refresh and load-more to more getRanking
 * calls. Answers arrive in getRankingList, which updates showRankingListDatas and noThreeList,
 * moves wantPageNum on, redraws the podium on page 1 and stops both refresh indicators.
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
import com.evnodex.banni.presenter.chat.rankinglist.ContributeTotalPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.ContributeTotalPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.PayBValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ContributionTotalFragment extends Fragment implements ContributionTotalFragmentView {

	@Override
	public void alertAppUpdateDialog() {

	}

	@BindView(R.id.rank_first)
	TextView firstRank;
	@BindView(R.id.rank_second)
	TextView secondRank;
	@BindView(R.id.rank_third)
	TextView thirdRank;

	private ContributeTotalPresenter mPresenter;

	@Override
	public void toastMessage(String message) {
		Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Receives one page from the presenter. Example with last_page 2: page 1 rebuilds both lists
	 * and sets wantPageNum to 2. Page 2 is then appended and sets wantPageNum to 3, after which
	 * further answers add no rows.
	 */
	@Override
	public void getRankingList(PagePayBValueRankingDatas pagePayBValueRankingDatas) {

		rankingListDatas = pagePayBValueRankingDatas.getRet().getData();

		//判断当前页不超过最大分页
		if (wantPageNum <= pagePayBValueRankingDatas.getRet().getLast_page()) {
			// Rows are appended to both lists only while wantPageNum is at most last_page.
			showRankingListDatas.addAll(rankingListDatas);
			noThreeList.addAll(rankingListDatas);
			// wantPageNum follows the server's current_page plus one, not the page that was
			// requested.
			wantPageNum = pagePayBValueRankingDatas.getRet().getCurrent_page();
			wantPageNum++;
		}
		// A page-1 answer clears what the append just added and refills from this page alone,
		// which is how a refresh replaces old rows.
		if (pagePayBValueRankingDatas.getRet().getCurrent_page() == 1) {
			showRankingListDatas.clear();
			showRankingListDatas.addAll(rankingListDatas);
			noThreeList.clear();
			noThreeList.addAll(rankingListDatas);
			// Slots 1 to 3 need at least 1, 2 and 3 rows; a shorter list leaves the remaining
			// slots to showEmptyPodiumPlace.
			if (showRankingListDatas.size() > 0) {
				firstName.setText(showRankingListDatas.get(0).getNick_name());
				firstRank.setText("贡献值:");
				// Integer.parseInt throws NumberFormatException when the value string is not an
				// int.
				firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_pay_b_value())));
				Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
				MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
				// One head removal per filled slot keeps podium rows out of noThreeList; with 5
				// rows it ends holding rows 4 and 5.
				noThreeList.remove(0);
				// Index 0 is read when the slot is clicked, not when the listener is set.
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
		// The list is redrawn after every answer, whether or not rows were added.
		valueRankingAdapter.notifyDataSetChanged();
		// Both indicators are ended because this one callback serves refresh and load-more alike.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();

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

	private PayBValueRankingAdapter valueRankingAdapter;

	private SmoothRefreshLayout smoothRefreshLayout;
	private SmartRefreshLayout smartRefreshLayout;

	/**
	 * Page to request next; reset to 1 on create and on refresh.
	 */
	int wantPageNum = 1;
	/**
	 * Rows of the latest answer only.
	 */
	List<PagePayBValueRankingDatas.RetBean.DataBean> rankingListDatas;
	private List<PagePayBValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();

	/**
	 * Rows after the podium entries; this is the list given to the adapter.
	 */
	private List<PagePayBValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<>();


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		mPresenter = new ContributeTotalPresenterImp(this);
		wantPageNum = 1;
		// Requested before inflation and binding; getRankingList writes to the bound views and
		// smartRefreshLayout, so the answer must come after this method returns.
		mPresenter.getRanking("2", 1);
		view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
		ButterKnife.bind(this,view);
		// Not a @BindView field, so it is looked up directly.
		smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.setEnableRefresh(true);
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setEnableNestedScroll(false);//关闭列表嵌套滚动
		smartRefreshLayout.setEnableOverScrollBounce(true);//开启越界回弹

		rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
		valueRankingAdapter = new PayBValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
		rankingList.setAdapter(valueRankingAdapter);
		// Position i indexes noThreeList, the list the adapter was built over.
		valueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
					/* 获取个人资料 */
				MethodUtils.toDetailsInfo(getContext(), noThreeList.get(i).getId() + "");
			}
		});
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Reset to 1 so the answer takes the page-1 rebuild branch.
				wantPageNum = 1;
				mPresenter.getRanking("2", wantPageNum);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Requests wantPageNum as left by the last answer that passed the last_page check.
				mPresenter.getRanking("2", wantPageNum);
			}
		});
		return view;
	}
}
