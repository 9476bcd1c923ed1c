/*
 * Binds one game tile in the nested game grid: the game's name, a round picture loaded by Glide, a
 * status badge driven by the user's application status, and a click that opens the info screen for
 * that game. Each bind sets all of these views again, because the holder may have been recycled
 * from another game.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.view.mine.becomegreatgod.BecomeGreatGodInfoActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class BecomeGreatGodItemListAdapter extends BaseQuickAdapter<GameGetAllListByType.RetBean.GamesBean, BaseViewHolder> {
    public BecomeGreatGodItemListAdapter(@Nullable List<GameGetAllListByType.RetBean.GamesBean> data) {
        // The item layout is fixed here rather than passed in, so callers supply only the list of
        // games.
        super(R.layout.activity_all_game_group_detail_recyclerview_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameGetAllListByType.RetBean.GamesBean item) {
        helper.setText(R.id.tv_name, item.getName());
        CircleImageView circleImageView = helper.getView(R.id.civ_game_pic);
        // Loading into the same view again replaces any earlier request still pending for it, so a
        // recycled tile ends up with this game's picture.
        Glide.with(mContext).load(item.getImg()).into(circleImageView);

        // An empty or null status hides rl_verify, so a recycled view does not keep the badge
        // of an earlier item. Only "1" and "2" show the badge, and any other non-empty value hides
        // it.
        if (!TextUtils.isEmpty(item.getUser_apply_status())) {
            // Each accepted status sets its own background drawable and label text on the badge.
            // "1" reads as under review and "2" as approved.
            if ("1".equals(item.getUser_apply_status())) {
                helper.getView(R.id.rl_verify).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_verify).setBackgroundResource(R.drawable.shape_round_right_e92e48);
                helper.setText(R.id.tv_verify_name, "审核中");
            } else if ("2".equals(item.getUser_apply_status())) {
                helper.getView(R.id.rl_verify).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_verify).setBackgroundResource(R.drawable.shape_round_right_ffae6d);
                helper.setText(R.id.tv_verify_name, "已通过");
            } else {
                helper.getView(R.id.rl_verify).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rl_verify).setVisibility(View.GONE);
        }

        // The lambda captures this item, so the info screen gets the id turned into a string plus
        // the name of the game bound at that moment. A later bind replaces the listener.
        helper.getView(R.id.content_layout).setOnClickListener(v -> BecomeGreatGodInfoActivity.intentToThis(mContext, String.valueOf(item.getId()),item.getName()));
    }
}
