/*
 * Drives the recharge screen. It shows the user name and balance passed in the launching intent,
 * asks RechargeActivityPresenterImpl for the recharge card list, and lays out each card as a
 * selectable RechargeCoinItem. When recharge is tapped, it checks the agreement box, the selected
 * card and the checked pay radio, then disables the button and hands the card id and pay type to
 * the presenter. The presenter answers through the RechargeActivityView callbacks, which start the
 * WeChat or Alipay payment and re-enable the button, as hideLoading and onError also do.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.alipay.AliPayTool;
import com.evnodex.banni.entity.activity_my.RechargeCardBean;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.RechargeActivityPresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.RechargeActivityPresenterImpl;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.evnodex.banni.widget.dialog.LoadingViewDialog;
import com.evnodex.banni.widget.view.RechargeCoinItem;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseAppCompatActivity implements RechargeActivityView {
    /**
     * Pay type sent to the presenter: 1 for the WeChat radio, 0 for the Alipay radio, -1 when
     * neither is checked. It is reset on every recharge tap.
     */
    int payType = -1;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.flCoinList)
    QMUIFloatLayout flCoinList;
    @BindView(R.id.ivWechatCheckStatus)
    ImageView ivWechatCheckStatus;
    @BindView(R.id.ivAliCheckStatus)
    ImageView ivAliCheckStatus;
    @BindView(R.id.cbRule)
    CheckBox cbRule;
    @BindView(R.id.wacht_zf)
    RadioButton radioWacht;
    @BindView(R.id.zfb_zhifu)
    RadioButton radioZfb;
    @BindView(R.id.rg_zf)
    RadioGroup rg_zf;
    @BindView(R.id.stvRecharge)
    SuperTextView stvRecharge;
    private LoadingViewDialog loadingViewDialog;
    private RechargeActivityPresenter mPresenter;
    /**
     * Holds one entry per card view added in onSuccess. The recharge tap scans it for the selected
     * item, and item clicks keep at most one selected.
     */
    private List<RechargeCoinItem> rechargeCoinItemList = new ArrayList<>();
    private int payWay = 3;

    @Override
    protected void initializeView() {
        setTitle("充值中心");
        ivWechatCheckStatus.setSelected(true);
        // The span opens the agreement page through TextClick and tints its text.
        ClickableSpan myClickableSpan = new TextClick();
        // The string has nine characters, so the span from index 3 to 9 (exclusive) covers only
        // the six characters after the space.
        String str = "同意 充值服务协议";
        //SpannableStringBuilder的好处就是可以对一段字符串进行多种格式处理
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        //将要赋予效果的文字传入到span中，并且标记好起始点和终点
        //Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 意思就是前后都不包括
        spanStr.setSpan(myClickableSpan, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would never
        // receive taps.
        cbRule.setMovementMethod(LinkMovementMethod.getInstance());
        cbRule.setText(spanStr);
        // WeChat is the default pay method, matching the WeChat check image selected above.
        radioWacht.setChecked(true);
    }

    @OnClick({R.id.linWechatpay, R.id.linAlipay, R.id.stvRecharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linWechatpay:
                // Only the check images change here; the pay type actually sent is read from the
                // radio buttons when recharging.
                ivWechatCheckStatus.setSelected(true);
                ivAliCheckStatus.setSelected(false);
                break;
            case R.id.linAlipay:
                ivWechatCheckStatus.setSelected(false);
                ivAliCheckStatus.setSelected(true);
                break;
            case R.id.stvRecharge:

                // The agreement must be ticked before the card or pay method is even looked at.
                if (!cbRule.isChecked()) {
                    ToastUtils.showShort("请勾选充值协议！");
                    return;
                }
                String rechargeCardId = null;
                // Takes the first selected card. The item click listener keeps at most one
                // selected, and rechargeCardId stays null if none is.
                for (RechargeCoinItem item : rechargeCoinItemList) {
                    if (item.isSelected()) {
                        rechargeCardId = item.getRechargeCardId();
                        break;
                    }
                }
                payType = -1;
                if (radioWacht.isChecked()) {
                    payType = 1;
                } else if (radioZfb.isChecked()) {
                    payType = 0;
                }
                // A missing card or pay method stops here with a toast and leaves the button
                // clickable.
                if (rechargeCardId == null || payType < 0) {
                    ToastUtils.showLong("请选择充值卡...");
                    return;
                }
                // Disabled to block repeat submissions until the presenter reports back. A pay
                // result, hideLoading or onError each re-enables it.
                stvRecharge.setClickable(false);
                mPresenter.applyRecharge(rechargeCardId, payType);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initializeData() {
        Intent intent = getIntent();
        // With no intent, the labels keep their layout text; a missing extra sets null text.
        if (null != intent) {
            String userName = intent.getStringExtra("UserName");
            String coinBalance = intent.getStringExtra("CoinBalance");
            tvUserName.setText(userName);
            tvBalance.setText(coinBalance);
        }
        // The presenter holds this view and answers obtainRechargeCardList through onSuccess.
        mPresenter = new RechargeActivityPresenterImpl(this);
        mPresenter.obtainRechargeCardList();
    }

    /**
     * @param list 充值卡列表.
     */
    @Override
    public void onSuccess(List<RechargeCardBean.RetBean> list) {
        //绑定数据
        if (CollectionUtils.isNotEmpty(list)) {
            // Fits two items per row: screen width minus 45dp, halved. At 1080px wide and density
            // 3, 45dp is 135px, so each item is (1080 - 135) / 2 = 472px wide and 120px high.
            int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(45)) / 2;
            int itemHeight = ConvertUtils.dp2px(40);
            for (RechargeCardBean.RetBean bean : list) {
                RechargeCoinItem item = new RechargeCoinItem(RechargeActivity.this);
                item.setText(bean.getName(), bean.getB_value() + "", "¥ " + bean.getSale_price());
                item.setImg(RechargeActivity.this, bean.getImg());
                item.setRechargeCardId(String.valueOf(bean.getId()));
                // Clears every selected item before selecting the tapped one, so the recharge tap
                // finds a single choice.
                item.setItemClickListener((v) -> {
                    for (RechargeCoinItem item1 : rechargeCoinItemList) {
                        if (item1.isSelected()) {
                            item1.setSelected(false);
                        }
                    }
                    v.setSelected(true);
                });
                rechargeCoinItemList.add(item);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
                flCoinList.addView(item, layoutParams);
            }
        }
    }

    @Override
    public void onWechatPayResult(String appId, String partnerId, String prepayId, String timeStamp, String nonceStr, String packageValue, String sign) {
        //微信支付
        IWXAPI api = WXAPIFactory.createWXAPI(this, "app_id");
        // Without the WeChat app, only a toast is shown and no payment request is sent.
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = packageValue;
            request.sign = sign;
            api.sendReq(request);
        } else {
            ToastUtils.showShort("请先安装最新版微信~");
        }
        // Runs whether or not the request was sent, so the user can tap recharge again.
        stvRecharge.setClickable(true);
    }

    @Override
    public void onAliPayResult(String orderInfo) {
        // The button is re-enabled as soon as the Alipay payment has been handed off.
        AliPayTool.aliPay(orderInfo, this);
        stvRecharge.setClickable(true);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused by later calls.
        if (null == loadingViewDialog) {
            loadingViewDialog = new LoadingViewDialog(RechargeActivity.this, R.style.MyDialog1);
        }
        loadingViewDialog.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Re-enables recharge whenever loading ends, including after the card list request.
        stvRecharge.setClickable(true);
        if (null != loadingViewDialog) {
            loadingViewDialog.hideLoadingDialog();
        }
    }

    @Override
    public void onError(Throwable error) {
        stvRecharge.setClickable(true);
        ToastUtils.showLong(error.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics library can time this page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Static, so the span keeps no reference to the activity; it opens the page through
     * ActivityUtils instead.
     */
    private static class TextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            ActivityUtils.startActivity(bundle, RuleTwActivity.class);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the link colour set by the superclass with a fixed red and keeps the
            // underline.
            ds.setColor(Color.parseColor("#E92E48"));
            ds.setUnderlineText(true);
        }
    }

}
