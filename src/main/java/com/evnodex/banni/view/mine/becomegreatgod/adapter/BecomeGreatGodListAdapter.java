/*
 * Shows each game group as a labelled row holding its own grid of games. The group name goes into
 * tv_label, and the group's game list feeds a nested BecomeGreatGodItemListAdapter attached to
 * rv_group_detail.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;

import java.util.List;

public class BecomeGreatGodListAdapter extends BaseQuickAdapter<GameGetAllListByType.RetBean, BaseViewHolder> {

    public BecomeGreatGodListAdapter(@Nullable List<GameGetAllListByType.RetBean> data) {
        super(R.layout.activity_all_game_group_recyclerview_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameGetAllListByType.RetBean item) {
        helper.setText(R.id.tv_label, item.getName());

        RecyclerView rvGroupDetail = helper.getView(R.id.rv_group_detail);
        // Four columns per row. A fresh layout manager and inner adapter are built on every bind,
        // so a recycled row never keeps the previous group's games.
        rvGroupDetail.setLayoutManager(new GridLayoutManager(mContext, 4));
        BecomeGreatGodItemListAdapter allGameGroupItemListAdapter = new BecomeGreatGodItemListAdapter(item.getGames());
        allGameGroupItemListAdapter.bindToRecyclerView(rvGroupDetail);
    }
}
