/*
 * Offers two chat room types. Tapping either one reports its label and a type code to the
 * listener, then closes the dialog. The host Activity window's alpha is 0.8 while the dialog is
 * started and 1 after it stops.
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

import com.evnodex.banni.R;

public class OnlineTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView friendTv,playTv;
    /**
     * Must be non-null. It is called at most once per tap, before the dialog dismisses.
     */
    private ChatRoomTypeListener chatRoomTypeListener;

    public OnlineTypeDialog(@NonNull Context context, ChatRoomTypeListener chatRoomTypeListener) {
        super(context);
        this.context = context;
        this.chatRoomTypeListener = chatRoomTypeListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_online_type, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        friendTv = convertView.findViewById(R.id.friendTv);
        friendTv.setOnClickListener(this);
        playTv = convertView.findViewById(R.id.playTv);
        playTv.setOnClickListener(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * Private here, unlike the public copies in the sibling dialogs. It reads, changes and writes
     * back the Activity window's attributes.
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //1f:代表不透明;  0f:代表透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.friendTv:
                // The listener runs before dismiss, so the callback sees the dialog still showing.
                // This option reports type "0".
                chatRoomTypeListener.returnValueAndType("交友","0");
                dismiss();
                break;
            case R.id.playTv:
                // This option reports type "1".
                chatRoomTypeListener.returnValueAndType("陪玩","1");
                dismiss();
                break;
        }
    }

    /**
     * value is the label shown to the user and type is the code string; both come from the fixed
     * pairs in onClick.
     */
    public interface ChatRoomTypeListener{
        void returnValueAndType(String value, String type);
    }
}
