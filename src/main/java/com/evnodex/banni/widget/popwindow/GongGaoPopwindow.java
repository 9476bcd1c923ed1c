/*
 * Shows an announcement text in a fixed-size popup and dims the host activity while it is open.
 * The constructor inflates the notice layout and sizes the window from the screen size given by
 * the utilcode ScreenUtils. It then fills in the text and applies the dim, and the dismiss
 * listener sets the activity alpha back to 1. The context must be an Activity because it is cast
 * for the alpha changes.
 */
package com.evnodex.banni.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evnodex.banni.R;

public class GongGaoPopwindow extends PopupWindow {
    private Context context;
    private TextView mTextView;
    private String mContent;

    public GongGaoPopwindow(Context context, String mContent) {
        super(context);
        this.context = context;
        this.mContent = mContent;
        initalize();
    }

    private void initalize() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        mTextView = popupView.findViewById(R.id.web_content);
        setContentView(popupView);
        initWindow();

    }

    /**
     * 初始化window
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        // Integer division runs before the multiply. A 1080 px wide screen gives 1080 / 8 = 135,
        // times 4 = 540 px, half the width. The height uses three eighths, so 1920 gives 720.
        this.setWidth(ScreenUtils.getScreenWidth() / 8 * 4);
        this.setHeight(ScreenUtils.getScreenHeight() / 8 * 3);
        setFocusable(true);
        // A tap outside or the back key dismisses the popup, and the dismiss listener then
        // restores the alpha.
        setOutsideTouchable(true);
        update();
        // Null or empty content leaves whatever text the layout declares.
        if (!TextUtils.isEmpty(mContent)) {
            mTextView.setText(mContent);
        }
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
                                      @Override
                                      public void onDismiss() {
                                          backgroundAlpha((Activity) context, 1f);
                                      }
                                  }
        );
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the alpha of the activity window behind the popup: 0.8 while open, 1 after
        // dismissal.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
