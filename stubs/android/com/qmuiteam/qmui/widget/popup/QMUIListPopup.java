/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.popup.QMUIListPopup): a PopupWindow with a
 * ListView over the given adapter, shown next to an anchor view (above it when the preferred
 * direction is DIRECTION_TOP and there is room). */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIListPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final Context mContext;
    private final BaseAdapter mAdapter;
    private int mPreferredDirection;
    private int mAnimStyle;
    private PopupWindow mWindow;
    private ListView mListView;
    private int mWidth;
    private int mHeight;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        mContext = context;
        mPreferredDirection = direction;
        mAdapter = adapter;
    }

    /** Builds the list: width px, at most maxHeight px tall; clicks go to the listener. */
    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        mWidth = width;
        mListView = new ListView(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener(onItemClickListener);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#EEEEEE")));
        mListView.setDividerHeight(1);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 6));
        mListView.setBackground(background);
        mHeight = Math.min(maxHeight, measureListHeight(width));

        mWindow = new PopupWindow(mListView, width, mHeight, true);
        mWindow.setOutsideTouchable(true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int measureListHeight(int width) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View item = mAdapter.getView(i, null, mListView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, heightSpec);
            total += item.getMeasuredHeight() + mListView.getDividerHeight();
        }
        return Math.max(total, 1);
    }

    /** The window animation kind; any value uses the platform's dialog animation. */
    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    /** Shows the list centred on the anchor, above it (DIRECTION_TOP, if it fits) or below it. */
    public void show(View anchor) {
        if (mWindow == null) {
            throw new IllegalStateException("call create() before show()");
        }
        mWindow.setAnimationStyle(mAnimStyle == 0 ? -1 : android.R.style.Animation_Dialog);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int x = location[0] + (anchor.getWidth() - mWidth) / 2;
        x = Math.max(0, Math.min(x, screenWidth - mWidth));
        int above = location[1] - mHeight;
        int below = location[1] + anchor.getHeight();
        int y;
        if (mPreferredDirection == DIRECTION_TOP) {
            y = above >= 0 ? above : below;
        } else {
            y = below + mHeight <= screenHeight ? below : Math.max(0, above);
        }
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

}
