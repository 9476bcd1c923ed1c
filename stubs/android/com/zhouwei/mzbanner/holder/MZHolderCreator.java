/* Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZHolderCreator): makes one holder per banner page. */
package com.zhouwei.mzbanner.holder;

/**
 * Creates a fresh holder for each page of an {@link com.zhouwei.mzbanner.MZBannerView}.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
