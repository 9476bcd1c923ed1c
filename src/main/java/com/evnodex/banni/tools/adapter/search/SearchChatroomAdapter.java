/*
 * Shows chat room search results. Each occurrence of the search keywords in a room name is wrapped
 * in a colored font tag and rendered through Html.fromHtml. setData stores the keywords for later
 * binds, then either replaces the list on refresh or appends another batch.
 */
package com.evnodex.banni.tools.adapter.search;

import android.text.Html;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageSearchDatas;

import java.util.List;

public class SearchChatroomAdapter extends BaseQuickAdapter< PageSearchDatas.RetBean.ChatroomsBean.DataBeanX, BaseViewHolder> {
    public SearchChatroomAdapter() {
        super(R.layout.search_chatroom_item, null);
    }

    private String  mKeywords;

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  PageSearchDatas.RetBean.ChatroomsBean.DataBeanX item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView)helper.getView(R.id.logo_image));

        String itemName = item.getName();
        // A null name goes straight to setText, skipping the replace call that cannot be made on
        // null.
        if (itemName == null) {
           helper.setText(R.id.name_text, itemName);
        } else {
            // String.replace matches the keywords literally and case-sensitively and wraps every
            // occurrence, so the name "abab" with keywords "ab" gets two font tags.
            Log.e("输入文字", mKeywords);
            // highlight the search keywords in the name
            helper.setText(R.id.name_text, Html.fromHtml(itemName.replace(mKeywords, "<font color = '#E92E48'>" + mKeywords + "</font>")));
        }

        helper.setText(R.id.chatroom_code_text, "房间号：" + item.getCode());
    }

    public void setData(List<PageSearchDatas.RetBean.ChatroomsBean.DataBeanX> data, String keywords, boolean isRefresh) {
        // Keywords are stored before the data change, so binds caused by that change see the new
        // keywords.
        mKeywords = keywords;

        if (isRefresh) {
            setNewData(data);
        } else {
            addData(data);
        }
    }
}
