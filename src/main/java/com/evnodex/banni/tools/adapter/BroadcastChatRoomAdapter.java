/*
 * Binds live-room broadcast chat messages into rows with an avatar, a level badge, a nickname and
 * the message text. Everything except the text body is read from the message's ext map. Tapping a
 * row opens PlayUserDetailsActivity for the sender, flagged by whether the sender is the current
 * user. Any failure while binding is caught and printed, not rethrown.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播间广播消息极速适配器(环信)
 */
public class BroadcastChatRoomAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    /**
     * ext, avatarFrameStr and expLevelStr are overwritten on each bind, so they hold only the most
     * recently bound row's values.
     */
    private Map<String, Object> ext;
    private String avatarFrameStr;
    private String expLevelStr;
    /**
     * Compared with the message sender on tap; an empty value makes taps do nothing.
     */
    private String myUserId;


    /**
     * The null list leaves the adapter empty until messages are given to it.
     */
    public BroadcastChatRoomAdapter(String myUserId) {
        super(R.layout.app_recycle_item_broadcast_chat_room, null);
        this.myUserId = myUserId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EMMessage item) {
        try {
            // A missing exp_level, a non-string value, bad exp_level JSON or a non-text body throws,
            // and the catch below then leaves the row partly bound.
            EMTextMessageBody txtBody = ((EMTextMessageBody) item.getBody());
            ext = item.ext();

            Log.d(TAG, "convert: " + ext.toString());

            String userId = (String) ext.get("user_id");
            String avatar = (String) ext.get("avatar");
            String nickName = (String) ext.get("nick_name");

            // Logs user_id, which may be absent.
            Log.d(TAG, "userId: " + ext.get("user_id"));
            Log.d(TAG, "exp_level: " + ext.get("exp_level"));


            // exp_level holds a JSON string whose name field becomes the level text and whose img
            // field becomes the level image, as in {"name": ..., "img": ...}. Both fields must be
            // strings, or the casts throw.
            expLevelStr = (String) ext.get("exp_level");
            JSONObject obj = new JSONObject(expLevelStr);
            String expLevelNam = (String) obj.get("name");
            String expLevelImg=(String) obj.get("img");



            avatarFrameStr = (String) ext.get("avatar_frame");
            // Parsed only as a check; a missing or malformed avatar_frame does not stop the bind,
            // and no value from it is used.
            try {
                JSONObject avatar_frame = new JSONObject(avatarFrameStr);
            } catch (Exception e) {
                Log.d(TAG, "avatar_frame: " + avatarFrameStr);
            }

            ((SuperTextView) helper.getView(R.id.stvAvatar)).setUrlImage(avatar);

            ((SuperTextView) helper.getView(R.id.stvLevel)).setUrlImage(expLevelImg);

            helper.setText(R.id.stvLevel, expLevelNam);
            helper.setText(R.id.tvUserName,  nickName);
            helper.setText(R.id.tvMessage, txtBody.getMessage());

            Log.e("TAG", "Item 数据 " + item.toString());

            // Set last, so if anything above throws, the row keeps the listener from its earlier
            // bind.
            helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A message without a sender, or an adapter without a known user id, opens
                    // nothing.
                    if (TextUtils.isEmpty(item.getFrom())) {
                        return;
                    }
                    if (TextUtils.isEmpty(myUserId)) {
                        return;
                    }
                    // IntentFrom is 0 when the sender is the current user and 1 otherwise; the
                    // userId passed is the sender in both cases.
                    if (item.getFrom().equals(myUserId)) {
                        Intent intent = new Intent(mContext, PlayUserDetailsActivity.class);
                        intent.putExtra("userId", item.getFrom());
                        intent.putExtra("IntentFrom", 0);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PlayUserDetailsActivity.class);
                        intent.putExtra("userId", item.getFrom());
                        intent.putExtra("IntentFrom", 1);
                        mContext.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            // Printing here keeps the list running when one message is malformed.
            e.printStackTrace();
        }

    }



}
