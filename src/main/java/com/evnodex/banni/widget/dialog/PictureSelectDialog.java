/*
 * Bottom sheet that starts PictureSelector from the given activity, either in camera mode or
 * gallery mode, then closes. The result goes back to that activity under REQUEST_CAMERA or
 * CHOOSE_REQUEST. The three constructors set how many images the gallery allows and whether
 * cropping is on. On create it forces the activity window's alpha to 1, and it has no start or
 * stop dimming.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 圖片选择图片
 */
public class PictureSelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The picker and the alpha reset both use this activity, not the dialog's context, so it must
     * be non-null.
     */
    private Activity activity;
    /**
     * The gallery's maximum selection count, 1 unless the second or third constructor sets it.
     */
    private int photoNum = 1;
    /**
     * Defaults to false for the first two constructors, so only the third one can turn cropping
     * on.
     */
    private boolean enableCrop;
    public PictureSelectDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        setCanceledOnTouchOutside(true);
    }
    public PictureSelectDialog(@NonNull Context context, Activity activity, int photoNum) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.photoNum = photoNum;
        setCanceledOnTouchOutside(true);
    }

    public PictureSelectDialog(@NonNull Context context,
                               Activity activity,
                               int photoNum,
                               boolean enableCrop) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.photoNum = photoNum;
        this.enableCrop = enableCrop;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_tv: {
                dismiss();
                break;
            }
            case R.id.photo_tv: {
                // The camera path ignores photoNum, since it captures a single image.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(enableCrop)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.REQUEST_CAMERA);
                // Dismissing after the launch is fine because the picker runs on the activity, not
                // on this dialog.
                dismiss();
                break;
            }
            case R.id.picture_tv: {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(photoNum)
                        .enableCrop(enableCrop)
                        .selectionMode(photoNum == 1? 1 : 2)
                        .isCamera(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dismiss();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_picturephoto, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the host window to alpha 1 in case an earlier dialog left it lowered.
        backgroundAlpha(activity, 1f);
        Window window = this.getWindow();
        if (window != null) {
            // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
        // These lookups run on the dialog and rely on setContentView having been called above.
        findViewById(R.id.picture_tv).setOnClickListener(this);
        findViewById(R.id.photo_tv).setOnClickListener(this);
        findViewById(R.id.cancle_tv).setOnClickListener(this);
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //1f:代表不透明;  0f:代表透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
