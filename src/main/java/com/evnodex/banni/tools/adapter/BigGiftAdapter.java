/*
 * Binds one big-gift broadcast entry for a marquee view: the sender name, the chat room name, the
 * first recipient's amount and gift image, and all recipient names, then a flying animation. The
 * animation drawable is set fresh on each bind and started 1200 ms later through a Handler on the
 * binding thread.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomBigGift;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class BigGiftAdapter extends CommonAdapter<ChatRoomBigGift> {

    private Context context;

    public BigGiftAdapter(Context context, int layoutId, List<ChatRoomBigGift> mData) {
        super(context, layoutId, mData);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, ChatRoomBigGift chatRoomBigGift, int position) {
        TextView fromUserText = (TextView) holder.getView(R.id.adapter_room_fromname);
        TextView toUserText = (TextView) holder.getView(R.id.adapter_room_touser);
        TextView nameText = (TextView) holder.getView(R.id.adapter_room_name);
        ImageView iconImage = (ImageView) holder.getView(R.id.adapter_room_image);
        TextView numText = (TextView) holder.getView(R.id.adapter_room_num);
        ImageView frontImage = (ImageView) holder.getView(R.id.adapter_room_iv);
        fromUserText.setText(chatRoomBigGift.getFrom_user_name());
        nameText.setText(chatRoomBigGift.getChatroom_name());
        // With no recipients the count, gift image and recipient names are cleared.
        if (chatRoomBigGift.getTo_users().size() > 0) {
            // The amount and image come from the first recipient only, even when several are
            // listed.
            numText.setText("x" + chatRoomBigGift.getTo_users().get(0).getAmount());
            String url = chatRoomBigGift.getTo_users().get(0).getGift_img_url();
            Glide.with(context).load(url).into(iconImage);
            StringBuffer buffer = new StringBuffer();
            // Names are joined with commas and no trailing one: recipients A, B and C give A,B,C.
            for (int i = 0; i < chatRoomBigGift.getTo_users().size(); i++) {
                if (i == chatRoomBigGift.getTo_users().size() - 1) {
                    buffer.append(chatRoomBigGift.getTo_users().get(i).getNick_name());
                } else {
                    buffer.append(chatRoomBigGift.getTo_users().get(i).getNick_name() + ",");
                }
            }
            toUserText.setText(buffer.toString());
        } else {
            numText.setText("");
            iconImage.setImageDrawable(null);
            toUserText.setText("");
        }
        // Setting the resource again gives the view a fresh drawable, so each bind restarts the
        // animation from its first frame. chat_room_fly must inflate as an AnimationDrawable, or
        // the cast below throws ClassCastException.
        frontImage.setImageResource(R.drawable.chat_room_fly);

        AnimationDrawable drawable = (AnimationDrawable) frontImage.getDrawable();

        // Each bind posts its own start, and the Handler uses the looper of the thread calling
        // convert.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.start();
            }
        }, 1200);
    }
}
