/*
 * Lists past settlement requests, one row each, with the withdrawal time and the settlement amount
 * followed by a currency suffix.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_my.PlayerSettleApplyBean;

import java.util.Locale;

public class HistorySettlementAdapter extends BaseQuickAdapter<PlayerSettleApplyBean.RetBean.DataBean, BaseViewHolder> {

    public HistorySettlementAdapter() {
        // Passing null starts the adapter with no rows until data is supplied.
        super(R.layout.app_recycle_item_history_settlement, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerSettleApplyBean.RetBean.DataBean item) {
        helper.setText(R.id.tvSettleDate, item.getWithdraw_at())
                .setText(R.id.tvSettleAmount, String.format(Locale.getDefault(), "%s元", item.getSettle_fee()));
    }
}
