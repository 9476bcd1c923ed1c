/*
 * Binds a FriendStandardDialog's confirm TextView and close ImageView, and sends taps on either
 * one to the dialog's clickConfirm. The one-argument constructor searches the dialog window's
 * decor view. unbind nulls both fields and detaches both listeners, and throws if called again.
 */
package com.evnodex.banni.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class FriendStandardDialog_ViewBinding implements Unbinder {
    private FriendStandardDialog target;

    /**
     * view7f0805fe holds the confirm view and view7f0802bd the close view, kept so unbind can
     * remove their listeners.
     */
    private View view7f0805fe;
    private View view7f0802bd;

    @UiThread
    public FriendStandardDialog_ViewBinding(FriendStandardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendStandardDialog_ViewBinding(final FriendStandardDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_dialog, "field 'tvConfirm' and method 'clickConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm_dialog, "field 'tvConfirm'", TextView.class);
        view7f0805fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        // The close icon also calls clickConfirm, so closing and confirming run the same method.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickConfirm'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        view7f0802bd = view;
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
        FriendStandardDialog target = this.target;
        // target is set to null before the views are cleared, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.iv_close = null;

        view7f0805fe.setOnClickListener(null);
        view7f0805fe = null;
        view7f0802bd.setOnClickListener(null);
        view7f0802bd = null;
    }
}
