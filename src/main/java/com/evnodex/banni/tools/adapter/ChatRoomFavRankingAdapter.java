/*
 * Binds the charm ranking rows of the live room dialog with the same view ids as the contribution
 * ranking: the rank, avatar, nickname, a fixed charm-value label, the total received value and a
 * level badge.
 */
package com.evnodex.banni.tools.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.ChatroomFavourListDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

/**
 * desc: 在直播间的弹窗，魅力榜的RecycleView
 */

public class ChatRoomFavRankingAdapter extends BaseQuickAdapter<ChatroomFavourListDatas.RetBean.DataBean, BaseViewHolder> {
    public ChatRoomFavRankingAdapter(int layoutResId, @Nullable List<ChatroomFavourListDatas.RetBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatroomFavourListDatas.RetBean.DataBean item) {
        // Ranks start at 4 here as well, so position 0 shows 4.
        helper.setText(R.id.list_user_rank,"" + (helper.getAdapterPosition() + 4));
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.list_user_avatar));
        helper.setText(R.id.list_user_name, item.getNick_name());


        helper.setText(R.id.list_user_tp,"魅力值");
        // total_receive_c_value must parse as an int, so an empty or non-numeric string throws
        // NumberFormatException.
        helper.setText(R.id.list_user_value, MethodUtils.toW(Integer.parseInt(item.getTotal_receive_c_value())));

        // getExp_level() must be non-null; its level number is handed to MethodUtils.setThem to
        // style the badge.
        int level =  item.getExp_level().getLevel();
        TextView levelText = helper.getView(R.id.list_user_leve);
        MethodUtils.setThem(mContext, levelText, level);

    }
}
