/*
 * Lists favour-ranking rows with a 1-based rank, a nickname, a labelled favour total and a
 * circular avatar loaded by Glide.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class FavoriteRecyclerViewAdapter extends BaseQuickAdapter<FavoriteList.RetBean.DataBean, BaseViewHolder> {

    private Context context;

    public FavoriteRecyclerViewAdapter(Context context, int layoutResId, @Nullable List<FavoriteList.RetBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoriteList.RetBean.DataBean item) {
        // Evaluation runs left to right, so position 0 plus 1 gives 1 before + "" turns it into
        // "1". A position of -1, which means no position, would show "0".
        helper.setText(R.id.number, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.nickname_tv, item.getNick_name())
                .setText(R.id.favorite_tv, "宠爱值:"+item.getTotal_receive_c_value());

        CircleImageView circleImageView = helper.getView(R.id.head_im);
        Glide.with(context).load(item.getAvatar()).into(circleImageView);
    }
}
