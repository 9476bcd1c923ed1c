/*
 * Attaches a MessageFragment to the views under a given root using ButterKnife. The constructor
 * finds three clickable rows (system, contribute, zhushou), the system time label, the recycler
 * view, the refresh layout and two SuperTextView counters, and assigns each one to a field of the
 * target. Utils throws if an id is missing or a view has the wrong type. Clicks on all three rows
 * go to the same onViewClicked(View), which receives the clicked view so it can tell the rows
 * apart. unbind nulls every field and removes the listeners, and only the first call succeeds.
 */
package com.evnodex.banni.view.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.NoSrollRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * These fields keep the clickable rows so that unbind can still remove their listeners after it
   * has nulled the target's fields.
   */
  private View view7f080156;

  private View view7f080140;

  private View view7f080158;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.msg_system, "field 'mSystem' and method 'onViewClicked'");
    target.mSystem = Utils.castView(view, R.id.msg_system, "field 'mSystem'", LinearLayout.class);
    view7f080156 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps on a row call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_contribute, "field 'mContribute' and method 'onViewClicked'");
    target.mContribute = Utils.castView(view, R.id.msg_contribute, "field 'mContribute'", LinearLayout.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_zhushou, "field 'mZhuShou' and method 'onViewClicked'");
    target.mZhuShou = Utils.castView(view, R.id.msg_zhushou, "field 'mZhuShou'", LinearLayout.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSystemTime = Utils.findRequiredViewAsType(source, R.id.msg_system_time, "field 'mSystemTime'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerview'", NoSrollRecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_smoothRefreshLayout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.tv_system_message_num = Utils.findRequiredViewAsType(source, R.id.stv_system_message_num, "field 'tv_system_message_num'", SuperTextView.class);
    target.tv_contribution_message_num = Utils.findRequiredViewAsType(source, R.id.stv_contribution_message_num, "field 'tv_contribution_message_num'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystem = null;
    target.mContribute = null;
    target.mZhuShou = null;
    target.mSystemTime = null;
    target.mRecyclerview = null;
    target.mSmoothRefreshLayout = null;
    target.tv_system_message_num = null;
    target.tv_contribution_message_num = null;

    // The listeners are cleared through the saved views rather than through the target's fields,
    // because those fields were set to null just above.
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
