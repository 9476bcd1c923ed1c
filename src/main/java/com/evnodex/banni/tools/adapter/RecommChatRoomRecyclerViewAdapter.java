/*
 * Binds each recommended chat room record to a list row. The logo loads through Glide into the
 * avatar view, and the name and type label are set as text. The label's text color and outline
 * follow the room's type. The count shown is built from the two affiliation counts.
 */
package com.evnodex.banni.tools.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageIndexDatas;

import java.util.List;

public class RecommChatRoomRecyclerViewAdapter extends BaseQuickAdapter<PageIndexDatas.RetBean.ChatroomsBean.DataBean, BaseViewHolder> {
    public RecommChatRoomRecyclerViewAdapter(int layoutResId, @Nullable List<PageIndexDatas.RetBean.ChatroomsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PageIndexDatas.RetBean.ChatroomsBean.DataBean item) {

        Glide.with(mContext).load(item.getLogo()).into((ImageView)helper.getView(R.id.avatar));

        helper.setText(R.id.list_textview, item.getName());
        TextView chatroomTypeTv = (TextView)helper.getView(R.id.chatroom_type_str);
        // mutate() gives this row's background drawable its own state, so the stroke set below
        // does not change the drawable shared by other rows inflated from the same layout.
        GradientDrawable bd = (GradientDrawable) chatroomTypeTv.getBackground().mutate();
        // Type 0 gets one color for both the text and a 1-pixel stroke, and any other type value
        // gets the second color.
        if (item.getType() == 0) {
            helper.setTextColor(R.id.chatroom_type_str, Color.parseColor("#FFFF71A0"));
            bd.setStroke(1,Color.parseColor("#FFFF71A0"));
        } else {
            helper.setTextColor(R.id.chatroom_type_str, Color.parseColor("#FF9CF5FF"));
            bd.setStroke(1,Color.parseColor("#FF9CF5FF"));
        }
        helper.setText(R.id.chatroom_type_str, item.getType_str());

        // When both getters return numbers, they are added before the empty string is appended, so
        // counts 3 and 5 show "8", not "35".
        helper.setText(R.id.show_affiliations_count, item.getOp_affiliations_count() + item.getAffiliations_count() + "");
    }
}
