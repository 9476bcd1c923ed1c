/*
 * Binds chat-room list rows: a logo through MethodUtils, a count summing two affiliation counts,
 * the room name and a type badge. The badge is filled and outlined amber for type 0 and red for
 * any other type. Its text is always white, and its label comes from type_str.
 */
package com.evnodex.banni.tools.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.chat.ChatDatas;
import com.evnodex.banni.utils.MethodUtils;

import java.util.List;

public class FrgChatAdapter extends BaseQuickAdapter<ChatDatas.RetBean.ChatroomsBean.DataBean, BaseViewHolder> {

    public FrgChatAdapter(int layoutResId, @Nullable List<ChatDatas.RetBean.ChatroomsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatDatas.RetBean.ChatroomsBean.DataBean item) {
        MethodUtils.setImage(mContext, item.getLogo(), (ImageView) helper.getView(R.id.item_chat_iv));
        // The parentheses add the counts before concatenation, so 2 and 10 show "12". Without
        // them, "" + 2 + 10 would show "210".
        helper.setText(R.id.item_chat_fire, "" + (item.getOp_affiliations_count() + item.getAffiliations_count()));
        helper.setText(R.id.item_chat_name, item.getName());
        TextView textView = helper.getView(R.id.item_chat_type);
        // The cast requires the badge's background to be a GradientDrawable. It is mutated first,
        // so its colours do not spread to other rows sharing the same drawable state.
        GradientDrawable background = (GradientDrawable) textView.getBackground().mutate();
        // Both branches set white text and a 2-pixel stroke in the same colour as the fill. Only
        // the colour differs by type.
        if (item.getType() == 0) {
            helper.setTextColor(R.id.item_chat_type, Color.parseColor("#FFFFFF"));
            background.setStroke(2, Color.parseColor("#FFB644"));
            background.setColor(Color.parseColor("#FFB644"));
        } else {
            helper.setTextColor(R.id.item_chat_type, Color.parseColor("#FFFFFF"));
            background.setStroke(2, Color.parseColor("#FF4463"));
            background.setColor(Color.parseColor("#FF4463"));
        }
        helper.setText(R.id.item_chat_type, item.getType_str());
    }
}
