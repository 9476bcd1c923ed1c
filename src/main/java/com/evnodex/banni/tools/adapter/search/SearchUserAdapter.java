/*
 * Shows user search results: avatar, nick name with the search keywords highlighted through an
 * HTML font tag, a gender badge, and the user's code after a text prefix. The badge background is
 * mutated per row and filled with one of two colors chosen by gender. setData records the keywords
 * used by binds, then either replaces the rows on refresh or appends more.
 */
package com.evnodex.banni.tools.adapter.search;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageSearchDatas;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter< PageSearchDatas.RetBean.UserBean.DataBean, BaseViewHolder> {
    public SearchUserAdapter() {
        super(R.layout.search_user_item, null);
    }

    private String mKeywords;

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  PageSearchDatas.RetBean.UserBean.DataBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView)helper.getView(R.id.avatar));

        String itemName = item.getNick_name();
        // A null nick name is passed to setText as-is, which avoids calling replace on null.
        if (itemName == null) {
            helper.setText(R.id.nick_name_text, itemName);
        } else {

            // highlight the search keywords in the nickname
            helper.setText(R.id.nick_name_text, Html.fromHtml(itemName.replace(mKeywords, "<font color = '#E92E48'>" + mKeywords + "</font>")));

        }

        RelativeLayout sexAndAgeRelativeLayout = (RelativeLayout)helper.getView(R.id.list_user_sex_box);
        // mutate() separates this row's badge background from the drawable shared with other rows,
        // so the fill color set below stays per row.
        GradientDrawable bd = (GradientDrawable) sexAndAgeRelativeLayout.getBackground().mutate();
        if (item.getGender() != 0) {
            // Gender 1 uses the man icon in cyan; any other non-zero value uses the woman icon in
            // pink. Both branches show the box.
            if (item.getGender() == 1) {
                helper.setVisible(R.id.list_user_sex_box,true);
                helper.setImageResource(R.id.list_user_sex, R.drawable.man);
                // A zero-width stroke plus a fill of the same color draws the badge as a solid
                // block.
                bd.setStroke(0, Color.parseColor("#FF9CF5FF"));
                bd.setColor(Color.parseColor("#FF9CF5FF"));
            } else {
                helper.setVisible(R.id.list_user_sex_box,true);
                helper.setImageResource(R.id.list_user_sex, R.drawable.woman);
                bd.setStroke(0, Color.parseColor("#FFFF71A0"));
                bd.setColor(Color.parseColor("#FFFF71A0"));
            }
        }

        // The user's code is appended after a fixed text prefix.
        helper.setText(R.id.user_code_text, "伴你号：" + item.getCode());
    }

    public void setData(List<PageSearchDatas.RetBean.UserBean.DataBean> data, String keywords, boolean isRefresh) {
        mKeywords = keywords;

        // When isRefresh is true, data replaces all rows. When it is false, data is added after
        // the existing rows, as for a further page.
        if (isRefresh) {
            setNewData(data);
        } else {
            addData(data);
        }
    }
}
