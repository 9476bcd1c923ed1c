package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerPhotoAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Full-screen preview of one picked photo with a "删除" action. Deleting removes it from the list
 * the screen shares with the adapter, updates the "n/4" counter and brings the "add" footer back
 * once fewer than four photos remain.
 */
public class PicturePhotoItemDialog extends Dialog {

    /**
     * The most photos a form takes; at this count the screens remove the "add" footer.
     */
    private static final int MAX_PHOTOS = 4;

    private final List<LocalMedia> pathList;
    private final int position;
    private final ContactCustomerPhotoAdapter adapter;
    private final TextView tvPhotoNum;
    private final View footerView;

    public PicturePhotoItemDialog(@NonNull Activity activity, List<LocalMedia> pathList, int position,
                                  ContactCustomerPhotoAdapter adapter, TextView tvPhotoNum,
                                  View footerView) {
        super(activity, R.style.MyDialog);
        this.pathList = pathList;
        this.position = position;
        this.adapter = adapter;
        this.tvPhotoNum = tvPhotoNum;
        this.footerView = footerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The whole screen: the layout's black background covers it.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(R.layout.dialog_picture_photo_item);
        ImageView ivPhoto = findViewById(R.id.iv_photo_item);
        if (position >= 0 && position < pathList.size()) {
            Glide.with(getContext()).load(pathList.get(position).getPath()).into(ivPhoto);
        }
        ((TextView) findViewById(R.id.tv_photo_item_index)).setText((position + 1) + "/" + pathList.size());
        findViewById(R.id.iv_photo_item_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_photo_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    private void delete() {
        if (position >= 0 && position < pathList.size()) {
            pathList.remove(position);
            tvPhotoNum.setText(pathList.size() + "/" + MAX_PHOTOS);
            // The footer is out of the adapter exactly when it has no parent.
            if (pathList.size() < MAX_PHOTOS && footerView.getParent() == null) {
                adapter.addFooterView(footerView);
            }
            adapter.notifyDataSetChanged();
        }
        dismiss();
    }
}
