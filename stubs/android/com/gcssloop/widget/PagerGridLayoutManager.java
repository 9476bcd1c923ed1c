/* Stand-in for PagerGridLayoutManager (com.gcssloop.widget.PagerGridLayoutManager): lays items out page by page,
 * rows x columns per page, pages side by side (HORIZONTAL) or stacked (VERTICAL); scrolls and smooth-scrolls to
 * pages and tells its PageListener the page count and the selected page. */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged grid. Page moves need a laid-out list; before the first layout they do nothing.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private final int mOrientation;
    /** Scrolled distance along the paging axis, in pixels. */
    private int mOffset;
    private int mLastPageSize;
    private RecyclerView mRecyclerView;
    private PageListener mPageListener;
    private int mReportedPageCount = -1;
    private int mReportedPage = -1;
    private boolean mChangeSelectInScrolling = true;
    private boolean mAllowContinuousScroll = true;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOnePageSize = mRows * mColumns;
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getOffset() {
        return mOffset;
    }

    /** Length of one page along the paging axis. */
    int getPageLength() {
        return isHorizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getTotalPageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    /** The page nearest to the scrolled position. */
    int getCurrentPage() {
        int length = getPageLength();
        return length <= 0 ? 0 : Math.round(mOffset / (float) length);
    }

    private int maxOffset() {
        return Math.max(0, (getTotalPageCount() - 1) * getPageLength());
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // A horizontal grid without an exact height is as high as its rows of items.
        if (!isHorizontal() || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY
                || state.getItemCount() == 0) {
            return;
        }
        int width = mRecyclerView != null ? mRecyclerView.getMeasuredWidth() : View.MeasureSpec.getSize(widthSpec);
        int itemWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / mColumns);
        View child = recycler.getViewForPosition(0);
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int horizontalExtra = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - horizontalExtra),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight = child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        recycler.recycleView(child);
        int height = itemHeight * mRows + getPaddingTop() + getPaddingBottom();
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        int length = getPageLength();
        if (mLastPageSize > 0 && length > 0 && length != mLastPageSize) {
            // Keep the page when the size changes.
            mOffset = Math.round(mOffset / (float) mLastPageSize) * length;
        }
        mLastPageSize = length;
        if (getItemCount() == 0 || length <= 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
        } else {
            mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
            fill(recycler);
        }
        reportPage();
    }

    /** Lays out the items of the pages the viewport touches and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int length = getPageLength();
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        if (length > 0 && itemWidth > 0 && itemHeight > 0) {
            int firstPage = mOffset / length;
            int lastPage = (mOffset + length - 1) / length;
            int end = Math.min(getItemCount(), (lastPage + 1) * mOnePageSize);
            Rect insets = new Rect();
            for (int pos = firstPage * mOnePageSize; pos < end; pos++) {
                int page = pos / mOnePageSize;
                int index = pos % mOnePageSize;
                int row = index / mColumns;
                int column = index % mColumns;
                int left = getPaddingLeft() + column * itemWidth;
                int top = getPaddingTop() + row * itemHeight;
                if (isHorizontal()) {
                    left += page * length - mOffset;
                } else {
                    top += page * length - mOffset;
                }
                View child = recycler.getViewForPosition(pos);
                addView(child);
                calculateItemDecorationsForChild(child, insets);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int w = itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
                int h = itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY));
                layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = target - mOffset;
        if (consumed != 0) {
            mOffset = target;
            fill(recycler);
            if (mChangeSelectInScrolling) {
                reportPage();
            }
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportPage();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int length = getPageLength();
        int target = (targetPosition / mOnePageSize) * Math.max(0, length);
        float direction = Math.signum(target - mOffset);
        return isHorizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / mOnePageSize);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPage(position / mOnePageSize);
    }

    private boolean isValidPage(int pageIndex) {
        return getPageLength() > 0 && pageIndex >= 0 && pageIndex < getTotalPageCount();
    }

    public void scrollToPage(int pageIndex) {
        if (!isValidPage(pageIndex)) {
            return;
        }
        mOffset = pageIndex * getPageLength();
        requestLayout();
    }

    public void prePage() {
        scrollToPage(getCurrentPage() - 1);
    }

    public void nextPage() {
        scrollToPage(getCurrentPage() + 1);
    }

    public void smoothScrollToPage(int pageIndex) {
        if (!isValidPage(pageIndex) || mRecyclerView == null) {
            return;
        }
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(mRecyclerView.getContext());
        scroller.setTargetPosition(pageIndex * mOnePageSize);
        startSmoothScroll(scroller);
    }

    public void smoothPrePage() {
        smoothScrollToPage(getCurrentPage() - 1);
    }

    public void smoothNextPage() {
        smoothScrollToPage(getCurrentPage() + 1);
    }

    /** Whether the selected page is reported while scrolling (true) or only when the scroll stops. */
    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        mChangeSelectInScrolling = changeSelectInScrolling;
    }

    /** Whether one fast fling may turn more than one page. */
    public boolean isAllowContinuousScroll() {
        return mAllowContinuousScroll;
    }

    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        mReportedPageCount = -1;
        mReportedPage = -1;
        if (getPageLength() > 0) {
            reportPage();
        }
    }

    private void reportPage() {
        if (mPageListener == null) {
            return;
        }
        int count = getTotalPageCount();
        if (count != mReportedPageCount) {
            mReportedPageCount = count;
            mPageListener.onPageSizeChanged(count);
        }
        if (count == 0) {
            mReportedPage = -1;
            return;
        }
        int page = getCurrentPage();
        if (page != mReportedPage) {
            mReportedPage = page;
            mPageListener.onPageSelect(page);
        }
    }

    /** Told the number of pages and the selected page. */
    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
