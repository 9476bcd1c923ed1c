/*
 * Lists muted users with a 1-based rank, nickname, mute time and avatar. A tap on a row's lift
 * button sends that user's id, as a string, to the listener.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ForbiddenWordsList;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class ForbiddenWordsRecyclerViewAdapter extends BaseQuickAdapter<ForbiddenWordsList.RetBean, BaseViewHolder> {

    private Context context;

    public void setOnClickLiftABanListener(OnClickLiftABanListener onClickLiftABanListener) {
        this.onClickLiftABanListener = onClickLiftABanListener;
    }

    /**
     * Public and also assigned through the setter. It stays null until one of them sets it, and a
     * tap before then throws.
     */
    public OnClickLiftABanListener onClickLiftABanListener;

    public ForbiddenWordsRecyclerViewAdapter(Context context, int layoutResId, List<ForbiddenWordsList.RetBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForbiddenWordsList.RetBean item) {
        // The rank is the adapter position plus one, computed before the string concatenation, so
        // position 0 shows "1".
        helper.setText(R.id.number, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.nickname_tv, item.getUser().getNick_name());
        helper.setText(R.id.time_tv, "禁言时间:" + item.getCreated_at());
        CircleImageView circleImageView = helper.getView(R.id.head_im);
        Glide.with(context).load(item.getUser().getAvatar()).into(circleImageView);

        helper.getView(R.id.jiejin_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id becomes a string through + "", for example 42 becomes "42".
                onClickLiftABanListener.onClickLiftABan(item.getUser().getId() + "");
            }
        });
    }

    /**
     * Receives the id of the user whose lift button was tapped.
     */
    public interface OnClickLiftABanListener {
        void onClickLiftABan(String id);
    }
}
