/*
 * Bottom sheet that starts the picture picker for the activity given to it: the camera button
 * opens the camera for an image, the gallery button opens single-image selection without a camera
 * tile, and cancel does neither. Every button then dismisses the sheet, and the picked file
 * arrives through that activity's onActivityResult with the request code of the chosen path.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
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
 * Bottom sheet that picks the source of one photo for the HTML5 pages: "拍照" opens the camera
 * (PictureConfig.REQUEST_CAMERA), "从相册选择" the gallery for a single image
 * (PictureConfig.CHOOSE_REQUEST). The result goes to the given activity's onActivityResult.
 */
public class PicturePhotoDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;

    /**
     * @param context the activity that receives the picker result
     */
    public PicturePhotoDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // The context must be an Activity, since the picker reports its result to it; any other
        // context makes this cast throw.
        this.activity = (Activity) context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picturephoto);
        Window window = getWindow();
        if (window != null) {
            // Removing the decor padding lets the sheet span the full width at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        findViewById(R.id.photo_tv).setOnClickListener(this);
        findViewById(R.id.picture_tv).setOnClickListener(this);
        findViewById(R.id.cancle_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves all three buttons, told apart by view id.
        int id = view.getId();
        if (id == R.id.photo_tv) {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.REQUEST_CAMERA);
        } else if (id == R.id.picture_tv) {
            // Limits the gallery to one image in single mode, without the in-gallery camera entry.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        // Runs after either picker has been started, and also for cancel, so every button closes
        // the sheet.
        dismiss();
    }
}
