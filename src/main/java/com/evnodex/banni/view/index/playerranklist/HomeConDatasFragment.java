/*
 * Shows a paged contribution ranking for one type. The top three entries go into podium boxes and
 * the rest go into a RecyclerView. The first request is sent lazily, exactly once, when the
 * activity exists and the page is visible; it can be triggered from either onActivityCreated or
 * setUserVisibleHint. The presenter answers through getData. A page-1 response rebuilds both lists
 * and the podium, while later pages are appended. wantPageNum holds the next page to ask for, and
 * pull-to-refresh resets it to 1.
 */
package com.evnodex.banni.view.index.playerranklist;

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
import com.evnodex.banni.entity.page.PlayerContrbuteListDatas;
import com.evnodex.banni.presenter.index.HomeContributePresent;
import com.evnodex.banni.presenter.index.HomeContributePresentImp;
import com.evnodex.banni.tools.adapter.valueRanking.HomeConRankingAdapter;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class HomeConDatasFragment extends Fragment implements HomeConDatasFragmentView {

    /**
     * 布局View
     */
    private View view;

    /*第一名贡献值*/
    @BindView(R.id.first_value)
    TextView firstValue;

    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.first_min_box)
    RelativeLayout firstReayout;

    @BindView(R.id.second_min_box)
    RelativeLayout secondReayout;
    @BindView(R.id.third_min_box)
    RelativeLayout thridReayout;
    /*第一名头像*/
    @BindView(R.id.first_avatar)
    ImageView firstAvatar;

    /*第二名贡献值*/
    @BindView(R.id.second_value)
    TextView secondValue;

    @BindView(R.id.second_name)
    TextView secondName;

    /*第二名头像*/
    @BindView(R.id.second_avatar)
    ImageView secondAvatar;

    /*第三名贡献值*/
    @BindView(R.id.third_value)
    TextView thirdValue;

    @BindView(R.id.third_name)
    TextView thirdName;

    /*第三名头像*/
    @BindView(R.id.third_avatar)
    ImageView thirdAvatar;

    /*第一名*/
    @BindView(R.id.rank_first)
    TextView firstRank;

    /*第二名*/
    @BindView(R.id.rank_second)
    TextView secondRank;

    /*第三名*/
    @BindView(R.id.rank_third)
    TextView thirdRank;

    /*等级*/
    @BindView(R.id.first_lv)
    TextView ftLv;

    /*等级*/
    @BindView(R.id.second_lv)
    TextView sdLv;
    /*等级*/
    @BindView(R.id.third_lv)
    TextView tdLv;

    private HomeConRankingAdapter payBvalueRankingAdapter;
    /*当前页排行榜数据*/
    List<PlayerContrbuteListDatas.RetBean.DataBean> rankingListDatas;
    @BindView(R.id.ranking_list)
    RecyclerView rankingList;

    /**
     * isCreate and isFirst gate load(), so a request goes out once, and only after
     * onActivityCreated.
     */
    private boolean isCreate;
    private boolean isFirst = true;
    private String mType;

    /**
     * Created inside load() and then reused by the refresh and load-more listeners.
     */
    private HomeContributePresent mPresenter;
    /*页码数*/
    int wantPageNum = 1;

    private SmoothRefreshLayout smoothRefreshLayout;
    /*加载刷新*/
    private  SmartRefreshLayout smartRefreshLayout;

    public HomeConDatasFragment() { }

    /**
     * Supplies the ranking type sent with every request. A page the system re-creates through the
     * no-argument constructor gets the type back in onCreate.
     */
    public HomeConDatasFragment(String type) {
        this.mType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", mType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before load(), so if the page is already visible the first request goes out here;
        // otherwise setUserVisibleHint sends it later.
        isCreate = true;
        load();
        initView();

    }

    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动功能
        smartRefreshLayout.setEnableOverScrollBounce(true);
        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this exact list instance. It must only be changed in place, never
        // reassigned, for notifyDataSetChanged to show updates.
        payBvalueRankingAdapter = new HomeConRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(payBvalueRankingAdapter);
        payBvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes noThreeList, the same list the adapter shows, so a row below
                // third place maps to its own entry.
                MethodUtils.toDetailsInfo(getContext(), noThreeList.get(position).getId() + "");
            }
        });
        /*使用刷新加载控件*/
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; getData then clears and rebuilds both lists from
                // that response.
                wantPageNum = 1;
                mPresenter.initHomeConDatas(mType, wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page number that getData stored after the last accepted page.
                mPresenter.initHomeConDatas(mType, wantPageNum);
            }
        });

    }

    /*去掉前三名后的列表数据*/
    private List<PlayerContrbuteListDatas.RetBean.DataBean> noThreeList = new ArrayList<>();
    /**
     * Merges one page into the lists. Example: page 1 of 3 with 10 rows passes the first check, so
     * the rows are appended and wantPageNum becomes 2. The page-1 block then resets both lists to
     * those 10 rows and strips three from noThreeList, leaving 7 in the adapter. Load-more then
     * fetches page 2, appends it for 17 adapter rows, and sets wantPageNum to 3.
     */
    @Override
    public void getData(PlayerContrbuteListDatas playerContrbuteListDatas) {
        MethodUtils.closeDialog();
        rankingListDatas = playerContrbuteListDatas.getRet().getData();
        // A page beyond last_page is not merged and wantPageNum stays put. Even so, the spinners
        // below are still finished.
        if (wantPageNum <= playerContrbuteListDatas.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            wantPageNum = playerContrbuteListDatas.getRet().getCurrent_page() + 1;
        }
        // Page 1 rebuilds both lists from this response alone. This undoes the append above and
        // drops any rows from older pages, as after a pull to refresh.
        if (playerContrbuteListDatas.getRet().getCurrent_page() == 1) {
            showRankingListDatas.clear();
            noThreeList.clear();
            showRankingListDatas.addAll(rankingListDatas);
            noThreeList.addAll(rankingListDatas);
            // Each filled podium slot removes the head of noThreeList, so after three slots the
            // adapter list starts at the fourth entry. With only two rows, the third box is not
            // updated.
            if (showRankingListDatas.size() > 0) {
                firstName.setText(showRankingListDatas.get(0).getNick_name());
                firstRank.setText("贡献值:");
                String totalBValue = showRankingListDatas.get(0).getTotal_pay_b_value();
                firstValue.setText(AppUtils.coverToWan(totalBValue));
                Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel() );
                noThreeList.remove(0);
                /*给上面三个方块添加点击事件*/
                firstReayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // The index is read at click time, so the box opens whoever is first in
                        // the current list.
                        MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                    }
                });
            } else {
                MethodUtils.showEmptyPodiumPlace(firstReayout, firstName, firstRank, firstValue, firstAvatar);
            }
            if (showRankingListDatas.size() > 1) {
                secondName.setText(showRankingListDatas.get(1).getNick_name());
                secondRank.setText("贡献值:");
                String totalBValue = showRankingListDatas.get(1).getTotal_pay_b_value();
                secondValue.setText(AppUtils.coverToWan(totalBValue));
                Glide.with(this).load(showRankingListDatas.get(1).getAvatar()).into(secondAvatar);
                MethodUtils.setThem(getContext(), sdLv,   showRankingListDatas.get(1).getExp_level().getLevel() );
                noThreeList.remove(0);
                /*给上面三个方块添加点击事件*/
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
                String totalBValue = showRankingListDatas.get(2).getTotal_pay_b_value();
                thirdValue.setText(AppUtils.coverToWan(totalBValue));
                Glide.with(this).load(showRankingListDatas.get(2).getAvatar()).into(thirdAvatar);
                MethodUtils.setThem(getContext(), tdLv, showRankingListDatas.get(2).getExp_level().getLevel() );
                noThreeList.remove(0);
                /*给上面三个方块添加点击事件*/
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
        // Both indicators are finished on every response, whichever gesture started the request.
        payBvalueRankingAdapter.notifyDataSetChanged();
        //刷新完成
        smartRefreshLayout.finishRefresh();
        //加载完成
        smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes only start the first request; load() ignores calls made before
        // onActivityCreated or after that request.
        load();
    }

    /**
     * The full ranking including the top three; the podium reads indexes 0 to 2 from it.
     */
    private List<PlayerContrbuteListDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<>();

    private void load() {
        // isFirst is cleared immediately, so later visibility changes send nothing further.
        if (getUserVisibleHint() && isCreate && isFirst) {
            isFirst = false;
            mPresenter = new HomeContributePresentImp(this);
            mPresenter.initHomeConDatas(mType, 1);
            // The dialog stays open until getData closes it.
            MethodUtils.showDialog(getActivity(), "加载中...");
        }
    }
}
