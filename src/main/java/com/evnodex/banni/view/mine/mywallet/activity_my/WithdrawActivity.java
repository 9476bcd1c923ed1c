/*
 * Shows the withdrawal screen: the bound bank card in masked form, the amount that can be settled,
 * and a list of past settlement applications. During data setup it reads the cached login record
 * and asks the presenter for card info, the settleable fee and the history. The presenter answers
 * through the WithdrawActivityView callbacks below. Adding or changing a card opens
 * BankCardActivity for a result with request code 0. A settlement click hands off to the
 * presenter, and its success callback reloads the amount and the history.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_my.PlayerSettleApplyBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.adapter.HistorySettlementAdapter;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.BankCardBean;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.WithdrawActivityPresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.WithdrawActivityPresenterImpl;

import java.util.Locale;

public class WithdrawActivity extends BaseAppCompatActivity implements WithdrawActivityView {

    @BindView(R.id.linChangeBankCardContainer)
    LinearLayout linChangeBankCardContainer;
    @BindView(R.id.flBindBankCardContainer)
    FrameLayout flBindBankCardContainer;
    @BindView(R.id.stvBankCardNo)
    SuperTextView stvBankCardNo;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.rvHistorySettlement)
    RecyclerView rvHistorySettlement;

    private WithdrawActivityPresenter mPresenter;

    private HistorySettlementAdapter mAdapter;
    private View emptyView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initializeView() {
        rvHistorySettlement.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistorySettlementAdapter();
        mAdapter.bindToRecyclerView(rvHistorySettlement);
        // Inflated once with no parent and kept, so it can be handed to the adapter whenever the
        // history comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_recycle_empty_view, null);
    }

    @Override
    protected void initializeData() {
        // The logged-in user is read from the disk cache under the key "uri_user". Its id is the
        // user id for both the fee request and the history request.
        LoginDatas loginDatas = (LoginDatas) ACache.get(Utils.getApp()).getAsObject("uri_user");
        mPresenter = new WithdrawActivityPresenterImpl(this);
        mPresenter.obtainBankCardInfo();
        mPresenter.obtainCanSettleFee(loginDatas.getRet().getId());
        mPresenter.obtainPlayerSettleApply(loginDatas.getRet().getId());
    }

    @OnClick({R.id.tvChangeBankCard, R.id.stvAddBankCard, R.id.stvSettlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChangeBankCard:
            case R.id.stvAddBankCard:
                // Both card actions open the same screen. Request code 0 is the one
                // onActivityResult checks.
                ActivityUtils.startActivityForResult(this, BankCardActivity.class, 0);
                break;
            case R.id.stvSettlement:
                // The outcome comes back through onApplySettlementResult, which reloads the page
                // data.
                mPresenter.applySettlement();
                break;
            default:
        }
    }

    /**
     * Masks the card number down to its first three and last four characters, e.g.
     * "1234567890123456" becomes "(123****3456)". A null number or one shorter than 7 characters
     * leaves the current text untouched, so the two kept parts never overlap.
     */
    private void setBankCardNo(String strBankCardNo) {
        if (strBankCardNo == null || strBankCardNo.length() < 7) return;
        String startNo = strBankCardNo.substring(0, 3);
        String endNo = strBankCardNo.substring(strBankCardNo.length() - 4);
        String number = String.format(Locale.getDefault(), "(%s****%s)", startNo, endNo);
        stvBankCardNo.setText(number);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled and resultCode is not checked, so any return that carries
        // an intent swaps the bind prompt for the card row.
        if (requestCode == 0 && data != null) {
            setBankCardNo(data.getStringExtra("BankCardNo"));
            flBindBankCardContainer.setVisibility(View.GONE);
            linChangeBankCardContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBankCardInfoResult(BankCardBean.RetBean bankCardInfo) {
        // isNotEmpty is false for null, so a missing card shows the bind prompt instead.
        if (ObjectUtils.isNotEmpty(bankCardInfo)) {
            linChangeBankCardContainer.setVisibility(View.VISIBLE);
            setBankCardNo(bankCardInfo.getBank_card_no());
        } else {
            flBindBankCardContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCanSettleFeeAmount(double amount) {
        // Shown as the raw double text, e.g. 12.5 displays "12.5" and 3.0 displays "3.0".
        tvAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onPlayerSettlementResult(PlayerSettleApplyBean.RetBean playerSettleApplyBean) {
        // A non-empty result replaces the list contents wholesale. Only an empty or absent result
        // installs the shared empty view.
        if (ObjectUtils.isNotEmpty(playerSettleApplyBean)) {
            mAdapter.setNewData(playerSettleApplyBean.getData());
        } else {
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onApplySettlementResult(int userID) {
        // After a successful apply, both the settleable amount and the history are fetched again
        // for the id passed back.
        mPresenter.obtainCanSettleFee(userID);
        mPresenter.obtainPlayerSettleApply(userID);
    }

    @Override
    public void showLoading() {
        // The dialog label is a withdrawal-in-progress message.
        showLoadingDialog("提现中...");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception message as a long toast; nothing on screen is reset.
        ToastUtils.showLong(e.getMessage());
    }

}
