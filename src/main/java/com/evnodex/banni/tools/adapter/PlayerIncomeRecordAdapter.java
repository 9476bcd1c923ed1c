/*
 * Shows income records: each row gets the sender's nick name, the record's creation date
 * reformatted to a year-month-day pattern, and the b value as text.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;

public class PlayerIncomeRecordAdapter extends BaseQuickAdapter<PlayerIncomeRecordBean.RetBean.DataBean, BaseViewHolder> {
    public PlayerIncomeRecordAdapter() {
        // Passing null data leaves BaseQuickAdapter with an empty list, so records must be
        // supplied later through its data methods.
        super(R.layout.app_recycle_item_my_wallet_balance_record, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlayerIncomeRecordBean.RetBean.DataBean item) {
        // created_at is parsed by TimeUtils with its default pattern, so it must match that
        // pattern to format correctly.
        holder.setText(R.id.tvTitle, item.getFrom_user().getNick_name())
                .setText(R.id.tvDate, TimeUtils.date2String(TimeUtils.string2Date(item.getCreated_at()), "yyyy年MM月dd"))
                .setText(R.id.tvAmount, String.valueOf(item.getUser_b_value()));
    }
}
