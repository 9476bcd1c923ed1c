/*
 * Binds recharge card rows, showing each card's sale price and its value with a dollar prefix, and
 * highlights one selected row. The selected index is kept in position, changed through
 * setClickPosition and compared with each row's adapter position in convert.
 */
package com.evnodex.banni.tools;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.RechargeCard;

import java.util.List;

/**
 * 充值界面充值卡列表的Adapter
 */

public class RechargeCardRecyclerViewAdapter extends BaseQuickAdapter<RechargeCard.RetBean, BaseViewHolder> {
    private Context context;
    private List list;
    /**
     * Index of the highlighted row. It starts at 0, so the first card is highlighted until another
     * index is set.
     */
    private int position;
    public RechargeCardRecyclerViewAdapter(int layoutResId, List<RechargeCard.RetBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeCard.RetBean item) {
        helper.setText(R.id.sale_price, item.getSale_price());
        helper.setText(R.id.b_value, "$" + item.getB_value());
        RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        TextView rechargeMoney = helper.getView(R.id.b_value);
        TextView purchaseMoney = helper.getView(R.id.sale_price);
        // Both branches set the background and both text colours, so a recycled row never keeps an
        // old highlight: the selected row gets pink with the select colour, the others get white
        // with black and item colours.
        if (helper.getAdapterPosition() == position) {
            contentLayout.setBackgroundResource(R.drawable.layout_round_pink_style);
            rechargeMoney.setTextColor(ContextCompat.getColor(mContext, R.color.bottom_tab_text_select));
            purchaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.bottom_tab_text_select));
        } else {
            contentLayout.setBackgroundResource(R.drawable.layout_round_white_style);
            rechargeMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            purchaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.item_view_selected_color));
        }
    }

    /**
     * Only stores the index. The new highlight appears once rows are rebound, for example after a
     * notify call on the adapter.
     */
    public void setClickPosition(int position) {
        this.position = position;
    }
}
