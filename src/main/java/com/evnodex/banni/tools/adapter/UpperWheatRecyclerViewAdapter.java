/*
 * Lists the queued entries for upper wheat in a chat room, each with its queue number, nick name,
 * avatar, and accept and refuse buttons. The presenter string given at construction decides
 * whether the buttons appear: "user" hides them and any other value shows them. Tapping accept or
 * refuse calls the UpperWheatStateListener with true or false, the entry's id and the user id,
 * both as strings.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class UpperWheatRecyclerViewAdapter extends BaseQuickAdapter<UpperWheatList.RetBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * Compared on every bind with "user".equals, so a null presenter does not throw and counts as
     * not "user".
     */
    private String presenter;

    public void setUpperWheatStateListener(UpperWheatStateListener upperWheatStateListener) {
        this.upperWheatStateListener = upperWheatStateListener;
    }

    private UpperWheatStateListener upperWheatStateListener;
    public UpperWheatRecyclerViewAdapter(String presenter, Context context, int layoutResId, @Nullable List<UpperWheatList.RetBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,UpperWheatList.RetBean.DataBean item) {
        SuperTextView superTextViewUpper  = helper.getView(R.id.upper_wheat_tv);
        SuperTextView superTextViewRefuse  = helper.getView(R.id.refuse_tv);
        if ("user".equals(presenter)){
            superTextViewUpper.setVisibility(View.GONE);
            superTextViewRefuse.setVisibility(View.GONE);
        }else {
            superTextViewUpper.setVisibility(View.VISIBLE);
            superTextViewRefuse.setVisibility(View.VISIBLE);
        }
        // The number is one-based, so the row at adapter position 0 shows "1".
        helper.setText(R.id.number_tv, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.nickname_tv, item.getUser().getNick_name());
        CircleImageView avatar = helper.getView(R.id.head_im);
        // Loads with the Context passed to the constructor rather than the base adapter's own
        // context.
        Glide.with(context).load(item.getUser().getAvatar()).into(avatar);

        // The listener field is read at click time, so setUpperWheatStateListener has to be called
        // before the buttons are tapped.
        superTextViewUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upperWheatStateListener.getUpperWheatState(true,item.getId()+"",item.getUser_id()+"");
            }
        });

        superTextViewRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upperWheatStateListener.getUpperWheatState(false,item.getId()+"",item.getUser_id()+"");
            }
        });
    }


    public interface UpperWheatStateListener{
        /**
         * state is true from the accept button and false from the refuse button.
         */
        void getUpperWheatState(boolean state,String idOrId,String userId);
    }
}
