/* Stand-in for MarqueeView (com.xj.marqueeview.base.ViewHolder): finds and caches the views of one marquee item. */
package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one item view of a marquee and the child views looked up in it.
 */
public class ViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        mConvertView = itemView;
    }

    /** The child with this id (looked up once), or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }

    /** Sets the text of the TextView with this id. */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
