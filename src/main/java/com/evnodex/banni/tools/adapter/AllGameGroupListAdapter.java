/*
 * Binds the outer rows of the all-games screen. Each row shows a group label and fills its own
 * nested RecyclerView with that group's games through AllGameGroupDetailListAdapter.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;

import java.util.List;

/**
 * desc:全部游戏RecyclerView
 */
public class AllGameGroupListAdapter extends BaseQuickAdapter<GameGetAllListByType.RetBean, BaseViewHolder> {
    public AllGameGroupListAdapter(@Nullable List<GameGetAllListByType.RetBean> data) {
        super(R.layout.activity_all_game_group_recyclerview_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameGetAllListByType.RetBean item) {
        helper.setText(R.id.tv_label,item.getName());
        RecyclerView rv_group_detail = helper.getView(R.id.rv_group_detail);
        // A new four-column grid and a new adapter are made on every bind, replacing those of the
        // row's previous group. A group of 10 games lays out as rows of 4, 4 and 2.
        rv_group_detail.setLayoutManager(new GridLayoutManager(mContext,4));
        AllGameGroupDetailListAdapter adapter = new AllGameGroupDetailListAdapter(item.getGames());
        adapter.bindToRecyclerView(rv_group_detail);
    }
}
