/* Stand-in for MZBannerView (com.zhouwei.mzbanner.MZBannerView): a FrameLayout holding a ViewPager with one
 * page per item (built by the holder's createView/onBind), optional looping, auto-advance between start() and
 * pause(), and a row of indicator dots. */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages, one per item. When looping, the pager holds many copies of the items and starts
 * in the middle, so it can be paged both ways for a long time.
 */
public class MZBannerView<T> extends FrameLayout {
    /** Copies of the item list the looping pager holds. */
    private static final int LOOP_COPIES = 1000;
    /** Milliseconds between two automatic page changes. */
    private static final long DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorRow;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> mCreator;
    private boolean mCanLoop = true;
    private boolean mIndicatorVisible = true;
    private int mUnSelectRes;
    private int mSelectRes;
    private boolean mRunning;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || !canAutoPlay()) {
                return;
            }
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Each page fills the whole banner and no page transformer is set, so only the current
        // page is visible. By default the library leaves the neighbouring pages visible at the
        // sides and scales them.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorRow = new LinearLayout(context);
        mIndicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorRow.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorRow, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Sets the items and the creator of their page holders, rebuilding every page.
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder> creator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mCreator = creator;
        rebuild();
    }

    /** Starts advancing the pages every few seconds (only when looping over two or more items). */
    public void start() {
        mRunning = true;
        mHandler.removeCallbacks(mAdvance);
        if (canAutoPlay()) {
            mHandler.postDelayed(mAdvance, DELAY);
        }
    }

    /** Stops the automatic advance. */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mAdvance);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        updateIndicator();
    }

    /**
     * Drawables of the dots for the other pages and for the shown page.
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mUnSelectRes = unSelectRes;
        mSelectRes = selectRes;
        updateIndicator();
    }

    /** Whether the last page is followed by the first one again; set it before {@link #setPages}. */
    public void setCanLoop(boolean canLoop) {
        if (mCanLoop != canLoop) {
            mCanLoop = canLoop;
            if (mCreator != null) {
                rebuild();
            }
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private boolean canAutoPlay() {
        return isLooping();
    }

    private void rebuild() {
        mViewPager.setAdapter(new BannerAdapter());
        if (isLooping()) {
            mViewPager.setCurrentItem(mDatas.size() * (LOOP_COPIES / 2), false);
        }
        updateIndicator();
        if (mRunning) {
            start();
        }
    }

    private int realPosition(int position) {
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void updateIndicator() {
        int count = mDatas.size();
        boolean show = mIndicatorVisible && count > 1;
        mIndicatorRow.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        if (mIndicatorRow.getChildCount() != count) {
            mIndicatorRow.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicatorRow.addView(dot, lp);
            }
        }
        int current = realPosition(mViewPager.getCurrentItem());
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) mIndicatorRow.getChildAt(i);
            boolean selected = i == current;
            int res = selected ? mSelectRes : mUnSelectRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selected ? Color.WHITE : 0x80FFFFFF);
                circle.setSize(dp(6), dp(6));
                dot.setImageDrawable(circle);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the automatic advance until it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mAdvance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mRunning && canAutoPlay()) {
                mHandler.removeCallbacks(mAdvance);
                mHandler.postDelayed(mAdvance, DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning && canAutoPlay()) {
            mHandler.removeCallbacks(mAdvance);
            mHandler.postDelayed(mAdvance, DELAY);
        }
    }

    /** One page per position; each page gets its own holder. */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? mDatas.size() * LOOP_COPIES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            MZViewHolder<T> holder = (MZViewHolder<T>) mCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mDatas.get(real));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
