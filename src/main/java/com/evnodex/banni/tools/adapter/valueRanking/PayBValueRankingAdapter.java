/*
 * Binds each contribution ranking row: a rank from the row position, the avatar, the nickname, a
 * fixed label, the contribution value parsed and then formatted by MethodUtils.toW, and the level
 * badge.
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
import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

/**
 * 贡献值排行榜 Adapter
 */
public class PayBValueRankingAdapter extends BaseQuickAdapter<PagePayBValueRankingDatas.RetBean.DataBean, BaseViewHolder> {

    public PayBValueRankingAdapter(int layoutResId, @Nullable List<PagePayBValueRankingDatas.RetBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PagePayBValueRankingDatas.RetBean.DataBean item) {
        // The rank shown is the position plus 4, so the first row reads 4.
        helper.setText(R.id.list_user_rank, (helper.getAdapterPosition() + 4) + "");
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.list_user_avatar));
        helper.setText(R.id.list_user_name, item.getNick_name());
        helper.setText(R.id.list_user_tp,"贡献值");
        // The value arrives as a string and must hold a plain int; text such as "12.5", null, or a
        // number above Integer.MAX_VALUE makes parseInt throw NumberFormatException during
        // binding.
        helper.setText(R.id.list_user_value, MethodUtils.toW(Integer.parseInt(item.getTotal_pay_b_value())));
        //设置等级背景
        int level=item.getExp_level().getLevel();
        TextView t=helper.getView(R.id.list_user_leve);
        MethodUtils.setThem(mContext,t,level);

    }
}
