/*
 * Wires WithdrawActivity's annotated fields and click method to views found under a root view, on
 * top of the base activity binding. The constructor looks up five typed views and three clickable
 * ones, and routes each click to target.onClick. unbind reverses this: it clears the fields and
 * listeners, then calls the base unbind.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Kept so unbind can clear it; null means the bindings were already cleared.
     */
    private WithdrawActivity target;

    /**
     * References to the clickable views, held only so unbind can remove their listeners.
     */
    private View tvChangeBankCardView;
    private View stvAddBankCardView;
    private View stvSettlementView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // With no root given, views are searched from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        // The base binding runs first, with the same target and root.
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type.
        // The quoted text names the field in that message.
        target.linChangeBankCardContainer = Utils.findRequiredViewAsType(source, R.id.linChangeBankCardContainer, "field 'linChangeBankCardContainer'", LinearLayout.class);
        target.flBindBankCardContainer = Utils.findRequiredViewAsType(source, R.id.flBindBankCardContainer, "field 'flBindBankCardContainer'", FrameLayout.class);
        target.stvBankCardNo = Utils.findRequiredViewAsType(source, R.id.stvBankCardNo, "field 'stvBankCardNo'", SuperTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.rvHistorySettlement = Utils.findRequiredViewAsType(source, R.id.rvHistorySettlement, "field 'rvHistorySettlement'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvChangeBankCard, "method 'onClick'");
        tvChangeBankCardView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap cannot start two card screens or two settlement requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stvAddBankCard, "method 'onClick'");
        stvAddBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stvSettlement, "method 'onClick'");
        stvSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linChangeBankCardContainer = null;
        target.flBindBankCardContainer = null;
        target.stvBankCardNo = null;
        target.tvAmount = null;
        target.rvHistorySettlement = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        tvChangeBankCardView.setOnClickListener(null);
        tvChangeBankCardView = null;
        stvAddBankCardView.setOnClickListener(null);
        stvAddBankCardView = null;
        stvSettlementView.setOnClickListener(null);
        stvSettlementView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
