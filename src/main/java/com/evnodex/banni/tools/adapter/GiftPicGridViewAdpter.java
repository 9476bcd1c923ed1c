/*
 * Shows one page of a shared gift list in a grid. The adapter keeps the whole list together with a
 * page index and a page size. getCount, getItem, getItemId and getView all map a grid position to
 * list index position + mIndex * mPargerSize. getView fills each cell with the gift's image, name
 * and coin value and reuses row views through a tagged ViewHolder.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomGiftDatas;

import java.util.List;

public class GiftPicGridViewAdpter extends BaseAdapter {

    private int mIndex;
    private int mPargerSize;
    private List<ChatRoomGiftDatas.RetBean> lists;
    private Context context;
    private String selcetedGiftId = "";


    public GiftPicGridViewAdpter(Context context,List<ChatRoomGiftDatas.RetBean> lists, int mIndex, int mPagerSize){
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPagerSize;
    }

    public void setSelcetedGiftId(String selcetedGiftId) {
        this.selcetedGiftId = selcetedGiftId;
    }

    @Override
    public int getCount() {
        // The last page holds the remainder and earlier pages are full. With 19 gifts and a page
        // size of 8, pages 0 and 1 count 8 each. Page 2 satisfies 19 <= 24 and counts 19 - 16 = 3.
        return lists.size() <= (mIndex + 1) * mPargerSize ? lists.size() - mIndex * mPargerSize : mPargerSize;
    }

    @Override
    public Object getItem(int position) {
        // The page-local position is offset to the global index; for example, page 2, position 1
        // with size 8 maps to index 17.
        return lists.get(position +  mIndex * mPargerSize );
    }

    @Override
    public long getItemId(int position) {
        // The global index is used as the id, so ids stay distinct across pages.
        return position + mIndex * mPargerSize;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The child views are looked up only when a cell is first inflated; reused cells take
        // their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.gift_gridview_item, null);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.name_tv = convertView.findViewById(R.id.name_tv);
            holder.money_tv = convertView.findViewById(R.id.money_tv);
            // 为view设置标签
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // Same page offset as getItem, so each cell shows the gift at its global index.
        int posi = position + mIndex * mPargerSize;
        holder.name_tv.setText(lists.get(posi).getName());
        holder.money_tv.setText( lists.get(posi).getB_value() + "");
        Glide.with(context).load(lists.get(posi).getImg()).into(holder.iv);
        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView iv;
        private TextView name_tv;
        private TextView money_tv;
    }

 }
