/*
 * Binds one row of a received-value ranking: a rank number from the row position, the Glide-loaded
 * avatar, a fixed label, the nickname, the received value and then the level badge via
 * MethodUtils.setThem.
 */
package com.evnodex.banni.tools.adapter.valueRanking;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PlayerFavourListDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

public class HomeFavRankingAdapter extends BaseQuickAdapter<PlayerFavourListDatas.RetBean.DataBean, BaseViewHolder> {


    public HomeFavRankingAdapter(int layoutResId, @Nullable List<PlayerFavourListDatas.RetBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerFavourListDatas.RetBean.DataBean item) {
        // The adapter position plus 4 gives the displayed rank, so position 2 shows 7.
        helper.setText(R.id.list_user_rank, (helper.getAdapterPosition() + 4) + "");

        Glide.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.list_user_avatar));

        helper.setText(R.id.list_user_tp, "魅力值");

        helper.setText(R.id.list_user_name, item.getNick_name());
        // Concatenating with an empty string turns the value into text whatever its type, and no
        // scaling is applied.
        helper.setText(R.id.list_user_value, item.getTotal_receive_c_value()+"");//TODO 转化为W

        // The item's exp_level must be non-null here, or this row fails to bind.
        int level = item.getExp_level().getLevel();
        TextView t = helper.getView(R.id.list_user_leve);
        MethodUtils.setThem(mContext, t, level);
    }
}
