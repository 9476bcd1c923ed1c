/*
 * Lists a player's game skills, one row per game, with the game icon, name, level tag, order count
 * and per-round price. The order button is registered so its taps reach the adapter's child click
 * listener.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsDatas;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;
import java.util.Locale;

public class GodSkillAdapter extends BaseQuickAdapter<PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean, BaseViewHolder> {

    public GodSkillAdapter(@Nullable List<PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean> data) {
        super(R.layout.app_recycle_item_play_user_details_god_skills, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean item) {
        CircleImageView circleImageView = helper.getView(R.id.civGameIcon);
        // mContext is the context kept by the base adapter; Glide loads the game image URL into
        // the round icon view.
        Glide.with(mContext).load(item.getGame().getImg()).into(circleImageView);
        helper.setText(R.id.tvGameName, item.getGame().getName())
                .setText(R.id.stvPlayerLevelTag, item.getGame_player_level().getName())
                .setText(R.id.tvOrderNum, String.format(Locale.getDefault(),"接单数: %s", item.getOrder_num()))
                .setText(R.id.tvPrice, String.format(Locale.getDefault(),"%s币/局", (int)item.getB_value()))

                .addOnClickListener(R.id.btnOrder);
    }

}
