/*
 * Shows picked images with an optional delete button and reports taps back to the owner. convert
 * loads the image, shows iv_delete only for checked items, and wires iv_delete and iv_photo to two
 * listeners. The owner sets those listeners through the setters and may leave either one null.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PlayerImagePictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PlayerImagePictureAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getPath()).into(imageView);
        // Both branches set visibility, so a recycled holder does not keep the delete button of an
        // earlier item.
        if (item.isChecked()) {
            helper.setVisible(R.id.iv_delete, true);
        } else {
            helper.setVisible(R.id.iv_delete, false);
        }

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // The position is read when the tap happens, not at bind time. The index
                    // reflects where the row sits at that moment.
                    onDeleteClickListener.onDeleteClick(helper.getLayoutPosition(), v);
                }
            }
        });

        helper.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the photo does nothing.
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onPhotoClick(helper.getLayoutPosition(), v);
                }
            }
        });

    }

    /**
     * The position passed is the holder's layout position, and the view is the tapped delete icon.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int position, View view);
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, View view);
    }

    /**
     * Both stay null until their setters are called, and every click handler checks for null
     * before calling them.
     */
    private OnDeleteClickListener onDeleteClickListener;
    private OnPhotoClickListener onPhotoClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }
}
