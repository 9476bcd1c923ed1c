/*
 * Loads each picked LocalMedia into iv_photo with Glide, using the item's path. Nothing else about
 * the item is shown.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 实力海报
 */
public class HighStrengthPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * The caller chooses the item layout, which must contain an ImageView with id iv_photo, since
     * convert looks it up by that id.
     */
    public HighStrengthPictureAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getPath()).into(imageView);
    }
}
