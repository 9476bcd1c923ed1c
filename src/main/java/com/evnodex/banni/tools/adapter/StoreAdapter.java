/*
 * Renders dress-up store products as rows with name, image, sale price and a period label. Taps on
 * a row's buy button go to the single OnBuyListener set by the caller. The listener receives that
 * product's id, name, image, price, give time and time-type string.
 */
package com.evnodex.banni.tools.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.mine.dressupmall.bean.StoreDatas;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreDatas.RetBean.DressProductsBean.DataBean, BaseViewHolder> {
    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    /**
     * Read only when a buy button is clicked, so it has to be set through setOnBuyListener before
     * the user can tap buy.
     */
    private OnBuyListener onBuyListener;

    public interface OnBuyListener {
        void onBuyListener(String datasId, String name, String img, String money, int time, String formatTime);
    }

    public StoreAdapter(int layoutResId, @Nullable List<StoreDatas.RetBean.DressProductsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreDatas.RetBean.DressProductsBean.DataBean item) {

        helper.setText(R.id.item_store_name, item.getName());
        MethodUtils.setImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.item_store_iv));

        helper.setText(R.id.item_store_price, item.getSale_price() + "");
        // The period label is " / " followed directly by the give time and the type string, so 30
        // with "days" shows " / 30days".
        helper.setText(R.id.tv_time, " / " + item.getGive_time() + item.getTime_type_str());

        // A new click listener is attached on each bind, replacing the one from the row's previous
        // item, so a recycled row reports the item it currently shows.
        helper.getView(R.id.item_store_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and price are turned into strings by appending "", while give time is passed
                // as an int.
                onBuyListener.onBuyListener(item.getId() + "", item.getName(), item.getImg(), item.getSale_price() + "", item.getGive_time(),item.getTime_type_str());
            }
        });
    }
}
