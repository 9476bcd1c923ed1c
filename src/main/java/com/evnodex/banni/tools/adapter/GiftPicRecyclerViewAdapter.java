/*
 * Lists gifts with a name, a coin value and a highlight on the adapter position last passed to
 * setClickPosition. Each image is loaded from a local cache file when that file exists, and
 * otherwise from the gift's image URL.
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
import com.evnodex.banni.entity.activity_chat_room.ChatRoomGiftDatas;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.util.List;

public class GiftPicRecyclerViewAdapter extends BaseQuickAdapter<ChatRoomGiftDatas.RetBean, BaseViewHolder> {

    private List<ChatRoomGiftDatas.RetBean> giftsBeans;
    private Context context;
    /**
     * Defaults to 0, so the first cell is highlighted until setClickPosition is called.
     */
    private int clickGiftPicPositon;
    public GiftPicRecyclerViewAdapter(int layoutResId, List<ChatRoomGiftDatas.RetBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.giftsBeans = data;
    }


    /**
     * Only stores the position; the caller must notify the adapter for the highlight to move.
     */
    public void setClickPosition(int clickGiftPicPositon){
        this.clickGiftPicPositon = clickGiftPicPositon;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomGiftDatas.RetBean item) {
        // 加载本地图片
        String img_file_name = item.getImg_file_name();
        // The path is built from the external cache directory, "/bncache/", the gift's file name
        // and ".png". A file name of "rose" becomes <cacheDir>/bncache/rose.png.
        String path = UZUtility.getExternalCacheDir() + "/bncache/" + img_file_name + ".png";
        File catchFile = new File(path);
        // The cached file takes precedence, and the network URL is used only when the file is
        // absent.
        if(catchFile.exists())
        {
            Glide.with(context).load(catchFile).into((ImageView) helper.getView(R.id.iv));
        }
        else
        {
            Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        }



        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.money_tv,item.getB_value() + "");
        RelativeLayout layout = helper.getView(R.id.item_layout);
        // Both backgrounds are set explicitly because the cell views are recycled.
        if (clickGiftPicPositon == helper.getAdapterPosition()){
            layout.setBackgroundResource(R.drawable.gift_pic_select_style);
        }else {
            layout.setBackgroundResource(R.drawable.gift_pic_no_select_style);
        }
    }
}
