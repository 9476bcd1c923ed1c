/*
 * Fills each row's single text view with one string from the list.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;

import java.util.List;

public class DuanWeiRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> strings;

    public DuanWeiRecyclerViewAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.strings = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The string is shown as it is, and the row gets no click handling.
        helper.setText(R.id.content_tv, item);
    }
}
