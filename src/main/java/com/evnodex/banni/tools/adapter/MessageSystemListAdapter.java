/*
 * Binds each system message record to one list row: Glide loads the record's cover into the row
 * image, and the title, intro and creation time are written as text into three text views.
 */
package com.evnodex.banni.tools.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.message.SystemMessageDatas;

import java.util.List;

public class MessageSystemListAdapter extends BaseQuickAdapter<SystemMessageDatas.RetBean.DataBean, BaseViewHolder> {
    public MessageSystemListAdapter(int layoutResId, @Nullable List<SystemMessageDatas.RetBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessageDatas.RetBean.DataBean item) {
        Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.item_msg_img));
        helper.setText(R.id.item_msg_title,item.getTitle());
        helper.setText(R.id.item_msg_content,item.getIntro());
        // The creation time is shown exactly as the record holds it, with no formatting.
        helper.setText(R.id.item_msg_date,item.getCreated_at());
    }
}
