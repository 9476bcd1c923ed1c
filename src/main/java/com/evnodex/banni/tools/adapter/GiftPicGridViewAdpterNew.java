/*
 * Grid adapter for one page of gifts. At construction it copies at most eight entries, starting at
 * index mIndex * 8, into its own list, so later changes to the source list do not reach it.
 * Positions are therefore local to the page. getView reuses cells through a tagged ViewHolder,
 * gives the first cell the selected background, and fills each cell's image, name and coin value.
 */
package com.evnodex.banni.tools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomGiftDatas;

import java.util.ArrayList;
import java.util.List;

/*
* 只保存第 mIndex 页的礼物数据, 每页最多 8 个
* */
public class GiftPicGridViewAdpterNew extends BaseAdapter {

    private List<ChatRoomGiftDatas.RetBean> lists = new ArrayList<ChatRoomGiftDatas.RetBean>();

    public GiftPicGridViewAdpterNew(List<ChatRoomGiftDatas.RetBean> lists, int mIndex){

        // For page 1 of 11 gifts, i takes the values 8, 9 and 10 and the loop breaks at 11,
        // copying 3 items. A page past the end of the list copies nothing and has a count of 0.
        for (int i = mIndex * 8; i < mIndex * 8 + 8;i++){
            if (i < lists.size() && i < (mIndex + 1) * 8){
                this.lists.add(lists.get(i));
            }else {
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and false gives the cell the grid's layout params without
            // attaching it; the GridView attaches the view itself.
            convertView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_gridview_item,parent,false);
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

        // Only position 0 gets the selected background. Every other cell is reset explicitly
        // because cells are recycled.
        if (position == 0){
            holder.itemLayout.setBackgroundResource(R.drawable.gift_pic_select_style);
        }else {
            holder.itemLayout.setBackgroundResource(R.drawable.gift_pic_no_select_style);
        }

        ChatRoomGiftDatas.RetBean retBean = lists.get(position);
        // A null entry skips filling, so the cell keeps whatever a recycled view showed before.
        if (retBean != null){
            Glide.with(parent.getContext()).load(lists.get(position).getImg()).into(holder.iv);
            holder.name_tv.setText(lists.get(position).getName());
            holder.money_tv.setText( lists.get(position).getB_value() + "");
        }

        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView iv;
        private TextView name_tv;
        private TextView money_tv;
    }

 }
