/*
 * Shows a ranking list: the first three rows fill a podium with name, value, avatar and level, and
 * the rest fill a RecyclerView inside a SmartRefreshLayout. The first request is sent once, when
 * the fragment is both visible and past onActivityCreated, and the presenter hands each page back
 * through getData. getData appends later pages and advances wantPageNum, while page 1 clears both
 * row lists and rebuilds the podium. Pull-to-refresh restarts at page 1, load-more asks for
 * wantPageNum, and the mType string from construction goes with every request and is kept across
 * re-creation.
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
import com.evnodex.banni.entity.page.PlayerFavourListDatas;
import com.evnodex.banni.presenter.index.HomeFavPresentImp;
import com.evnodex.banni.presenter.index.HomeFavourPresent;
import com.evnodex.banni.tools.adapter.valueRanking.HomeFavRankingAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class HomeFavDatasFragment extends Fragment implements HomeFavDatasFragmentView{

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_value_rank_despite,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // isCreate must be set before load(), or load's guard fails and the first request waits
        // for the next visibility change.
        super.onActivityCreated(savedInstanceState);
        isCreate=true;
        load();
        // initView builds the adapter and the refresh listeners that getData and later requests
        // rely on.
        initView();
    }


    private View view;
    /**
     * These fields are filled by HomeFavDatasFragment_ViewBinding during ButterKnife.bind in
     * onCreateView and are null before that.
     */
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.first_value)
    TextView firstValue;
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

    private HomeFavRankingAdapter payBvalueRankingAdapter;
    private HomeFavourPresent mPresenter;
    /**
     * Cleared by the first load() that passes its guard, so the first request and loading dialog
     * happen only once per instance.
     */
    private boolean isFirst=true;
    private boolean isCreate;
    /**
     * Next page to ask for: reset to 1 on refresh and set to current_page + 1 after each accepted
     * response.
     */
    int wantPageNum=1;

    private SmartRefreshLayout smartRefreshLayout;
    private SmoothRefreshLayout smoothRefreshLayout;

    private String mType;
    /**
     * Holds every row shown, including the podium rows; the podium click listeners read indexes 0
     * to 2 from it when clicked.
     */
    private List<PlayerFavourListDatas.RetBean.DataBean>showRankingListDatas=new ArrayList<>();        //获取总数据。
    /**
     * Same rows as showRankingListDatas minus up to three heads removed while the podium is
     * filled, so its index 0 is rank four when page 1 had three or more rows.
     */
    private List<PlayerFavourListDatas.RetBean.DataBean>noThreeList=new ArrayList<>();         //排除前三的数据
    /**
     * Rows of the most recent response only; getData copies them into the two lists above.
     */
    List<PlayerFavourListDatas.RetBean.DataBean> rankingListDatas;

    public HomeFavDatasFragment() {
    }

    /**
     * The type string is passed unchanged to the presenter. A page the system re-creates through
     * the no-argument constructor gets the type back in onCreate.
     */
    public HomeFavDatasFragment(String type) {
        this.mType=type;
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

    private void initView() {
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);

        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹

        rankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with noThreeList, and getData calls notifyDataSetChanged after
        // changing that list.
        payBvalueRankingAdapter=new HomeFavRankingAdapter(R.layout.new_ranking_list_item,noThreeList );
        rankingList.setAdapter(payBvalueRankingAdapter);
        payBvalueRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i indexes noThreeList, the list the adapter was built with, so the id comes from
                // the row after the podium rows.
                MethodUtils.toDetailsInfo(getContext(),noThreeList.get(i).getId()+"");
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                wantPageNum=1;
                mPresenter.initHomeFavDatas(mType,wantPageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // wantPageNum is not changed here; getData advances it once the response arrives.
                mPresenter.initHomeFavDatas(mType,wantPageNum);
            }
        });
    }

    @Override
    public void getData(PlayerFavourListDatas playerFavourListDatas) {
        // Closes the dialog load() opened; refresh and load-more requests open no dialog.
        MethodUtils.closeDialog();


        rankingListDatas = playerFavourListDatas.getRet().getData();
        // A response for a page beyond last_page is not appended and wantPageNum stays as it was,
        // so later load-more calls ask for that same page again.
        if (wantPageNum <= playerFavourListDatas.getRet().getLast_page()) {
            showRankingListDatas.addAll(rankingListDatas);        //总数据加载
            noThreeList.addAll(rankingListDatas);
            // Example: page 1 of 3 with 10 rows gives wantPageNum 2; page 2 then appends its 10
            // rows and sets wantPageNum to 3.
            wantPageNum = playerFavourListDatas.getRet().getCurrent_page() + 1;
        }
        // Page 1 replaces everything: the append above is undone by clear(), so a refresh never
        // duplicates rows.
        if (playerFavourListDatas.getRet().getCurrent_page()==1) {
            showRankingListDatas.clear();  //清空数据
            noThreeList.clear();  //清空数据
            //刷新数据
            showRankingListDatas.addAll(rankingListDatas);
            // noThreeList starts as a full copy here, and each podium place filled below removes
            // its current head.
            noThreeList.addAll(showRankingListDatas);

           // Example: page 1 with 2 rows fills first and second place, removes both from
           // noThreeList, leaving it empty, and shows third place empty.
           if (showRankingListDatas.size()>0) {
               firstName.setText(showRankingListDatas.get(0).getNick_name());
               firstRank.setText("宠爱值:");
               firstValue.setText(showRankingListDatas.get(0).getTotal_receive_c_value());
               Glide.with(HomeFavDatasFragment.this).load(showRankingListDatas.get(0).getAvatar()).into(firstAvatar);
               // 设置平台等级
               MethodUtils.setThem(getContext(), ftLv, showRankingListDatas.get(0).getExp_level().getLevel());
               // Removing index 0 each time, not 0, 1, 2, is needed because every removal shifts
               // the remaining rows left.
               noThreeList.remove(0);

               firstReayout.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // The row is read when the click happens, so after a refresh this opens
                       // whoever is first in the new data.
                       MethodUtils.toDetailsInfo(getContext(), showRankingListDatas.get(0).getId() + "");
                   }
               });
           } else {
               // Runs when page 1 has no row for this place; the place's container and all its
               // views are passed in.
               MethodUtils.showEmptyPodiumPlace(firstReayout, firstName, firstRank, firstValue, firstAvatar);
           }
            if (showRankingListDatas.size()>1){
                secondName.setText(showRankingListDatas.get(1).getNick_name());
                secondRank.setText("宠爱值:");
                secondValue.setText(showRankingListDatas.get(1).getTotal_receive_c_value());
                Glide.with(HomeFavDatasFragment.this).load(showRankingListDatas.get(1).getAvatar()).into(secondAvatar);
                // 设置平台等级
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
            if (showRankingListDatas.size()>2) {
                thirdName.setText(showRankingListDatas.get(2).getNick_name());
                thirdRank.setText("宠爱值:");
                thirdValue.setText(showRankingListDatas.get(2).getTotal_receive_c_value());
                Glide.with(HomeFavDatasFragment.this).load(showRankingListDatas.get(2).getAvatar()).into(thirdAvatar);
                // 设置平台等级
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

        // Runs for every response, including an ignored page, and ends both the refresh and
        // load-more animations, whichever one started the request.
        payBvalueRankingAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page may become visible before or after onActivityCreated, so both paths call load()
        // and its guard decides.
        load();
    }

    private void load(){
        // All three must hold: visible, view set up by onActivityCreated, and no earlier request
        // from this instance.
        if(this.getUserVisibleHint()&&isCreate&&isFirst){
            //进行刷新
            isFirst=false;
            // The presenter is given this fragment and calls back into getData; it exists only
            // after this first load.
            mPresenter=new HomeFavPresentImp(this);
            mPresenter.initHomeFavDatas(mType,1);
            MethodUtils.showDialog(getActivity(),"加载中...");
        }
    }
}
