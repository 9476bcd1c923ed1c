/*
 * ButterKnife binding for BottomSelectDialog. It looks up the title, cancel and list views under a
 * source view, assigns them to the dialog's fields, and routes cancel taps through a debouncing
 * listener to clickCancel. unbind clears those fields and the click listener, and throws if it is
 * called a second time.
 */
package com.evnodex.banni.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class BottomSelectDialog_ViewBinding implements Unbinder {
    private BottomSelectDialog target;

    /**
     * Holds the cancel view so that unbind can remove the click listener attached here.
     */
    private View view7f0805f8;

    @UiThread
    public BottomSelectDialog_ViewBinding(BottomSelectDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BottomSelectDialog_ViewBinding(final BottomSelectDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Required lookups throw if the view is absent, naming the field and method from the
        // description string.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f0805f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSelectDialog target = this.target;
        // A null target means unbind already ran; it is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCancel = null;
        target.rvList = null;

        view7f0805f8.setOnClickListener(null);
        view7f0805f8 = null;

    }
}
