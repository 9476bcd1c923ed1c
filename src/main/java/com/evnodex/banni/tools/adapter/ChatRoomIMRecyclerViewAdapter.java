/*
 * Binds chat-room feed entries to one shared row layout. The entry's numeric type decides which
 * sub-layouts are visible and which text and images are filled. Rows are recycled, so each branch
 * resets the visibility of the views it uses. Avatars and gift images load through Glide with the
 * context given at construction. A tap on a row's content area hands that row's entry to the
 * listener from setForbiddenUserListener. Any exception while binding is caught and ignored, so
 * the row keeps whatever was set before the failure.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.IMInfoDatas;

import java.util.List;

public class ChatRoomIMRecyclerViewAdapter extends BaseQuickAdapter<IMInfoDatas, BaseViewHolder> {

    private Context context;
    /**
     * Called when a row's content area is tapped. It stays null until setForbiddenUserListener is
     * called, so a tap before then throws inside the click handler.
     */
    private ForbiddenUserListener forbiddenUserListener;

    public void setForbiddenUserListener(ForbiddenUserListener forbiddenUserListener) {
        this.forbiddenUserListener = forbiddenUserListener;
    }

    /**
     * The context is kept only for the Glide loads in convert.
     */
    public ChatRoomIMRecyclerViewAdapter(int layoutResId, List<IMInfoDatas> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IMInfoDatas item) {
        try {
            // The main avatar view is fetched before branching because types 0 and 2 both load
            // into it.
            ImageView imageView = helper.getView(R.id.head);
            // Type 0 shows avatar, level and a line joining nickname and message, for example
            // nickname Amy and message hi give "Amy : hi".
            if (item.getType() == 0) {
                helper.getView(R.id.box_user_from).setVisibility(View.GONE);
                helper.getView(R.id.box_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout).setVisibility(View.GONE);
                helper.getView(R.id.head_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.content_textview).setVisibility(View.VISIBLE);
                helper.setText(R.id.content_textview, item.getNickName() + " : " + item.getMessage());
                helper.setText(R.id.level_textview, item.getLevel());
                Glide.with(context).load(item.getImg()).into(imageView);
            } else if (item.getType() == 1) {
                helper.getView(R.id.box_user_from).setVisibility(View.GONE);
                helper.getView(R.id.box_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.user_sg).setVisibility(View.VISIBLE);
                helper.getView(R.id.gif_layout_b).setVisibility(View.VISIBLE);
                helper.getView(R.id.gif_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.head_layout).setVisibility(View.GONE);
                helper.getView(R.id.content_textview).setVisibility(View.GONE);
                helper.setText(R.id.user_from, item.getFromName());
                helper.setText(R.id.user_to, item.getToName());
                helper.setText(R.id.gif_amount, "x" +item.getAmount());
                Glide.with(context).load(item.getGifUrl()).into(((ImageView)helper.getView(R.id.user_gif)));
                helper.setText(R.id.gif_level_textview, item.getLevel());
                Glide.with(context).load(item.getImg()).into(((ImageView)helper.getView(R.id.gif_head)));

            } else if (item.getType() == 2) {
                helper.getView(R.id.box_user_from).setVisibility(View.GONE);
                helper.getView(R.id.box_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout).setVisibility(View.GONE);
                helper.getView(R.id.head_layout).setVisibility(View.VISIBLE);
                helper.setText(R.id.level_textview, item.getLevel());
                Glide.with(context).load(item.getImg()).into(imageView);
                helper.getView(R.id.content_textview).setVisibility(View.VISIBLE);
                helper.setText(R.id.content_textview, item.getMessage());
            } else if (item.getType() == 3) {
                helper.getView(R.id.gif_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout).setVisibility(View.GONE);
                helper.getView(R.id.box_user_from).setVisibility(View.VISIBLE);
                helper.getView(R.id.box_layout_b).setVisibility(View.VISIBLE);
                helper.getView(R.id.user_sg).setVisibility(View.GONE);
                helper.getView(R.id.head_layout).setVisibility(View.GONE);
                helper.getView(R.id.content_textview).setVisibility(View.GONE);
                helper.setText(R.id.box_user_fromtv, item.getFromName() + " 打开 " +item.getBoxName() + " 为");
                helper.setText(R.id.box_to_from, item.getToName() + "开出");
                Glide.with(context).load(item.getGifUrl()).into(((ImageView)helper.getView(R.id.box_user_gif)));
                helper.setText(R.id.box_level_textview, item.getLevel());
                Glide.with(context).load(item.getImg()).into(((ImageView)helper.getView(R.id.box_head)));
            } else if (item.getType() == 4) {
                helper.getView(R.id.box_user_from).setVisibility(View.GONE);
                helper.getView(R.id.box_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout_b).setVisibility(View.GONE);
                helper.getView(R.id.gif_layout).setVisibility(View.GONE);
                helper.getView(R.id.user_sg).setVisibility(View.GONE);
                helper.getView(R.id.head_layout).setVisibility(View.GONE);
                helper.getView(R.id.content_textview).setVisibility(View.VISIBLE);
                helper.setText(R.id.content_textview, item.getMessage());
            }

            ((RelativeLayout)helper.getView(R.id.content_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forbiddenUserListener.forbiddenUser(item);
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Receives the entry whose row was tapped.
     */
    public interface ForbiddenUserListener{
        void forbiddenUser(IMInfoDatas imInfoDatas);
    }
}
