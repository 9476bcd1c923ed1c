/*
 * Builds a QMUI dialog whose body is an inflated blacklist layout with a cancel and a confirm
 * button, wrapped in a scroll view capped at the builder's content-area maximum height. Callers
 * register one listener per Action through addActionListener, then call create. Each button
 * dismisses the dialog first and then calls its listener, passing 0 for cancel and 1 for confirm.
 * create applies the QMUI dialog style and rounds the dialog's corners.
 */
package com.evnodex.banni.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnodex.banni.R;
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Blacklist display dialog content view
 */
public class BlacklistDialog extends QMUIDialog.CustomDialogBuilder {
    private QMUIDialogAction.ActionListener mCancelListener;
    private QMUIDialogAction.ActionListener mCertainListener;

    public BlacklistDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent, Context context) {
        // Inflated without attaching, because it goes inside the scroll view built below rather
        // than directly into parent.
        View content = LayoutInflater.from(context).inflate(R.layout.custom_qmui_dialog_content_blacklist, parent, false);

        // The dialog is dismissed even when no listener was registered; the listener then runs
        // after dismissal.
        content.findViewById(R.id.stvCancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (mCancelListener != null) {
                mCancelListener.onClick(dialog, 0);
            }
        });

        content.findViewById(R.id.stvCertain).setOnClickListener(v -> {
            dialog.dismiss();
            if (mCertainListener != null) {
                mCertainListener.onClick(dialog, 1);
            }
        });

        // The scroll view caps the content at the builder's maximum content height, so a long
        // blacklist text scrolls instead of pushing the dialog off screen.
        QMUIWrapContentScrollView scrollView = new QMUIWrapContentScrollView(context);
        scrollView.setMaxHeight(getContentAreaMaxHeight());
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(content);
        parent.addView(scrollView);

    }

    @Override
    public QMUIDialog create() {
        QMUIDialog dialog = super.create(R.style.QMUI_Dialog);
        // mDialogView is only usable after super.create has built the dialog, so the radius is set
        // afterwards.
        mDialogView.setRadius(15);
        return dialog;
    }

    /**
     * A second call for the same action replaces the earlier listener, and a null action changes
     * nothing; returns this so calls can be chained before create.
     */
    public BlacklistDialog addActionListener(Action action, QMUIDialogAction.ActionListener listener) {
        if (action == Action.CANCEL) {
            this.mCancelListener = listener;
        } else if (action == Action.CERTAIN) {
            this.mCertainListener = listener;
        }

        return this;
    }

    public enum Action {
        CANCEL,
        CERTAIN
    }
}
