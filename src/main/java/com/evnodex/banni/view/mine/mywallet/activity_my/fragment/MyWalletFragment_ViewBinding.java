/*
 * Binds MyWalletFragment's annotated view fields and click method to views under the inflated
 * fragment root, and undoes this on unbind. It is a standalone Unbinder, not chained to any base
 * binding. The fragment keeps the instance it gets from binding and unbinds it in onDestroyView.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletFragment_ViewBinding implements Unbinder {
    private MyWalletFragment target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View stvCashwithdrawalView;

    @UiThread
    public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
        this.target = target;

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
        target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
        // One lookup serves both the stvRechargeOrWithdraw field and the click handler, because
        // they share the id.
        View view = Utils.findRequiredView(source, R.id.stvCashwithdrawal, "field 'stvRechargeOrWithdraw' and method 'onClick'");
        // castView fails with an exception if that view is not a SuperTextView.
        target.stvRechargeOrWithdraw = Utils.castView(view, R.id.stvCashwithdrawal, "field 'stvRechargeOrWithdraw'", SuperTextView.class);
        stvCashwithdrawalView = view;
        // Debounced so a quick second tap does not launch the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyWalletFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.refreshLayout = null;
        target.rvDetail = null;
        target.ll_balance = null;
        target.stvRechargeOrWithdraw = null;
        target.tvNoContent = null;

        // Removing the listener drops the anonymous class that holds the fragment.
        stvCashwithdrawalView.setOnClickListener(null);
        stvCashwithdrawalView = null;
    }
}
