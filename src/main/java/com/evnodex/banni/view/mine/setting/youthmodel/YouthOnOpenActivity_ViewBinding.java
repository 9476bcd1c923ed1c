/*
 * Binds the youth-mode-on screen's nine views to its fields and sends taps on the close button to
 * onViewClicked. The button view stays in stvOpenView for the life of the binding. Unbind first
 * nulls target so that a repeat call throws. It then clears all nine fields, removes the button
 * listener, and finally lets the superclass release its own bindings.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class YouthOnOpenActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private YouthOnOpenActivity target;

    private View stvOpenView;

    @UiThread
    public YouthOnOpenActivity_ViewBinding(YouthOnOpenActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouthOnOpenActivity_ViewBinding(final YouthOnOpenActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvTitleLine = Utils.findRequiredView(source, R.id.tv_title_line, "field 'mTvTitleLine'");
        target.mYouthTv1 = Utils.findRequiredViewAsType(source, R.id.youth_tv1, "field 'mYouthTv1'", TextView.class);
        target.mYouthTv2 = Utils.findRequiredViewAsType(source, R.id.youth_tv2, "field 'mYouthTv2'", TextView.class);
        // Found once as a plain View and then cast, so the same object can both fill mStvOpen and
        // receive the click listener. The message names both uses and is used in the exception if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.stv_open, "field 'mStvOpen' and method 'onViewClicked'");
        target.mStvOpen = Utils.castView(view, R.id.stv_open, "field 'mStvOpen'", SuperTextView.class);
        stvOpenView = view;
        // The debouncing listener drops clicks in quick succession, so a double tap opens the
        // unlock screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mYouthTv3 = Utils.findRequiredViewAsType(source, R.id.youth_tv3, "field 'mYouthTv3'", TextView.class);
        target.mIvOpenedYouth = Utils.findRequiredViewAsType(source, R.id.iv_opened_youth, "field 'mIvOpenedYouth'", ImageView.class);
        target.mYouthLl2 = Utils.findRequiredViewAsType(source, R.id.youth_ll_2, "field 'mYouthLl2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YouthOnOpenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvTitleLine = null;
        target.mYouthTv1 = null;
        target.mYouthTv2 = null;
        target.mStvOpen = null;
        target.mYouthTv3 = null;
        target.mIvOpenedYouth = null;
        target.mYouthLl2 = null;

        // Without this, the view would keep calling into the released activity through the
        // listener.
        stvOpenView.setOnClickListener(null);
        stvOpenView = null;

        super.unbind();
    }
}
