/*
 * Binds each row of the received-value ranking in the same steps as the contribution ranking rows,
 * differing only in the label and in reading getTotal_receive_c_value for the figure.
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
import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

/**
 * 魅力值排行榜 Adapter
 */
public class ReceiveCValueRankingAdapter extends BaseQuickAdapter<PageReceiveCValueRankingDatas.RetBean.DataBean, BaseViewHolder> {

    public ReceiveCValueRankingAdapter(int layoutResId, @Nullable List<PageReceiveCValueRankingDatas.RetBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PageReceiveCValueRankingDatas.RetBean.DataBean item) {
        //从第4名开始显示
        helper.setText(R.id.list_user_rank, (helper.getAdapterPosition() + 4) + "");
        // mContext is the context that BaseQuickAdapter holds, and Glide loads the avatar straight
        // into this row's ImageView.
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.list_user_avatar));
        helper.setText(R.id.list_user_name, item.getNick_name());
        //显示魅力值而不是贡献值
        helper.setText(R.id.list_user_tp,"魅力值");
        // parseInt needs the string to hold a whole number within int range, or the bind throws
        // NumberFormatException.
        helper.setText(R.id.list_user_value, MethodUtils.toW(Integer.parseInt(item.getTotal_receive_c_value())));

        //设置等级背景
        int level=item.getExp_level().getLevel();
        // The level read above requires getExp_level() to be non-null; this TextView and that
        // level are then passed to MethodUtils.setThem.
        TextView t=helper.getView(R.id.list_user_leve);

        MethodUtils.setThem(mContext,t,level);
    }
}
