/* Stand-in for MarqueeView (com.xj.marqueeview.base.MultiItemTypeAdapter): the items of a marquee, the view of
 * each, and the item click listener. */
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a {@link com.xj.marqueeview.MarqueeView} with one view per item.
 */
public abstract class MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** Builds and binds the view of the item at this position. */
    public abstract View getView(ViewGroup parent, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /** Called when the shown item is tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
