/*
 * Wires RechargeActivity's annotated fields to the views of its layout, and routes clicks on the
 * recharge button and the two pay method rows to its onClick method. The constructor looks up each
 * view by id and throws if a required view is missing or of the wrong type. It keeps the clickable
 * views so unbind can detach their listeners. unbind clears every field and may be called only
 * once.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class RechargeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private RechargeActivity target;

    private View stvRechargeView;
    private View linWechatpayView;
    private View linAlipayView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // With no source view given, the window's decor view is searched, so this must run after
        // the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        // The superclass binds its own fields first.
        super(target, source);
        this.target = target;
        View view;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.flCoinList = Utils.findRequiredViewAsType(source, R.id.flCoinList, "field 'flCoinList'", QMUIFloatLayout.class);

        target.ivWechatCheckStatus = Utils.findRequiredViewAsType(source, R.id.ivWechatCheckStatus, "field 'ivWechatCheckStatus'", ImageView.class);
        target.ivAliCheckStatus = Utils.findRequiredViewAsType(source, R.id.ivAliCheckStatus, "field 'ivAliCheckStatus'", ImageView.class);
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.cbRule, "field 'cbRule'", CheckBox.class);
        target.radioWacht = Utils.findRequiredViewAsType(source, R.id.wacht_zf, "field 'radioWacht'", RadioButton.class);
        target.radioZfb = Utils.findRequiredViewAsType(source, R.id.zfb_zhifu, "field 'radioZfb'", RadioButton.class);
        target.rg_zf = Utils.findRequiredViewAsType(source, R.id.rg_zf, "field 'rg_zf'", RadioGroup.class);

        // stvRecharge is both a field and a click target, so the view is looked up untyped, then
        // cast, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.stvRecharge, "field 'stvRecharge' and method 'onClick'");
        target.stvRecharge = Utils.castView(view, R.id.stvRecharge, "field 'stvRecharge'", SuperTextView.class);
        stvRechargeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The pay method rows have no field; only their click listener is bound.
        view = Utils.findRequiredView(source, R.id.linWechatpay, "method 'onClick'");
        linWechatpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.linAlipay, "method 'onClick'");
        linAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvUserName = null;
        target.tvBalance = null;
        target.flCoinList = null;
        target.ivWechatCheckStatus = null;
        target.ivAliCheckStatus = null;
        target.cbRule = null;
        target.radioWacht = null;
        target.radioZfb = null;
        target.rg_zf = null;

        target.stvRecharge = null;

        // Listeners are removed so these views no longer call into the activity after unbinding.
        stvRechargeView.setOnClickListener(null);
        stvRechargeView = null;
        linWechatpayView.setOnClickListener(null);
        linWechatpayView = null;
        linAlipayView.setOnClickListener(null);
        linAlipayView = null;
        // The superclass clears its own bindings last.
        super.unbind();
    }
}
