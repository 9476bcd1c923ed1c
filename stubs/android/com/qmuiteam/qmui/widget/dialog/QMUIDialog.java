/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): a Dialog plus the
 * builders the app uses (message, edit text, custom content), all built in code. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        this(context, com.qmuiteam.qmui.R.style.QMUI_Dialog);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A dialog with a title, a (scrolling) message and buttons. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        protected CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mMessage == null || mMessage.length() == 0) {
                return;
            }
            TextView message = new TextView(context);
            message.setText(mMessage);
            message.setTextColor(Color.parseColor("#333333"));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setPadding(dp(24), dp(16), dp(24), dp(8));
            QMUIWrapContentScrollView scroll = new QMUIWrapContentScrollView(context);
            scroll.setMaxHeight(getContentAreaMaxHeight());
            scroll.addView(message);
            parent.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A dialog with a title, one text field and buttons; getEditText() reads what was typed. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {

        protected EditText mEditText;
        private CharSequence mPlaceholder;
        private int mInputType = InputType.TYPE_CLASS_TEXT;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mPlaceholder = placeholder;
            if (mEditText != null) {
                mEditText.setHint(placeholder);
            }
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mInputType = inputType;
            if (mEditText != null) {
                mEditText.setInputType(inputType);
            }
            return this;
        }

        /** The text field (created with the dialog). */
        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mEditText == null) {
                mEditText = new EditText(context);
            } else {
                ViewParent old = mEditText.getParent();
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeView(mEditText);
                }
            }
            mEditText.setHint(mPlaceholder);
            mEditText.setInputType(mInputType);
            mEditText.setSingleLine(true);
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(24), dp(16), dp(24), dp(8));
            parent.addView(mEditText, lp);
        }
    }

    /** A dialog whose content a subclass adds in onCreateContent. */
    public static class CustomDialogBuilder extends QMUIDialogBuilder<CustomDialogBuilder> {

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        /**
         * Adds nothing here, so the content area stays empty unless a subclass overrides this;
         * QMUI's CustomDialogBuilder inflates the layout given to its setLayout into that area.
         */
        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
        }
    }
}
