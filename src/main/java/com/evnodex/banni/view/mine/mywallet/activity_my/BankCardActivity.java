/*
 * Form for binding a bank card. The confirm button stays disabled and grey until the card number,
 * name and ID card fields each hold non-blank text; it then becomes enabled with a red-to-brown
 * gradient. Confirming sends only the card number to the presenter, which reports the bound number
 * back through onBindBankCardResult. The activity then returns that number to its caller as a
 * result and finishes. Loading and errors are shown through the BaseView callbacks.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.BankCardActivityPresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.BankCardActivityPresenterImpl;

public class BankCardActivity extends BaseAppCompatActivity implements BankCardActivityView {

    @BindView(R.id.editBankCardNo)
    EditText editBankCardNo;
    @BindView(R.id.editUserName)
    EditText editUserName;
    @BindView(R.id.editIdCard)
    EditText editIdCard;
    @BindView(R.id.stvConfirm)
    SuperTextView stvConfirm;

    private BankCardActivityPresenter mPresenter;

    @Override
    protected void initializeView() {
        // Starts disabled because all three fields begin empty. onTextChanged re-checks the state
        // after every edit.
        stvConfirm.setEnabled(false);
    }

    @Override
    protected void initializeData() {
        mPresenter = new BankCardActivityPresenterImpl(this);
    }

    @OnClick(R.id.stvConfirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stvConfirm:
                // Only the card number is sent. The name and ID card text serve only to enable the
                // button.
                mPresenter.applyBindBankCard(editBankCardNo.getText().toString());
                break;
        }
    }

    @OnTextChanged(value = {R.id.editBankCardNo, R.id.editUserName, R.id.editIdCard},
                   callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // The argument s is ignored, and all three fields are re-read whichever one changed.
        // isTrimEmpty treats whitespace-only text as empty, so a name of three spaces keeps the
        // button disabled.
        if (!StringUtils.isTrimEmpty(editBankCardNo.getText().toString())
                && !StringUtils.isTrimEmpty(editUserName.getText().toString())
                && !StringUtils.isTrimEmpty(editIdCard.getText().toString())) {
            stvConfirm.setEnabled(true);
            stvConfirm.setShaderStartColor(ColorUtils.getColor(R.color.colorRed));
            stvConfirm.setShaderEndColor(ColorUtils.getColor(R.color.colorBrown));
            stvConfirm.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            stvConfirm.setEnabled(false);
            stvConfirm.setShaderStartColor(ColorUtils.getColor(R.color.colorBrightGray));
            stvConfirm.setShaderEndColor(ColorUtils.getColor(R.color.colorBrightGray));
            stvConfirm.setTextColor(ColorUtils.getColor(R.color.colorLightGray));
        }
    }

    @Override
    public void onBindBankCardResult(String bc) {
        // The launching intent is reused as the result data, with the card number added under
        // "BankCardNo". A caller that started this screen for a result receives RESULT_OK with
        // that extra.
        Intent it = getIntent();
        it.putExtra("BankCardNo", bc);
        setResult(RESULT_OK, it);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog("数据提交中...");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong(e.getMessage());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_bank_card;
    }
}
