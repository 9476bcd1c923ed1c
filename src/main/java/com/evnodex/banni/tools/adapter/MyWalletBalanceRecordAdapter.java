/*
 * Shows wallet balance records one row each: the remark as the title, a labeled time, the fee
 * amount, and a labeled order number that is hidden when the record has no trade number.
 */
package com.evnodex.banni.tools.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;

public class MyWalletBalanceRecordAdapter extends BaseQuickAdapter<MyWalletBalanceRecordBean.RetBean.DataBean, BaseViewHolder> {

    public MyWalletBalanceRecordAdapter() {
        // The row layout is fixed here and no list is passed in, so records are supplied later
        // through the base adapter.
        super(R.layout.app_recycle_item_my_wallet_balance_record, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyWalletBalanceRecordBean.RetBean.DataBean item) {
        // The order number row is hidden when there is no trade number and shown otherwise,
        // so a recycled row is reset for each record.
        if(TextUtils.isEmpty(item.getTrade_no())){
            helper.getView(R.id.tvOrderNum).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvOrderNum).setVisibility(View.VISIBLE);
        }
        // The fee is joined to a String so it is shown as text, and the order number text is set
        // even when its row is hidden.
        helper
                .setText(R.id.tvTitle,item.getRemark())
                .setText(R.id.tvDate,"时间: "+item.getCreated_at())
                .setText(R.id.tvAmount,item.getFee()+"")
                .setText(R.id.tvOrderNum,"单号: "+item.getTrade_no());
    }
}
