/*
 * Connects RecordSpeechDialog's bound fields and click methods to views in its layout, and removes
 * those links again on unbind. The constructor finds each view by id in the source view and casts
 * it to the field's type. For the four views with click handlers, it keeps the view and sets a
 * debouncing listener that calls the dialog's method. unbind nulls the fields and removes those
 * listeners, and it may run only once.
 */
package com.evnodex.banni.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class RecordSpeechDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private RecordSpeechDialog target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View rlPlayClick;

  private View tvRecordClick;

  private View tvCancelClick;

  private View tvConfirmClick;

  @UiThread
  public RecordSpeechDialog_ViewBinding(RecordSpeechDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordSpeechDialog_ViewBinding(final RecordSpeechDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing, so every bound id must exist in the dialog's
    // layout.
    target.ivRecordSpeak = Utils.findRequiredViewAsType(source, R.id.iv_record_speak, "field 'ivRecordSpeak'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'rlPlay'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayClick = view;
    // The debouncing listener filters rapid repeated taps before calling rlPlay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPlay();
      }
    });
    target.ivSouth = Utils.findRequiredViewAsType(source, R.id.iv_south, "field 'ivSouth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'click'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordSpeechDialog target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecordSpeak = null;
    target.tvPlay = null;
    target.rlPlay = null;
    target.ivSouth = null;
    target.tvRecord = null;
    target.tvDuration = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // ivRecordSpeak's listeners are set by the dialog's init rather than here, so only these four
    // click listeners are removed.
    rlPlayClick.setOnClickListener(null);
    rlPlayClick = null;
    tvRecordClick.setOnClickListener(null);
    tvRecordClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
  }
}
