/*
 * Looks up each view of the edit-profile layout by id under the given root, stores the typed
 * references in the activity's fields, and attaches click listeners that call the activity's
 * click, rlPlay and stvFinish methods. The base class binds its own views first, and then this
 * class adds the screen's views. A view that only needs a listener is kept in a field of this
 * binding and not in the activity, so that unbind can detach it later. The binding must be built
 * after the layout is inflated, and unbind may run once only.
 */
package com.evnodex.banni.view.mine.playuserdetails.edituserinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

/**
 * Binds EditUserInfoActivity's views and click handlers on top of the base activity bindings, and
 * clears both again in unbind.
 */
public class EditUserInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * The activity being bound, held until unbind; a null value means the bindings are already
     * gone.
     */
    private EditUserInfoActivity target;

    /**
     * Views that carry a listener, kept only so unbind can remove the listener; rlUserNameView and
     * the other row views below have no matching field on the activity.
     */
    private View ivHeaderView;
    private View rlUserNameView;
    private View rlAgeView;
    private View rlLiveAddressView;
    private View rlSexView;
    private View rlHeightOrWeightView;
    private View stvFinishView;
    private View tvRecordView;
    private View rlPlayView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // With no root given, the window's decor view is searched, so the content view must be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        // The base binding runs first on the same root, so a view id it needs must also be in this
        // layout.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or has another view type.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'click'");
        // castView turns a view of the wrong class into an exception that names this field, rather
        // than letting a ClassCastException surface later.
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another one, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so click can tell the header apart from the rows
                // that share the same handler.
                target.click(p0);
            }
        });
        // Views with no listener are looked up and cast in one step and need no stored reference
        // for unbind.
        target.etPersonalProfile = Utils.findRequiredViewAsType(source, R.id.et_personal_profile, "field 'etPersonalProfile'", EditText.class);
        target.ivSouth = Utils.findRequiredViewAsType(source, R.id.iv_south, "field 'ivSouth'", ImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        // The play row is both a field on the activity and a click target, so it is stored in both
        // places.
        view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'rlPlay'");
        target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        rlPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlPlay();
            }
        });
        target.ivRecordAudio = Utils.findRequiredViewAsType(source, R.id.iv_record_audio, "field 'ivRecordAudio'", ImageView.class);
        target.lottieRecordAudio = Utils.findRequiredViewAsType(source, R.id.lottie_record_audio, "field 'lottieRecordAudio'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'click'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This row calls the click overload that takes no argument, while the other rows
                // pass the clicked view.
                target.click();
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_live_address, "field 'tvLiveAddress'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvHeightOrWeight = Utils.findRequiredViewAsType(source, R.id.tv_height_or_weight, "field 'tvHeightOrWeight'", TextView.class);
        target.infromationHeadBg = Utils.findRequiredViewAsType(source, R.id.infromation_head_bg, "field 'infromationHeadBg'", ImageView.class);
        // The row is looked up only to attach its listener, so a missing id still throws even
        // though no field receives it.
        view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'click'");
        rlUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_age, "method 'click'");
        rlAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_live_address, "method 'click'");
        rlLiveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'click'");
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_height_or_weight, "method 'click'");
        rlHeightOrWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The finish view uses its own handler, stvFinish, and not the shared click.
        view = Utils.findRequiredView(source, R.id.stv_finish, "method 'stvFinish'");
        stvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stvFinish();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the views are
        // released.
        EditUserInfoActivity target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a second call, even one made partway through, fails at
        // the null check above.
        this.target = null;

        target.ivHeader = null;
        target.etPersonalProfile = null;
        target.ivSouth = null;
        target.tvDuration = null;
        target.rlPlay = null;
        target.ivRecordAudio = null;
        target.lottieRecordAudio = null;
        target.tvRecord = null;
        target.tvAge = null;
        target.tvUserName = null;
        target.tvLiveAddress = null;
        target.tvSex = null;
        target.tvHeightOrWeight = null;
        target.infromationHeadBg = null;

        // The listeners hold the activity, so they are removed before the views are dropped.
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        rlUserNameView.setOnClickListener(null);
        rlUserNameView = null;
        rlAgeView.setOnClickListener(null);
        rlAgeView = null;
        rlLiveAddressView.setOnClickListener(null);
        rlLiveAddressView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlHeightOrWeightView.setOnClickListener(null);
        rlHeightOrWeightView = null;
        stvFinishView.setOnClickListener(null);
        stvFinishView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        rlPlayView.setOnClickListener(null);
        rlPlayView = null;

        // The base bindings are released last, after this class's own views and listeners.
        super.unbind();
    }
}
