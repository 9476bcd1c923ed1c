/*
 * Shows a two-column grid of player cards for one home tab and handles actions on those cards. The
 * parent pushes data through setDatas, which refills the list the adapter already holds. A long
 * press marks a card and stores its player id in player. The adapter's dislike and report
 * callbacks then act on that id: dislike goes through the presenter, whose reply arrives in
 * getDatas, and report opens JuBaoActivity.
 */
package com.evnodex.banni.view.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.DontLikeDatas;
import com.evnodex.banni.entity.page.NewPlayerListDatas;
import com.evnodex.banni.presenter.index.DontLikePresentImp;
import com.evnodex.banni.presenter.index.DontLikePresenter;
import com.evnodex.banni.tools.adapter.HomePagePlayerAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayDetailsActivity;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.widget.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class HomePlayListFragment extends LazyFragment implements PageListFragmentView, HomePagePlayerAdapter.OnJuBaoListener, HomePagePlayerAdapter.OnUnLikeListener {
    private RecyclerView mRecyclerView;
    private HomePagePlayerAdapter mAdapter;
    private List<NewPlayerListDatas> mDatas;
    private DontLikePresenter mPresenter;
    /**
     * Player id from the last long press; it stays 0 until a long press happens.
     */
    private int player;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_inde, null);
        mRecyclerView = view.findViewById(R.id.inde_recycler);
        // The adapter is given this same list, so setDatas changes it in place instead of
        // replacing it.
        mDatas = new ArrayList<>();
        setContentView(view);
        setmRecyclerView();
        mPresenter = new DontLikePresentImp(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void setmRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new HomePagePlayerAdapter(R.layout.item_homepage_player, this.mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setJuBaoListener(this);
        mAdapter.setUnLikeListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GameAccompanyPlayDetailsActivity.class);
                // Both ids are read from mDatas at the clicked index and sent as strings.
                intent.putExtra("player_id", mDatas.get(position).getPlayer_id() + "");
                intent.putExtra("game_id", mDatas.get(position).getId() + "");
                getContext().startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // setIndex marks the pressed card and the full refresh redraws every card.
                // Returning true consumes the press, so no ordinary click follows it.
                mAdapter.setIndex(position);
                mAdapter.notifyDataSetChanged();
                player = mDatas.get(position).getPlayer_id();
                return true;
            }
        });

    }

    public void setDatas(List<NewPlayerListDatas> datas) {
        // mDatas is null until onCreateViewLazy runs, so any data sent before then is dropped.
        if (mDatas == null) return;
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDatas(DontLikeDatas bean) {
        // Closes the dialog opened in unLikeListener and shows the server's message.
        MethodUtils.closeDialog();
        ToastTool.show(getActivity(), bean.getMessage() + "");
    }


    @Override
    public void unLikeListener(View view) {
        MethodUtils.showDialog(getActivity(), "加载中...");
        // Hides the tapped view right away, before the request completes.
        view.setVisibility(View.GONE);
        mPresenter.getDontLikeDatas(player + "");
    }

    @Override
    public void juBaoListener(View view) {
        view.setVisibility(View.GONE);
        Intent subIntent = new Intent(getContext(), JuBaoActivity.class);
        subIntent.putExtra(JuBaoActivity.ID, player + "");
        // TABID "0" makes JuBaoActivity show the user-report title.
        subIntent.putExtra(JuBaoActivity.TABID, "0");
        startActivity(subIntent);
    }
}
