/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet): a dialog that
 * sits at the bottom of the screen, and its grid builder (icon + text items in two lines). A subclass
 * may give its own layout through getContentViewLayoutId(): the items then go into the views with the
 * ids bottom_sheet_first_linear_layout and bottom_sheet_second_linear_layout of that layout (looked
 * up by name; when it lacks them, the two lines are appended to the layout's root), and a view with
 * the id bottom_sheet_close_button dismisses the sheet. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        this(context, com.qmuiteam.qmui.R.style.QMUI_Dialog);
    }

    public QMUIBottomSheet(Context context, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Only pins the window to the bottom at full width; QMUI's QMUIBottomSheet also slides its
     * content up when shown and down when dismissed, which this stub does not animate.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds a bottom sheet of icon items laid out in a first and a second line. */
    public static class BottomGridSheetBuilder implements View.OnClickListener {

        public static final int FIRST_LINE = 0;
        public static final int SECOND_LINE = 1;

        private final Context mContext;
        private QMUIBottomSheet mDialog;
        private final List<Item> mFirstLine = new ArrayList<>();
        private final List<Item> mSecondLine = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        /** Adds an item; its view carries tag (View.getTag) when it is clicked. */
        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            (style == SECOND_LINE ? mSecondLine : mFirstLine).add(new Item(imageRes, text, tag));
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        /** The layout to fill the items into; 0 (the default) builds the sheet in code. */
        protected int getContentViewLayoutId() {
            // Returns 0 here, so by default the sheet is built in code; QMUI's
            // BottomGridSheetBuilder returns its own grid layout resource by default.
            return 0;
        }

        public QMUIBottomSheet build() {
            mDialog = new QMUIBottomSheet(mContext);
            Context context = mDialog.getContext();
            ViewGroup root;
            ViewGroup firstLine = null;
            ViewGroup secondLine = null;
            int layoutId = getContentViewLayoutId();
            if (layoutId != 0) {
                View inflated = LayoutInflater.from(context).inflate(layoutId, null);
                if (inflated instanceof ViewGroup) {
                    root = (ViewGroup) inflated;
                } else {
                    root = newColumn(context);
                    root.addView(inflated);
                }
                firstLine = findGroupByName(root, "bottom_sheet_first_linear_layout");
                secondLine = findGroupByName(root, "bottom_sheet_second_linear_layout");
                View close = findByName(root, "bottom_sheet_close_button");
                if (close != null) {
                    close.setOnClickListener(v -> mDialog.dismiss());
                }
            } else {
                root = newColumn(context);
                root.setBackgroundColor(Color.WHITE);
                int padding = dp(12);
                root.setPadding(0, padding, 0, padding);
            }
            if (firstLine == null) {
                firstLine = newLine(context, root);
            }
            if (secondLine == null) {
                secondLine = newLine(context, root);
            }
            int perLine = Math.max(4, Math.max(mFirstLine.size(), mSecondLine.size()));
            int itemWidth = context.getResources().getDisplayMetrics().widthPixels / perLine;
            fillLine(context, firstLine, mFirstLine, itemWidth);
            fillLine(context, secondLine, mSecondLine, itemWidth);
            mDialog.setContentView(root);
            return mDialog;
        }

        private void fillLine(Context context, ViewGroup line, List<Item> items, int itemWidth) {
            line.removeAllViews();
            for (Item item : items) {
                line.addView(newItemView(context, item), new LinearLayout.LayoutParams(
                        itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int visibility = items.isEmpty() ? View.GONE : View.VISIBLE;
            line.setVisibility(visibility);
            ViewParent parent = line.getParent();
            if (parent instanceof HorizontalScrollView) {
                ((View) parent).setVisibility(visibility);
            }
        }

        private View newItemView(Context context, Item item) {
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setPadding(0, dp(8), 0, dp(8));
            view.setTag(item.tag);
            view.setClickable(true);
            view.setOnClickListener(this);
            ImageView image = new ImageView(context);
            image.setImageResource(item.imageRes);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.addView(image, new LinearLayout.LayoutParams(dp(48), dp(48)));
            TextView text = new TextView(context);
            text.setText(item.text);
            text.setTextColor(Color.parseColor("#666666"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(6);
            view.addView(text, lp);
            return view;
        }

        @Override
        public void onClick(View v) {
            if (mOnSheetItemClickListener != null) {
                mOnSheetItemClickListener.onClick(mDialog, v);
            }
        }

        private LinearLayout newColumn(Context context) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackground(new ColorDrawable(Color.WHITE));
            return column;
        }

        private ViewGroup newLine(Context context, ViewGroup root) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(line);
            root.addView(scroll, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return line;
        }

        private View findByName(View root, String idName) {
            int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }

        private ViewGroup findGroupByName(View root, String idName) {
            View view = findByName(root, idName);
            return view instanceof ViewGroup ? (ViewGroup) view : null;
        }

        private int dp(int dp) {
            return QMUIDisplayHelper.dp2px(mContext, dp);
        }

        /** Called with the sheet and the clicked item's view (its tag is the item's tag). */
        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }

        private static final class Item {
            final int imageRes;
            final CharSequence text;
            final Object tag;

            Item(int imageRes, CharSequence text, Object tag) {
                this.imageRes = imageRes;
                this.text = text;
                this.tag = tag;
            }
        }
    }
}
