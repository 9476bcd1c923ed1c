/*
 * Lists chatroom users with a 1-based row number, nickname, avatar and creation time. A tap on a
 * row's jiejin_tv button sends that row's user id, as a string, to the OnClickLiftABanListener.
 * The listener must be set before any row is tapped, since it is called without a check.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.AdminListDatas;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class LiveAdminListAdapter extends BaseQuickAdapter<AdminListDatas.RetBean.DataBean,BaseViewHolder>{


    private Context context;
    public void setOnClickLiftABanListener(OnClickLiftABanListener onClickLiftABanListener) {
        this.onClickLiftABanListener = onClickLiftABanListener;
    }

    public OnClickLiftABanListener onClickLiftABanListener;

    public LiveAdminListAdapter(Context context, int layoutResId, List<AdminListDatas.RetBean.DataBean> data) {
        super(layoutResId,  data);
        this.context = context;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdminListDatas.RetBean.DataBean item) {
        // getAdapterPosition is zero-based, so the first row shows 1. Appending an empty string
        // keeps setText on its text overload.
        helper.setText(R.id.number,(helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.nickname_tv, item.getUser().getNick_name());
        helper.setText(R.id.time_tv,"禁言时间:"+item.getCreated_at());
        CircleImageView circleImageView = helper.getView(R.id.head_im);
        // Glide uses the context passed to the constructor, which must stay valid for as long as
        // rows are being bound.
        Glide.with(context).load(item.getUser().getAvatar()).into(circleImageView);

        // 解除禁言
        helper.getView(R.id.jiejin_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is converted to a string here, and the listener receives no other row
                // data.
                onClickLiftABanListener.onClickLiftABan(item.getUser().getId()+"");
            }
        });
    }
    /**
     *  解除禁言监听
     */
    public interface OnClickLiftABanListener {
        void onClickLiftABan(String userId);
    }



}
