/*
 * Fills each row of a menu dialog list with one item's hint text and icon, taking the row layout
 * and the item list from the caller.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;

import java.util.List;

public class MoreDialogRecyclerViewAdapter extends BaseQuickAdapter<MoreDialogDatas, BaseViewHolder> {
    private Context context;

    public MoreDialogRecyclerViewAdapter(Context context, int layoutResId, @Nullable List<MoreDialogDatas> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoreDialogDatas item) {
        helper.setText(R.id.text, item.getHint());
        // getIconSource must return a drawable resource id, because setImageResource treats the
        // value as one.
        helper.setImageResource(R.id.menu_icon, item.getIconSource());
    }

}
