/*
 * Builds a QMUI tip dialog whose content is a single image that Glide loads from a raw resource.
 * Callers set the resource with setAnimRes, which returns this for chaining, and then call create
 * to get a dialog.
 */
package com.evnodex.banni.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RawRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 加载loading框
 */
public class LoadingDialog {

    private Context mContext;
    @RawRes
    private int mAnimId;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    /**
     * Stores the raw resource id used by every later create call.
     */
    public LoadingDialog setAnimRes(@RawRes int imageId) {
        mAnimId = imageId;
        return this;
    }

    /**
     * Each call builds a new dialog, and cancelAble decides whether the back key can close it. The
     * image is 60dp by 60dp, centered without scaling, and added to the contentWrap group, so
     * custom_qmui_tip_dialog_layout must contain that id.
     */
    public  QMUITipDialog create(boolean cancelAble) {
        QMUITipDialog tipDialog = new QMUITipDialog(mContext);

        //是否可取消
        tipDialog.setCancelable(cancelAble);
        tipDialog.setContentView(R.layout.custom_qmui_tip_dialog_layout);
        ViewGroup viewGroup = (ViewGroup) tipDialog.findViewById(R.id.contentWrap);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ConvertUtils.dp2px(60), ConvertUtils.dp2px(60));
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(mContext)
                .load(mAnimId)
                .into(imageView);

        imageView.setLayoutParams(layoutParam);
        viewGroup.addView(imageView);

        return tipDialog;
    }


}
