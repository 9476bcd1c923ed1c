/* Stand-in for MarqueeView (com.xj.marqueeview.base.CommonAdapter): one layout for every item, filled by convert. */
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Inflates the same layout for each item and lets the subclass fill it.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        convert(new ViewHolder(view), getItem(position), position);
        return view;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
