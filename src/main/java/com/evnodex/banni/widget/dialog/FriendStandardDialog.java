package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.evnodex.banni.R;

/**
 * The rules of the broadcast chat square ("交友广场规范"); "我知道了" and the close icon both close
 * it.
 */
public class FriendStandardDialog extends Dialog {

    @BindView(R.id.tv_confirm_dialog)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    public FriendStandardDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_friend_standard);
        // Binding must follow setContentView, since the views are looked up in the decor view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ConvertUtils.dp2px(300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.tv_confirm_dialog, R.id.iv_close})
    void clickConfirm() {
        dismiss();
    }
}
