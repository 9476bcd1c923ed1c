/* Stand-in for PagerGridLayoutManager (com.gcssloop.widget.PagerGridSnapHelper): makes a PagerGridLayoutManager
 * stop on whole pages; a fling faster than PagerConfig's threshold turns to the next or previous page. */
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Page snapping for {@link PagerGridLayoutManager}.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView mRecyclerView;

    public PagerGridSnapHelper() {
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) mRecyclerView.getLayoutManager();
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        if (Math.abs(velocity) < PagerConfig.getFlingThreshold()) {
            return false;
        }
        int position = findTargetSnapPosition(manager, velocityX, velocityY);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        manager.smoothScrollToPage(position / manager.getOnePageSize());
        return true;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.getPageLength();
        int count = manager.getTotalPageCount();
        if (length <= 0 || count == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        // The page whose start is at or before the scrolled position.
        int page = manager.getOffset() / length;
        if (velocity > 0) {
            page += 1;
        }
        // Adding pages for extra fling speed is particular to this stub. The library's snap helper
        // only ever targets the next or the previous page, whatever the speed.
        if (manager.isAllowContinuousScroll()) {
            int extra = Math.abs(velocity) / (PagerConfig.getFlingThreshold() * 3 + 1);
            page += velocity > 0 ? extra : -extra;
        }
        page = Math.max(0, Math.min(count - 1, page));
        return page * manager.getOnePageSize();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.findViewByPosition(manager.getCurrentPage() * manager.getOnePageSize());
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return out;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPosition(targetView) / manager.getOnePageSize();
        int distance = page * manager.getPageLength() - manager.getOffset();
        out[manager.isHorizontal() ? 0 : 1] = distance;
        return out;
    }
}
