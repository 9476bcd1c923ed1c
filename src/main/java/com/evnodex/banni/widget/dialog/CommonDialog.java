package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.evnodex.banni.R;

/**
 * Centered confirm dialog with a title, a message and cancel / confirm buttons. Cancel closes it;
 * confirm calls the ConfirmOnClick set by the caller, which decides when to dismiss (without one,
 * confirm just closes the dialog).
 */
public class CommonDialog extends Dialog {

    /**
     * Type for a yes / no question such as "是否取消关注？": the buttons read "否" and "是".
     */
    private static final int TYPE_YES_NO = 1;

    @BindView(R.id.tv_title_dialog)
    TextView tvTitle;
    @BindView(R.id.tv_content_dialog)
    TextView tvContent;
    @BindView(R.id.tv_cancel_dialog)
    TextView tvCancel;
    @BindView(R.id.tv_confirm_dialog)
    TextView tvConfirm;

    private ConfirmOnClick confirmOnClick;

    public CommonDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, 0);
    }

    /**
     * @param type 0 for "取消" / "确定", {@link #TYPE_YES_NO} for "否" / "是"
     */
    public CommonDialog(@NonNull Context context, String title, String content, int type) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_common);
        // The binding looks the views up in the decor view, so it must follow setContentView.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvContent.setText(content);
        if (type == TYPE_YES_NO) {
            tvCancel.setText("否");
            tvConfirm.setText("是");
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ConvertUtils.dp2px(280);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public void setConfirmOnClick(ConfirmOnClick confirmOnClick) {
        this.confirmOnClick = confirmOnClick;
    }

    @OnClick(R.id.tv_cancel_dialog)
    void clickCancel() {
        dismiss();
    }

    /**
     * The listener is read at click time, so it may be set after show().
     */
    @OnClick(R.id.tv_confirm_dialog)
    void clickConfirm() {
        if (confirmOnClick != null) {
            confirmOnClick.confirmClick();
        } else {
            dismiss();
        }
    }

    /**
     * Called when the user confirms.
     */
    public interface ConfirmOnClick {
        void confirmClick();
    }
}
