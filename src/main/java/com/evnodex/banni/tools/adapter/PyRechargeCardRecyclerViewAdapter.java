/*
 * Lists recharge cards: each row shows the sale price with a "¥ " prefix, the b value and the card
 * image, and the row at the stored position gets the selected background. position starts at 0, so
 * the first row is selected until setClickPosition changes it.
 */
package com.evnodex.banni.tools.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.RechargeCard;

import java.util.List;

public class PyRechargeCardRecyclerViewAdapter extends BaseQuickAdapter<RechargeCard.RetBean, BaseViewHolder> {
    private Context context;
    private List<RechargeCard.RetBean> list;
    private int position = 0;

    public PyRechargeCardRecyclerViewAdapter(int layoutResId, @Nullable List<RechargeCard.RetBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeCard.RetBean item) {
        helper.setText(R.id.sale_price, "¥ " + item.getSale_price());
        helper.setText(R.id.b_value, "" + item.getB_value());
        // The gold coin icon is shown while loading, when loading fails and when the image URL is
        // null.
        Glide.with(context).load(item.getImg())
                .error(R.mipmap.ic_gold_coin)
                .placeholder(R.mipmap.ic_gold_coin)
                .fallback(R.mipmap.ic_gold_coin)
                .into((ImageView) helper.getView(R.id.jb_image));
        RelativeLayout layout = helper.getView(R.id.content_layout);
        TextView textCount = helper.getView(R.id.b_value);
        TextView textPrice = helper.getView(R.id.sale_price);
        // Only the row whose adapter position equals the stored position gets the selected
        // background; all others get the unselected one.
        if (helper.getAdapterPosition() == position) {
            layout.setBackgroundResource(R.drawable.item_py_card_true);
        } else {
            layout.setBackgroundResource(R.drawable.item_py_card_false);

        }
    }

    /**
     * Only stores the index; rows repaint their backgrounds when the caller triggers a rebind.
     */
    public void setClickPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
