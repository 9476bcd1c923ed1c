/*
 * Binds one contributor ranking row per item: a rank number taken from the row position, the
 * avatar loaded with Glide, the nickname, a fixed label, the contribution value and a level badge
 * passed to MethodUtils.setThem. BaseQuickAdapter owns the list and calls convert for each row it
 * shows.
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
import com.evnodex.banni.entity.page.PlayerContrbuteListDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

public class HomeConRankingAdapter extends BaseQuickAdapter<PlayerContrbuteListDatas.RetBean.DataBean, BaseViewHolder> {


    public HomeConRankingAdapter(int layoutResId, @Nullable List<PlayerContrbuteListDatas.RetBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerContrbuteListDatas.RetBean.DataBean item) {
        // The rank is the adapter position plus 4, so position 0 shows 4 and position 6 shows 10.
        helper.setText(R.id.list_user_rank, (helper.getAdapterPosition() + 4) + "");
        Glide.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.list_user_avatar));
        helper.setText(R.id.list_user_name, item.getNick_name());
        helper.setText(R.id.list_user_tp, "贡献值");
        // The string from getTotal_pay_b_value is shown as it arrives, with no MethodUtils.toW
        // formatting.
        helper.setText(R.id.list_user_value, item.getTotal_pay_b_value());//TODO 这里居然不转化

        // This assumes every item has an exp_level object, since getLevel is called on it
        // directly.
        int level = item.getExp_level().getLevel();
        TextView t = helper.getView(R.id.list_user_leve);
        MethodUtils.setThem(mContext, t, level);
    }
}
