/*
 * Adapter whose items are themselves lists; convert binds nothing, so each entry in data shows as
 * one row of the given layout as inflated.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<List, BaseViewHolder> {
    public BannerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List item) {
    }
}
