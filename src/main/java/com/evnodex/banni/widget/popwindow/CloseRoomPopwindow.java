/*
 * Shows a full-screen countdown overlay for a chat live room and closes the room when the
 * countdown runs out. Building the popup inflates the layout, sizes the window, dims the activity
 * and starts a three-second timer at once, so the countdown runs whether or not the popup has been
 * shown yet. Each tick writes the remaining whole seconds into the text view. On finish the popup
 * dismisses itself, which restores the activity alpha through the dismiss listener, and then asks
 * the activity to finish the room.
 */
package com.evnodex.banni.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnodex.banni.R;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;

public class CloseRoomPopwindow extends PopupWindow {
    private TextView mTextView;
    /**
     * Kept as the concrete activity type because the timer calls its finishRoom. It is also the
     * Activity whose window alpha is changed.
     */
    private ChatLiveRoomActivity context;

    public CloseRoomPopwindow(ChatLiveRoomActivity context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_room_close, null);
        mTextView = popupView.findViewById(R.id.popup_room_miao);
        setContentView(popupView);
        initWindow();

    }

    /**
     * 初始化window
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is neither focusable nor outside-touchable, so a tap outside does not dismiss
        // the overlay; it stays until the timer ends.
        setFocusable(false);
        setOutsideTouchable(false);
        // Returning false lets every touch continue to the popup's normal dispatch instead of
        // being consumed here.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Runs 3000 ms in total with a tick every 1000 ms. The timer is not stored in a field, so
        // this class cannot cancel it.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2400 ms left shows as 2s.
                mTextView.setText((millisUntilFinished / 1000) + "s");
            }

            public void onFinish() {
                // Dismissing first runs the dismiss listener and puts the activity alpha back to 1
                // before the room is finished.
                dismiss();
                context.finishRoom();
            }
        }.start();

        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
                                      @Override
                                      public void onDismiss() {
                                          backgroundAlpha(context, 1f);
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
        // Changes the alpha of the whole activity window, not the popup, so 0.8 makes the activity
        // behind slightly transparent. setAttributes is what applies the changed params, and the
        // dim flag is added on every call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
