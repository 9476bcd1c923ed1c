/*
 * Shows the occupants of chat room mic positions as selectable avatars for a gift dialog. Each
 * cell shows a check mark when its item is selected, and shows either an icon for position 0 or
 * the position number. Tapping the avatar toggles the item's selected flag and check mark in
 * place, then calls the dialog's setStatue so the dialog can react to the change.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.widget.dialog.GiftDialog;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class GiftPitUserRecyclerViewAdapter extends BaseQuickAdapter<ChatRoomDatas.RetBean.ChatroomMikesBean, BaseViewHolder> {

    private Context context;
    /**
     * The same list is passed to the base adapter; getItemCount reads its size directly.
     */
    private List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesBeans;
    private GiftDialog dialog;

    public GiftPitUserRecyclerViewAdapter(int layoutResId, List<ChatRoomDatas.RetBean.ChatroomMikesBean> data, Context context, GiftDialog dialog) {
        super(layoutResId, data);
        this.context = context;
        this.chatroomMikesBeans = data;
        this.dialog = dialog;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatRoomDatas.RetBean.ChatroomMikesBean item) {
        CircleImageView head =  helper.getView(R.id.head);
        ImageView checked_is = helper.getView(R.id.checked_is);
        if (item.isSelected()){
            checked_is.setVisibility(View.VISIBLE);
        }else {
            checked_is.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getUser().getAvatar()).into(head);
        SuperTextView positin_tv = (SuperTextView) helper.getView(R.id.positin_tv);
        ImageView positin_iv = helper.getView(R.id.positin_iv);
        // Mic position 0 shows the image instead of a number; position 3, for example, shows the
        // text "3".
        if (item.getMike_pos() == 0){
            positin_iv.setVisibility(View.VISIBLE);
            positin_tv.setVisibility(View.GONE);
        }else {
            positin_iv.setVisibility(View.GONE);
            positin_tv.setVisibility(View.VISIBLE);
            positin_tv.setText(item.getMike_pos() + "");
        }
        // A new listener is set on every bind and captures this item and these views, so a
        // recycled cell always acts on its current item.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped directly on the data item and the check mark is changed in
                // place, without notifying the adapter.
                if (item.isSelected()){
                    item.setSelected(false);
                    checked_is.setVisibility(View.GONE);
                    dialog.setStatue();
                }else {
                    item.setSelected(true);
                    checked_is.setVisibility(View.VISIBLE);
                    // The border colour is set only when selecting; the deselect branch does not
                    // change it.
                    head.setBorderColor(R.color.bottom_tab_text_select);
                    dialog.setStatue();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the stored list, so a null list throws here.
        return chatroomMikesBeans.size();
    }
}
