/*
 * Presents a bottom sheet with two actions for leaving a live room and reports the choice through
 * a listener. The constructor inflates the layout and relabels the exit action for the "admin"
 * user type. It wires all three rows to this class as click listener, sizes the window to full
 * width and content height, and dims the host activity at once. showAtBottom stores the listener
 * and shows the sheet. Any row click dismisses first, which restores full activity alpha, and then
 * forwards the small or exit choice. The context must be an Activity, since it is cast for the
 * alpha changes.
 */
package com.evnodex.banni.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.screen.ScreenUtils;

public class ExitRoomPopwindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView smallTv, exitTv;
    private LinearLayout smallTvlay, exitTvlay, dismissLay;
    private ExitRoomPopwindowClickListener exitRoomPopwindowClickListener;
    private String userType = "";

    public ExitRoomPopwindow(Context context,String userType) {
        super(context);
        this.context = context;
        this.userType = userType;
        initalize();
    }

    private void initalize() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_exit_room, null);
        smallTv = popupView.findViewById(R.id.small_tv);
        exitTv = popupView.findViewById(R.id.exit_tv);
        smallTvlay = popupView.findViewById(R.id.small_tv_lay);
        exitTvlay = popupView.findViewById(R.id.exit_tv_lay);
        dismissLay = popupView.findViewById(R.id.dis_tv_lay);
        // The comparison is case-sensitive. Any other value, including null or empty, keeps the
        // exit label the layout declares.
        if ("admin".equals(userType)) {
            exitTv.setText("关闭直播间");
        }
        smallTvlay.setOnClickListener(this);
        exitTvlay.setOnClickListener(this);
        dismissLay.setOnClickListener(this);
        setContentView(popupView);
        initWindow();

    }

    /**
     * 初始化window
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the sheet,
        // which also fires the alpha-restoring listener.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the activity as soon as the sheet is built, not when it is shown.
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
        // Sets the alpha of the activity window behind the sheet. 0.8 while open and 1 after
        // dismissal; setAttributes applies the change.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] - contentHeight;
        } else {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * The listener is set only here, so onClick relies on this method having run first.
     * Gravity.BOTTOM with zero offsets places the sheet flush with the bottom of the window that
     * holds v.
     */
    public void showAtBottom(View v, ExitRoomPopwindowClickListener exitRoomPopwindowClickListener) {
        this.exitRoomPopwindowClickListener = exitRoomPopwindowClickListener;
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Because dismissal happens before dispatch, the activity alpha is already back to 1 when
        // the listener runs. The dismiss row falls to the default branch and only closes the
        // sheet.
        dismiss();
        switch (v.getId()) {
            case R.id.small_tv_lay:
                exitRoomPopwindowClickListener.clickSmall();
                break;
            case R.id.exit_tv_lay:
                exitRoomPopwindowClickListener.clickExit();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two action rows; the dismiss row has no callback.
     */
    public interface ExitRoomPopwindowClickListener {
        void clickSmall();

        void clickExit();
    }
}
