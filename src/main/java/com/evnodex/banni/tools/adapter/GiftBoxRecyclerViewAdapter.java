/*
 * Renders chat-room box items as cells showing an image, a name and a sale value. Only the cell
 * whose adapter position equals the last value passed to setClickPosition gets the selected
 * background.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomBoxDatas;

import java.util.List;

public class GiftBoxRecyclerViewAdapter extends BaseQuickAdapter<ChatRoomBoxDatas.RetBean, BaseViewHolder> {

    private List<ChatRoomBoxDatas.RetBean> giftsBeans;
    private Context context;
    /**
     * An int field defaults to 0, so the first cell is highlighted until setClickPosition is
     * called.
     */
    private int clickGiftPicPositon;
    public GiftBoxRecyclerViewAdapter(int layoutResId, List<ChatRoomBoxDatas.RetBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.giftsBeans = data;
    }


    /**
     * Only stores the position; the caller has to notify the adapter so the old and new cells are
     * redrawn.
     */
    public void setClickPosition(int clickGiftPicPositon){
        this.clickGiftPicPositon = clickGiftPicPositon;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomBoxDatas.RetBean item) {
        Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.name_tv,item.getName());
        // Appending "" turns the sale value into a String for setText.
        helper.setText(R.id.money_tv,item.getSale_b_value() + "");
        RelativeLayout layout = helper.getView(R.id.item_layout);
        // Both backgrounds are set explicitly because the cell views are recycled between items.
        if (clickGiftPicPositon == helper.getAdapterPosition()){
            layout.setBackgroundResource(R.drawable.gift_pic_select_style);
        }else {
            layout.setBackgroundResource(R.drawable.gift_pic_no_select_style);
        }
    }
}
