/*
 * Binds the views of a BecomeGreatGodInfoActivity layout onto that activity's fields and sends
 * their clicks to its playAudio, onClick and submit methods. The constructor looks up every view
 * by id under one root view and fails at once if a required view is missing. Display widgets go
 * straight into the activity's fields, and each clickable view is also kept in a private field of
 * this class. unbind undoes that work exactly once: it clears the activity's fields, detaches
 * every click listener, and then lets the base binding clean up. The base class
 * BaseAppCompatActivity_ViewBinding binds first and unbinds last.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class BecomeGreatGodInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and unbind uses that null to detect a second
   * call.
   */
  private BecomeGreatGodInfoActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener. Most of these row
   * views exist only for their clicks and are never stored on the activity.
   */
  private View rlPlayView;

  private View rlLargeAreaSelectView;

  private View rlStrengthView;

  private View rlHighStrengthPictureView;

  private View rlImagePhotoView;

  private View rlStrengthDisplayView;

  private View rlVideoDisplayView;

  private View rlIntroductionSpeechView;

  private View rlPlayTagView;

  private View rlProfileView;

  private View stvSubmitView;

  @UiThread
  public BecomeGreatGodInfoActivity_ViewBinding(BecomeGreatGodInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole window. It
    // must run after the activity's content view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeGreatGodInfoActivity_ViewBinding(BecomeGreatGodInfoActivity target, View source) {
    // The base binding runs first, so the base class's own views are bound before this subclass's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // absent or the view has the wrong type. A layout change therefore fails here rather than
    // later as a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLargeAreaName = Utils.findRequiredViewAsType(source, R.id.tv_large_area_name, "field 'tvLargeAreaName'", TextView.class);
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tvStrength'", TextView.class);
    target.tvPlayTag = Utils.findRequiredViewAsType(source, R.id.tv_play_tag, "field 'tvPlayTag'", TextView.class);
    target.tvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
    target.tvHighStrengthPicture = Utils.findRequiredViewAsType(source, R.id.tv_high_strength_picture, "field 'tvHighStrengthPicture'", TextView.class);
    target.textImagePhoto = Utils.findRequiredViewAsType(source, R.id.text_image_photo, "field 'textImagePhoto'", TextView.class);
    target.tvStrengthDisplay = Utils.findRequiredViewAsType(source, R.id.tv_strength_display, "field 'tvStrengthDisplay'", TextView.class);
    target.tvVideoDisplay = Utils.findRequiredViewAsType(source, R.id.tv_video_display, "field 'tvVideoDisplay'", TextView.class);
    target.tvIntroductionSpeech = Utils.findRequiredViewAsType(source, R.id.tv_introduction_speech, "field 'tvIntroductionSpeech'", TextView.class);
    target.ivSouth = Utils.findRequiredViewAsType(source, R.id.iv_south, "field 'ivSouth'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rvHighStrengthPicture = Utils.findRequiredViewAsType(source, R.id.rv_high_strength_picture, "field 'rvHighStrengthPicture'", RecyclerView.class);
    target.rvImagePhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_photo, "field 'rvImagePhoto'", RecyclerView.class);
    target.rvStrengthDisplay = Utils.findRequiredViewAsType(source, R.id.rv_strength_display, "field 'rvStrengthDisplay'", RecyclerView.class);
    target.rvVideoDisplay = Utils.findRequiredViewAsType(source, R.id.rv_video_display, "field 'rvVideoDisplay'", RecyclerView.class);
    // The description names both the field and the method, so an error for this view mentions both
    // uses. The view is found once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'playAudio'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has run
    // on the main thread. The listener captures the constructor parameter target, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.lottieRecordAudio = Utils.findRequiredViewAsType(source, R.id.lottie_record_audio, "field 'lottieRecordAudio'", LottieAnimationView.class);
    // This view is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_large_area_select, "method 'onClick'");
    rlLargeAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onClick must tell the nine rows apart by
        // the view's id. The same routing repeats for each row below.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strength, "method 'onClick'");
    rlStrengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high_strength_picture, "method 'onClick'");
    rlHighStrengthPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_photo, "method 'onClick'");
    rlImagePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strength_display, "method 'onClick'");
    rlStrengthDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_display, "method 'onClick'");
    rlVideoDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduction_speech, "method 'onClick'");
    rlIntroductionSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_tag, "method 'onClick'");
    rlPlayTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'onClick'");
    rlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view goes to a method with no arguments, unlike the rows, which share onClick.
    view = Utils.findRequiredView(source, R.id.stv_submit, "method 'submit'");
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BecomeGreatGodInfoActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled first, so any later unbind call fails at the check above.
    this.target = null;

    // Nulls every view the constructor stored on the activity, so the activity no longer holds the
    // views after unbinding.
    target.tvName = null;
    target.tvLargeAreaName = null;
    target.tvStrength = null;
    target.tvPlayTag = null;
    target.tvPersonalProfile = null;
    target.tvHighStrengthPicture = null;
    target.textImagePhoto = null;
    target.tvStrengthDisplay = null;
    target.tvVideoDisplay = null;
    target.tvIntroductionSpeech = null;
    target.ivSouth = null;
    target.tvPlay = null;
    target.tvDuration = null;
    target.rvHighStrengthPicture = null;
    target.rvImagePhoto = null;
    target.rvStrengthDisplay = null;
    target.rvVideoDisplay = null;
    target.rlPlay = null;
    target.lottieRecordAudio = null;

    // Removing each listener drops the listener's captured reference to the activity. Nulling this
    // class's target field alone would not release that reference.
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    rlLargeAreaSelectView.setOnClickListener(null);
    rlLargeAreaSelectView = null;
    rlStrengthView.setOnClickListener(null);
    rlStrengthView = null;
    rlHighStrengthPictureView.setOnClickListener(null);
    rlHighStrengthPictureView = null;
    rlImagePhotoView.setOnClickListener(null);
    rlImagePhotoView = null;
    rlStrengthDisplayView.setOnClickListener(null);
    rlStrengthDisplayView = null;
    rlVideoDisplayView.setOnClickListener(null);
    rlVideoDisplayView = null;
    rlIntroductionSpeechView.setOnClickListener(null);
    rlIntroductionSpeechView = null;
    rlPlayTagView.setOnClickListener(null);
    rlPlayTagView = null;
    rlProfileView.setOnClickListener(null);
    rlProfileView = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;

    // The base binding is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
