/*
 * Shows a dialog pinned to the bottom of the screen with two choices and a cancel button. Tapping
 * a choice reports 1 with the text 男, or 2 with 女, plus the tapped view, to the registered
 * OnItemClickListener without closing the dialog. Cancel, a back press or a tap outside closes it.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.R;

public class SelectSexDialog extends Dialog {

    private Context context;


    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    private OnItemClickListener onItemClickListener;

    /**
     * The content view is set before ButterKnife.bind, because binding looks up tvMan, tvWoman and
     * tvCancel inside it.
     */
    public SelectSexDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setContentView(R.layout.dialog_select_sex);

        ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full width and as tall as its content, pins it to the bottom edge and
        // removes the decor padding.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
    }

    @OnClick({R.id.tv_man, R.id.tv_woman})
    public void click(View view) {

        // Both choices share this handler and are told apart by view id. With no listener set, a
        // tap does nothing.
        switch (view.getId()) {
            case R.id.tv_man:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1, view, "男");
                }
                break;
            case R.id.tv_woman:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2, view, "女");
                }
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is 1 or 2 as sent by click, and data is the matching label text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, String data);
    }

    private void init() {

    }
}
