/*
 * Connects HomePageFragment's annotated fields and click handler to the views inside its layout.
 * The constructor looks up each id in the given root and stores the view in the target's field.
 * For the three header views it also installs a click listener that forwards to onViewClicked.
 * unbind reverses all of this by clearing the fields and removing the listeners, and it may run
 * only once.
 */
package com.evnodex.banni.view.index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;
import com.xj.marqueeview.MarqueeView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed on this view.
   */
  private View view7f0801f9;

  private View view7f0801f7;

  private View view7f0801f8;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.meBanner = Utils.findRequiredViewAsType(source, R.id.frg_homepage_banner, "field 'meBanner'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.frg_homepage_liaotian, "field 'mLiaotian' and method 'onViewClicked'");
    target.mLiaotian = Utils.castView(view, R.id.frg_homepage_liaotian, "field 'mLiaotian'", RelativeLayout.class);
    view7f0801f7 = view;
    // DebouncingOnClickListener ignores extra taps that arrive before the previous click has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_homepage_phb, "field 'mPhb' and method 'onViewClicked'");
    target.mPhb = Utils.castView(view, R.id.frg_homepage_phb, "field 'mPhb'", RelativeLayout.class);
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_homepage_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.frg_homepage_more, "field 'mMore'", TextView.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrolltv = Utils.findRequiredViewAsType(source, R.id.frg_homepage_scrolltv, "field 'mScrolltv'", MarqueeView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.frg_homepage_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frg_homepage_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meBanner = null;
    target.mLiaotian = null;
    target.mPhb = null;
    target.mMore = null;
    target.mScrolltv = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
  }
}
