/*
 * Shows a user's nickname, round avatar and, when present, a second avatar image taken from an
 * IMInfoDatas item. Tapping the round avatar opens that user's details via MethodUtils with the
 * user id. The close icon or a touch outside ends the dialog. The host Activity window's alpha
 * drops to 0.8 while started and returns to 1 on stop.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.IMInfoDatas;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.widget.image_view.CircleImageView;

public class NoPitUserInfoDialog extends Dialog {
    private Context context;
    private CircleImageView head_iv;
    private ImageView u_close_dialog,u_head_avatar;
    private TextView nickname_tv;
    /**
     * Read only in onCreate, so it must be non-null by the time the dialog is shown.
     */
    private IMInfoDatas item;
    public NoPitUserInfoDialog(@NonNull Context context, final IMInfoDatas item) {
        super(context);
        this.context = context;
        this.item = item;
        setCanceledOnTouchOutside(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_nopit_user, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        head_iv = (CircleImageView) convertView.findViewById(R.id.u_head_iv);
        u_head_avatar = convertView.findViewById(R.id.u_head_avatar);
        nickname_tv = convertView.findViewById(R.id.u_nickname_tv);
        u_close_dialog = convertView.findViewById(R.id.u_close_dialog);
        nickname_tv.setText(item.getNickName());
        // The main avatar is loaded with no null check, unlike the second image below.
        Glide.with(context).load(item.getAvatar()).into(head_iv);
        // When getAvatarImg is null, u_head_avatar keeps whatever the layout gives it.
        if (item.getAvatarImg() != null){
            Glide.with(context).load(item.getAvatarImg()).into(u_head_avatar);
        }
        // Navigates without dismissing, so the dialog is still open when the details screen
        // starts.
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往详情
                MethodUtils.toDetailsInfo(context,item.getUserid());
            }
        });
        u_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Casting assumes an Activity context, as in the constructor's caller.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //1f:代表不透明;  0f:代表透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
