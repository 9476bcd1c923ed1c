/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogAction): one button of a
 * QMUIDialog (its text and listener). */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    private final CharSequence mText;
    private final ActionListener mListener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public CharSequence getText() {
        return mText;
    }

    public ActionListener getListener() {
        return mListener;
    }

    /** Called with the dialog and the button's index (the order of addAction calls). */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
