/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUITipDialog): a small dark tip
 * box (a spinner or a mark for the icon type, and the tip word), built in code by its Builder. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        this(context, com.qmuiteam.qmui.R.style.QMUI_Dialog);
    }

    public QMUITipDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    /** Builds a tip dialog with an icon type and a tip word. */
    public static class Builder {

        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            return create(true);
        }

        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.setCancelable(cancelable);
            Context context = dialog.getContext();

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = dp(16);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth(dp(120));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#C0000000"));
            background.setCornerRadius(dp(12));
            box.setBackground(background);

            if (mIconType == ICON_TYPE_LOADING) {
                // A plain indeterminate ProgressBar stands in for the loading icon, where QMUI
                // shows its own loading view.
                ProgressBar progress = new ProgressBar(context);
                progress.setIndeterminate(true);
                box.addView(progress, new LinearLayout.LayoutParams(dp(32), dp(32)));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL
                    || mIconType == ICON_TYPE_INFO) {
                // Success, fail and info each show a text mark here. QMUI shows an icon image for
                // each of these types.
                TextView mark = new TextView(context);
                mark.setText(mIconType == ICON_TYPE_SUCCESS ? "\u2713" : mIconType == ICON_TYPE_FAIL ? "\u2717" : "!");
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                mark.setGravity(Gravity.CENTER);
                box.addView(mark);
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = new TextView(context);
                word.setText(mTipWord);
                word.setTextColor(Color.WHITE);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                word.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (mIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = dp(12);
                }
                box.addView(word, lp);
            }
            dialog.setContentView(box);
            return dialog;
        }

        private int dp(int dp) {
            return QMUIDisplayHelper.dp2px(mContext, dp);
        }
    }
}
