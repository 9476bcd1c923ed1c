/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder): builds a
 * QMUIDialog in code: a title, the subclass's content (onCreateContent) and a row of action buttons
 * that call their listeners. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    private final Context mContext;
    private QMUIDialog mDialog;
    private String mTitle;
    /** The dialog's panel (title, content, buttons); set by create. */
    protected QMUIDialogView mDialogView;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    /** Adds a button; a null listener just dismisses the dialog. */
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(text, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        return create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
    }

    /** Builds the dialog with the given theme; show() it to display it. */
    public QMUIDialog create(@StyleRes int style) {
        // The title and button styling (colours, sizes, padding) and the dialog width are fixed in
        // code here. QMUI takes these from the dialog theme's attributes, so a theme passed as
        // style changes less here than it would in QMUI.
        mDialog = new QMUIDialog(mContext, style);
        Context context = mDialog.getContext();
        mDialogView = new QMUIDialogView(context);

        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setGravity(Gravity.CENTER_VERTICAL);
            int p = dp(24);
            title.setPadding(p, dp(20), p, 0);
            mDialogView.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        onCreateContent(mDialog, mDialogView, context);

        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            actions.setPadding(dp(12), dp(8), dp(12), dp(8));
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(newActionButton(context, mActions.get(i), i));
            }
            mDialogView.addView(actions, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mDialog.setContentView(mDialogView, new ViewGroup.LayoutParams(
                dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return mDialog;
    }

    private View newActionButton(Context context, final QMUIDialogAction action, final int index) {
        TextView button = new TextView(context);
        button.setText(action.getText());
        button.setTextColor(Color.parseColor("#3F7BE0"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.getListener() != null) {
                    action.getListener().onClick(mDialog, index);
                } else {
                    mDialog.dismiss();
                }
            }
        });
        return button;
    }

    /** Adds the dialog's content to parent (between the title and the action buttons). */
    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);

    /** The most height (px) the content area may take: 60% of the screen. */
    protected int getContentAreaMaxHeight() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels * 0.6f);
    }

    private int dialogWidth() {
        int screen = mContext.getResources().getDisplayMetrics().widthPixels;
        return Math.min(screen - dp(80), dp(320));
    }

    protected int dp(int dp) {
        return QMUIDisplayHelper.dp2px(mContext, dp);
    }
}
