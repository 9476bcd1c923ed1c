/*
 * Binds Hyphenate chat messages to rows that show either the user's own bubble on the right or
 * someone else's bubble on the left, chosen by message direction. When the message ext map's
 * "type" equals "ext_message_gameOrder", the text goes to a timestamped content area instead, and
 * the bubble is made invisible but keeps its space. Own messages take name and avatar from the
 * LoginDatas given at construction. Incoming messages read the nick_name and avatar string
 * attributes of the message. Any failure while binding is logged, and both sides and the message
 * area are hidden.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 聊天室 消息适配器
 */
public class ChatTextRoomAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    private Context context;
    private LoginDatas user;
    private EMMessage.Type type;
    /**
     * Holds the ext map of the message bound most recently. It is overwritten on each convert
     * call.
     */
    private Map<String, Object> ext;

    public ChatTextRoomAdapter(int layoutResId, List<EMMessage> data, Context context, LoginDatas user) {
        super(layoutResId, data);
        this.context = context;
        this.user = user;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EMMessage item) {
        try {
            // The cast assumes text bodies. Any other body type throws and the row is left
            // hidden.
            EMTextMessageBody body = (EMTextMessageBody) item.getBody();
            ext = item.ext();
            // String.valueOf turns a missing key into the text "null", not a null reference. So
            // value is never null here, and a missing type falls into the plain bubble branch.
            String value = String.valueOf(ext.get("type"));
            Log.d(TAG, value);
            // SEND messages use the right-hand views and the logged-in user's profile.
            if (item.direct() == EMMessage.Direct.SEND) {
                if (value != null && value.equals("ext_message_gameOrder")) {
                    helper.setText(R.id.msg_content, body.getMessage());
                    // The message time is in epoch milliseconds and is wrapped in a Date for
                    // Hyphenate's timestamp formatter.
                    helper.setText(R.id.msg_time, DateUtils.getTimestampString(new Date(item.getMsgTime())));
                    helper.getView(R.id.msg_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.msg_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_left).setVisibility(View.GONE);
                    helper.setText(R.id.item_chattextroom_right_name, user.getRet().getNick_name());
                    CircleImageView circleImageView = helper.getView(R.id.item_chattextroom_right_head);
                    Glide.with(context).load(user.getRet().getAvatar()).into(circleImageView);
                    // INVISIBLE rather than GONE hides the bubble text but keeps its space in the
                    // layout.
                    helper.getView(R.id.item_chattextroom_right_content).setVisibility(View.INVISIBLE);
                } else {
                    // Every view is set again here because the recycled row may last have shown
                    // the game-order branch.
                    helper.getView(R.id.item_chattextroom_right_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_left).setVisibility(View.GONE);
                    helper.getView(R.id.msg_time).setVisibility(View.GONE);
                    helper.getView(R.id.msg_content).setVisibility(View.GONE);
                    helper.setText(R.id.item_chattextroom_right_name, user.getRet().getNick_name());
                    helper.setText(R.id.item_chattextroom_right_content, body.getMessage());
                    CircleImageView circleImageView = helper.getView(R.id.item_chattextroom_right_head);
                    Glide.with(context).load(user.getRet().getAvatar()).into(circleImageView);
                }
            } else {
                // Received messages mirror the sent branches on the left-hand views.
                if (value != null && value.equals("ext_message_gameOrder")) {
                    helper.setText(R.id.msg_content, body.getMessage());
                    helper.setText(R.id.msg_time, DateUtils.getTimestampString(new Date(item.getMsgTime())));
                    helper.getView(R.id.msg_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.msg_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_right).setVisibility(View.GONE);
                    helper.getView(R.id.item_chattextroom_left).setVisibility(View.VISIBLE);
                    // An absent attribute yields the "" default, so the name shows empty.
                    helper.setText(R.id.item_chattextroom_left_name, item.getStringAttribute("nick_name", ""));
                    CircleImageView circleImageView = helper.getView(R.id.item_chattextroom_left_head);
                    Glide.with(context).load(item.getStringAttribute("avatar", "")).into(circleImageView);
                    helper.getView(R.id.item_chattextroom_left_content).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.item_chattextroom_left_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_chattextroom_right).setVisibility(View.GONE);
                    helper.getView(R.id.item_chattextroom_left).setVisibility(View.VISIBLE);
                    helper.getView(R.id.msg_time).setVisibility(View.GONE);
                    helper.getView(R.id.msg_content).setVisibility(View.GONE);
                    helper.setText(R.id.item_chattextroom_left_name, item.getStringAttribute("nick_name", ""));
                    helper.setText(R.id.item_chattextroom_left_content, body.getMessage());
                    CircleImageView circleImageView = helper.getView(R.id.item_chattextroom_left_head);
                    Glide.with(context).load(item.getStringAttribute("avatar", "")).into(circleImageView);
                }
            }
        } catch (Exception e) {
            // Hiding both sides and the message area turns a row that could not be bound into a
            // blank row instead of stale content.
            Log.e(TAG, "convert failed", e);
            helper.getView(R.id.item_chattextroom_right).setVisibility(View.GONE);
            helper.getView(R.id.item_chattextroom_left).setVisibility(View.GONE);
            helper.getView(R.id.msg_time).setVisibility(View.GONE);
            helper.getView(R.id.msg_content).setVisibility(View.GONE);
        }
    }
}
