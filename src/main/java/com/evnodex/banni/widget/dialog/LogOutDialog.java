/*
 * Shows a logout dialog and, when it closes, clears the stored login and returns to the login
 * screen. The dialog registers itself as its own dismiss listener, so every dismissal, whether by
 * the cancel button, an outside touch or any other route, runs toLogin. The context passed in must
 * be an Activity, since onCreate casts it in order to dim that activity's window.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.login.LoginActivity;

/**
 * 退出登录
 **/
public class LogOutDialog extends Dialog implements DialogInterface.OnDismissListener {

    private Context context;

    public LogOutDialog(Context context) {
        super(context);
        this.context=context;
        setCanceledOnTouchOutside(true);
        setOnDismissListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate= LayoutInflater.from(getContext()).inflate(R.layout.dialog_logout,null);
        setContentView(inflate);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Sets the activity window to 0.8 alpha and adds FLAG_DIM_BEHIND to it when the dialog is
        // created.
        backgroundAlpha((Activity) context,0.8f);
        inflate.findViewById(R.id.logout_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Removes the decor padding and fixes the window at dimen_260 wide, content height and
        // centered, so only the layout's own width shows.
        Window window = getWindow();
        if (window != null) {
            // 去掉Dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = (int) context.getResources().getDimension(R.dimen.dimen_260);
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        toLogin();
    }
    /**
     * Clears the cached "uri_user" and "token" entries and the HTTP headers before starting
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, then finishes MainActivity.instance and, when it
     * is not null, ChatLiveRoomActivity.instance.
     */
    private void toLogin(){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ACache.get(context.getApplicationContext()).remove("uri_user");
        ACache.get(context.getApplicationContext()).remove("token");
        BanNiApplication.cleanHttpHeader();
        context.startActivity(intent);
        MainActivity.instance.finish();
        if (ChatLiveRoomActivity.instance!=null) {
            ChatLiveRoomActivity.instance.finish();
        }
    }


}
