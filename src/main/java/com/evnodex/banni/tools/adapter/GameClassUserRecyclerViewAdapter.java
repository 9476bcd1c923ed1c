/*
 * Binds each player entry of a game classification list into a fixed row layout. The row's text
 * views get the nickname, level name, score, order count and per-round coin value, and Glide loads
 * the avatar image.
 */
package com.evnodex.banni.tools.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;

public class GameClassUserRecyclerViewAdapter extends BaseQuickAdapter<GameClassificationUser.RetBean.DataBean, BaseViewHolder> {
    public GameClassUserRecyclerViewAdapter() {
        // Passing null as the data list starts the adapter with no rows; items are supplied later
        // through the base adapter.
        super(R.layout.activity_game_classification_recyclerview_item,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameClassificationUser.RetBean.DataBean item) {
        // The getter chains read through the player and user objects, so an item whose player or
        // user is null throws here.
        helper.setText(R.id.tvName, item.getPlayer().getUser().getNick_name())
                .setText(R.id.tvLevel, String.valueOf(item.getGame_player_level().getName()))
                .setText(R.id.tvScore, "评分: " + item.getPlayer().getScore())
                .setText(R.id.tvOrderNum, "接单数: " + item.getPlayer().getOrder_num())
                .setText(R.id.tvBValue, item.getB_value() + "币/局")
                ;
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // mContext is the context kept by the base adapter; Glide loads the avatar URL
        // asynchronously into the view.
        Glide.with(mContext).load(item.getPlayer().getUser().getAvatar()).into(ivAvatar);
    }
}
