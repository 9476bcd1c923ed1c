/*
 * Shows a profile card for one chat user, with an avatar loaded by Glide, a nickname and a
 * signature or fallback text, plus a close button and a forbid button. Tapping forbid passes the
 * user's id to ForbiddenUserListener and does not dismiss the dialog. Tapping close dismisses it.
 * While started, it dims the hosting activity through its window alpha; onStop restores the alpha
 * and clears the dim flag. The stored context must be an Activity for those casts.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.IMInfoDatas;
import com.evnodex.banni.widget.image_view.CircleImageView;

/**
 * 禁言对话框
 */
public class ForbiddenDialog extends Dialog {
    private Context context;
    private IMInfoDatas item;
    private CircleImageView head_iv;
    private TextView nickname_tv;
    private TextView intro_tv;
    private ForbiddenUserListener forbiddenUserListener;
    private TextView forbidden_tv;

    public interface ForbiddenUserListener {
        void forbiddenUser(String userId);
    }

    /**
     * Replaces the constructor's listener; the click handler reads the field at tap time, so a
     * listener set later still takes effect.
     */
    public void setForbiddenUserListener(ForbiddenUserListener forbiddenUserListener) {
        this.forbiddenUserListener = forbiddenUserListener;
    }

    public ForbiddenDialog(@NonNull Context context, IMInfoDatas item, ForbiddenUserListener forbiddenUserListener) {
        super(context);
        this.context = context;
        this.item = item;
        this.forbiddenUserListener = forbiddenUserListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_forbidden_user, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        forbidden_tv = rootView.findViewById(R.id.forbidden_tv);
        forbidden_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null when the tap happens; the dialog stays open after
                // the callback, so the caller decides whether to dismiss.
                forbiddenUserListener.forbiddenUser(item.getUserid());
            }
        });
        rootView.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        head_iv = rootView.findViewById(R.id.head_iv);
        nickname_tv = rootView.findViewById(R.id.nickname_tv);
        nickname_tv.setText(item.getNickName());
        intro_tv = rootView.findViewById(R.id.intro_tv);

        // Glide loads the avatar asynchronously, tied to the context's lifecycle.
        Glide.with(context).load(item.getAvatar()).into(head_iv);
        String sign = item.getSign();
        // A null or empty signature shows the fallback text; a whitespace-only signature is shown
        // as is.
        if (sign != null && !"".equals(sign)) {
            intro_tv.setText(sign);
        } else {
            intro_tv.setText("暂时还没想到个性签名");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The 0.8 alpha is applied while this dialog is shown and reset in onStop.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Acts on the activity's window, not the dialog's, and adds FLAG_DIM_BEHIND even when the
     * alpha passed is 1.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
