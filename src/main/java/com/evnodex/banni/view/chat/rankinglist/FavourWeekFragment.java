/*
 * Shows a ranking fetched through FavourWeekPresenterImp.getWeekRanking with the argument "1",
 * using the same podium-plus-list layout and paging as the total ranking. The presenter is created
 * with this fragment as its view. It is asked for page 1 in onCreateView and again on
 * pull-to-refresh, and for wantPageNum on load-more. Replies arrive in favourWeekRanking, which
 * works only while the fragment has a context. It appends to or replaces the lists, fills the
 * podium from the first three entries on page 1, and then refreshes the adapter and ends both
 * refresh indicators.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.os.Bundle;
import android.util.Log;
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
import com.evnodex.banni.presenter.chat.rankinglist.FavourWeekPresenter;
import com.evnodex.banni.presenter.chat.rankinglist.FavourWeekPresenterImp;
import com.evnodex.banni.tools.adapter.valueRanking.ReceiveCValueRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FavourWeekFragment extends Fragment implements FavourWeekFragmentView {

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
    private FavourWeekPresenter mPresenter;
    private ReceiveCValueRankingAdapter receiveCValueRankingAdapter;
    /**
     * Holds the entries of the most recent reply, which both the append branch and the page-1
     * branch add.
     */
    List<PageReceiveCValueRankingDatas.RetBean.DataBean> rankingListDatas;
    /**
     * Next page to ask for; it starts at 1, returns to 1 on refresh, and becomes current_page + 1
     * after each accepted reply.
     */
    int wantPageNum = 1;
    /**
     * All loaded entries in reply order; positions 0, 1 and 2 supply the podium and are looked up
     * again at click time.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> showRankingListDatas = new ArrayList<PageReceiveCValueRankingDatas.RetBean.DataBean>();
    /**
     * The list the adapter renders, equal to showRankingListDatas without its podium entries; it
     * is mutated in place because the adapter keeps this same instance.
     */
    private List<PageReceiveCValueRankingDatas.RetBean.DataBean> noThreeList = new ArrayList<PageReceiveCValueRankingDatas.RetBean.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new FavourWeekPresenterImp(this);
        wantPageNum = 1;
        // The first page is requested before the layout is inflated; its reply goes to
        // favourWeekRanking.
        mPresenter.getWeekRanking("1", wantPageNum);
        view = inflater.inflate(R.layout.new_value_rank_despite, container, false);
        ButterKnife.bind(this, view);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        receiveCValueRankingAdapter = new ReceiveCValueRankingAdapter(R.layout.new_ranking_list_item, noThreeList);
        rankingList.setAdapter(receiveCValueRankingAdapter);
        receiveCValueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes noThreeList, so with a full podium, position 0 maps
                // to overall entry 3 (zero-based).
                MethodUtils.toDetailsInfo(getContext(), noThreeList.get(position).getId() + "");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With wantPageNum at 1, the reply reports current_page 1 and so rebuilds the
                // lists and the podium.
                wantPageNum = 1;
                mPresenter.getWeekRanking("1", wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page number left by the last reply instead of resetting it.
                mPresenter.getWeekRanking("1", wantPageNum);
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
    public void favourWeekRanking(PageReceiveCValueRankingDatas data) {
        // getContext() is null once the fragment is detached. A reply arriving then is ignored
        // entirely, including finishRefresh and finishLoadMore, and Glide.with(this) is never
        // reached.
        if (getContext() != null) {
            rankingListDatas = data.getRet().getData();
            // Only a page within last_page is appended. For example, with last_page 2, a reply for
            // page 2 sets wantPageNum to 3; any later load-more reply then skips this block.
            if (wantPageNum <= data.getRet().getLast_page()) {
                showRankingListDatas.addAll(rankingListDatas);
                noThreeList.addAll(rankingListDatas);
                wantPageNum = data.getRet().getCurrent_page() + 1;
            }
            // A page-1 reply discards everything gathered so far, including what the block above
            // just added, and rebuilds from this reply alone.
            if (data.getRet().getCurrent_page() == 1) {
                showRankingListDatas.clear();
                showRankingListDatas.addAll(rankingListDatas);
                noThreeList.clear();
                noThreeList.addAll(rankingListDatas);
                if (showRankingListDatas.size() > 0) {
                    firstName.setText(showRankingListDatas.get(0).getNick_name());
                    firstRank.setText("魅力值:");
                    // A value that is not a plain integer string makes Integer.parseInt throw
                    // NumberFormatException.
                    firstValue.setText(MethodUtils.toW(Integer.parseInt(showRankingListDatas.get(0).getTotal_receive_c_value())));
                    Glide.with(this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
                    MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
                    // Each podium place that is filled drops the head of noThreeList; three filled
                    // places leave the list starting at the fourth entry.
                    noThreeList.remove(0);
                    firstReayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs the entry's string form at error level each time the box is
                            // clicked.
                            Log.e("第一名", showRankingListDatas.get(0) +"");
                            MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                        }
                    });
                } else {
                    // An unfilled place passes its box, name, label, value and avatar views to
                    // MethodUtils.showEmptyPodiumPlace.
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
                        public void onClick(View v) {
                            MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(2).getId() + "");
                        }
                    });
                } else {
                    MethodUtils.showEmptyPodiumPlace(thridReayout, thirdName, thirdRank, thirdValue, thirdAvatar);
                }

            }
            // Reached for every reply while attached; both finish calls run because nothing
            // records whether refresh or load-more asked for this page.
            receiveCValueRankingAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
