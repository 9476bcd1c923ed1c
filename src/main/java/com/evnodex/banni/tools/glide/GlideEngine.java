/*
 * Adapts PictureSelector's ImageEngine to Glide. Each method starts one Glide load into the given
 * view. Folder covers and grid thumbnails are decoded at a fixed pixel size and centre-cropped.
 * The preview load that also gets a long-image view decodes to a bitmap and chooses, by the
 * picture's proportions, which of the two views shows it, telling the optional callback when
 * loading starts and ends. The class keeps no per-call state, so the one instance from
 * createGlideEngine serves every caller.
 */
package com.evnodex.banni.tools.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created when the class loads; there are no fields to share between calls.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    /**
     * A picture is shown in the long-image view when it is this many times taller than wide.
     */
    private static final int LONG_IMAGE_RATIO = 3;

    /**
     * Private, so createGlideEngine is the only way to get the engine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /**
     * Preview picture.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the load to imageView and replaces any earlier request made on the same
        // view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview picture; a long picture goes to {@code longImageView} so that it can be scrolled.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Decoded as a Bitmap because the ratio test needs the pixel size and the long-image view
        // takes a bitmap source; the target is bound to imageView even when the long view ends up
        // showing the result.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                // The callback is optional, so every call to it is null-checked.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The test is strict: 1000x3001 counts as long (3001 > 3000), 1000x3000 does not;
                // with no long view the normal path is always taken.
                boolean isLong = longImageView != null
                        && bitmap.getHeight() > bitmap.getWidth() * LONG_IMAGE_RATIO;
                if (isLong) {
                    // Only one of the two views is visible at a time; the plain view is hidden so
                    // it does not sit under the scrollable one.
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The picture opens at the top-left, unrotated, at the smallest scale the view
                    // allows.
                    longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0f, new PointF(0, 0), 0));
                } else {
                    // A reused long view may still be visible from an earlier long picture, so it
                    // is hidden here.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure only ends the loading indicator; no error picture is set.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Nothing is cleared here: the views keep the last bitmap they were given.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Album cover in the folder list.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180x180 pixels, cropped to fill the square rather than letterboxed.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * Thumbnail in the picture grid.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Same as the folder cover, but at 200x200 pixels and without forcing a bitmap decode.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
