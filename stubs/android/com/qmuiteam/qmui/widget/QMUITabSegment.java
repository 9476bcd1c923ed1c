/* Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.QMUITabSegment): a row of equal-width tabs
 * made from a ViewPager's page titles, in normal / selected colours, with an indicator drawable
 * under the selected tab that follows page scrolls; tapping a tab pages the ViewPager. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITabSegment extends HorizontalScrollView {

    private final TabContainer mContainer;
    private int mNormalColor = Color.parseColor("#666666");
    private int mSelectedColor = Color.parseColor("#3F7BE0");
    private Drawable mIndicatorDrawable;
    private int mSelectedIndex = -1;
    private int mScrollPosition;
    private float mScrollOffset;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            mContainer.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to HorizontalScrollView; QMUI's QMUITabSegment also reads its own XML
     * attributes (colours, indicator, mode), which this stub never reads, so every look has to be
     * set in code.
     */
    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mContainer = new TabContainer(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabColors();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabColors();
    }

    /** The drawable drawn under the selected tab (its intrinsic height, else 2dp). */
    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        mContainer.invalidate();
    }

    /** Builds the tabs from the pager's adapter titles and keeps tabs and pages in step. */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromAdapter();
    }

    private void populateFromAdapter() {
        mContainer.removeAllViews();
        mSelectedIndex = -1;
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mPagerAdapter.getPageTitle(i);
            mContainer.addView(newTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (count > 0) {
            int current = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), count - 1);
            mScrollPosition = current;
            mScrollOffset = 0;
            selectTab(current);
        }
    }

    private TextView newTab(final int index, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setTextColor(mNormalColor);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                } else {
                    selectTab(index);
                }
            }
        });
        return tab;
    }

    /** Marks the tab at index as selected. */
    private void selectTab(int index) {
        if (index < 0 || index >= mContainer.getChildCount()) {
            return;
        }
        mSelectedIndex = index;
        if (mViewPager == null) {
            mScrollPosition = index;
            mScrollOffset = 0;
        }
        updateTabColors();
        final View tab = mContainer.getChildAt(index);
        post(new Runnable() {
            @Override
            public void run() {
                int target = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    private void updateTabColors() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == mSelectedIndex ? mSelectedColor : mNormalColor);
                child.setSelected(i == mSelectedIndex);
            }
        }
        mContainer.invalidate();
    }

    /** The tab row; draws the indicator under the (scrolling) selected tab. */
    private class TabContainer extends LinearLayout {

        TabContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int count = getChildCount();
            if (count == 0 || mSelectedIndex < 0) {
                return;
            }
            int position = Math.max(0, Math.min(mScrollPosition, count - 1));
            View current = getChildAt(position);
            float left = current.getLeft();
            float right = current.getRight();
            if (mScrollOffset > 0 && position + 1 < count) {
                View next = getChildAt(position + 1);
                left += (next.getLeft() - left) * mScrollOffset;
                right += (next.getRight() - right) * mScrollOffset;
            }
            Drawable indicator = mIndicatorDrawable != null ? mIndicatorDrawable : new ColorDrawable(mSelectedColor);
            int height = indicator.getIntrinsicHeight() > 0 ? indicator.getIntrinsicHeight()
                    : QMUIDisplayHelper.dp2px(getContext(), 2);
            indicator.setBounds((int) left, getHeight() - height, (int) right, getHeight());
            indicator.draw(canvas);
        }
    }
}
