/*
 * Shows a list of strings in the given layout, one per row, writing each into its content_tv view.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;

import java.util.List;

public class PriceRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> strings;
    private Context context;

    /**
     * The layout is supplied by the caller, and it must contain a content_tv view for convert to
     * fill.
     */
    public PriceRecyclerViewAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.strings = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.content_tv,item);
    }
}
