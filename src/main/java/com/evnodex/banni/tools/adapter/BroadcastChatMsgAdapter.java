/*
 * Marquee adapter for broadcast announcement strings, one per item, each written into tvContent of
 * app_marquee_item_broadcast_chat_message.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;

import com.evnodex.banni.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * 广播公告消息适配器
 */
public class BroadcastChatMsgAdapter extends CommonAdapter<String> {
    /**
     * The layout is fixed, so callers pass only the context and the strings.
     */
    public BroadcastChatMsgAdapter(Context context, List<String> content) {
        super(context, R.layout.app_marquee_item_broadcast_chat_message, content);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tvContent, item);
    }
}
