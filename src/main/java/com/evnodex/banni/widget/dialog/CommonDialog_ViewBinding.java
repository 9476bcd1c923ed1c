/*
 * Binds a CommonDialog's title, content, cancel and confirm TextViews from a view tree. It routes
 * taps on the cancel and confirm views to the dialog's clickCancel and clickConfirm methods. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's layout must
 * already be set. unbind clears the dialog's fields and detaches both listeners, and works once
 * per binding.
 */
package com.evnodex.banni.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    /**
     * Kept so unbind can detach the listeners installed here: view7f0805f9 holds the cancel view
     * and view7f0805fe the confirm view.
     */
    private View view7f0805f9;
    private View view7f0805fe;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent under source or has the wrong type, so a
        // layout missing any of the four views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_dialog, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_dialog, "field 'tvCancel' and method 'clickCancel'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel_dialog, "field 'tvCancel'", TextView.class);
        view7f0805f9 = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
        // runs clickCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_dialog, "field 'tvConfirm' and method 'clickConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm_dialog, "field 'tvConfirm'", TextView.class);
        view7f0805fe = view;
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
        CommonDialog target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        view7f0805f9.setOnClickListener(null);
        view7f0805f9 = null;
        view7f0805fe.setOnClickListener(null);
        view7f0805fe = null;
    }
}
