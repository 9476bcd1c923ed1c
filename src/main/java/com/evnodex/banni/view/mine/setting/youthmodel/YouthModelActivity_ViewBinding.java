/*
 * Wires the intro screen's views into its fields and routes taps on the open button to
 * onViewClicked. The button's view is kept in stvOpenView so that unbind can detach its listener.
 * Unbind clears the fields first, then the listener, then the superclass bindings.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class YouthModelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private YouthModelActivity target;

    /**
     * Held only so unbind can remove the click listener set in the constructor.
     */
    private View stvOpenView;

    @UiThread
    public YouthModelActivity_ViewBinding(YouthModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouthModelActivity_ViewBinding(final YouthModelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.stv_open, "field 'mStvOpen' and method 'onViewClicked'");
        target.mStvOpen = Utils.castView(view, R.id.stv_open, "field 'mStvOpen'", SuperTextView.class);
        stvOpenView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // starts the password screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvTitleLine = Utils.findRequiredView(source, R.id.tv_title_line, "field 'mTvTitleLine'");
    }

    @Override
    public void unbind() {
        YouthModelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvOpen = null;
        target.mTvTitle = null;
        target.mTvTitleLine = null;

        // Detaching the listener stops the view from keeping a reference to the activity after
        // unbinding.
        stvOpenView.setOnClickListener(null);
        stvOpenView = null;

        super.unbind();
    }
}
