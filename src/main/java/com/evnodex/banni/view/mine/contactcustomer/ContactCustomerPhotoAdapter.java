/*
 * Shows each photo's path, a remote URL once uploaded, as a thumbnail in the preview row. It binds
 * one image per item from the given list.
 */
package com.evnodex.banni.view.mine.contactcustomer;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ContactCustomerPhotoAdapter extends BaseQuickAdapter<LocalMedia , BaseViewHolder> {
    public ContactCustomerPhotoAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        // Skips the memory cache and keeps only the source data on disk, so each bind decodes the
        // image again from the cached download.
        Glide.with(mContext)
                .load(item.getPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
