/* Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZViewHolder): builds and binds one banner page. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: {@link #createView} runs first, then {@link #onBind} on the same holder.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
