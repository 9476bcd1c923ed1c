/*
 * Gives the banner one page per picture URL: createView builds a single full-size ImageView that
 * crops to fill its page, and onBind loads the URL into that view with Glide.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Banner page that shows one picture, given by its URL.
 */
public class BannerViewHolder implements MZViewHolder<String> {

    /**
     * Set by createView and reused by onBind, so onBind must follow createView on the same holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        Glide.with(context).load(data).into(mImageView);
    }
}
