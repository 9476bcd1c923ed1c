/*
 * Binds a bank card for BankCardActivityView. It shows loading, sends the number through
 * BankCardActivityModelImpl, and hides loading in both callbacks before it reports. On success the
 * result is parsed as JSON and its bank_card_no is handed to the view, so the view shows the
 * number as the server returned it.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mywallet.activity_my.BankCardActivityView;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.BankCardActivityModel;
import com.evnodex.banni.view.mine.mywallet.activity_my.model.BankCardActivityModelImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardActivityPresenterImpl implements BankCardActivityPresenter {

    private BankCardActivityView mView;
    private BankCardActivityModel mModel;

    /**
     * The model is created here, so each presenter owns its own model instance.
     */
    public BankCardActivityPresenterImpl(BankCardActivityView view) {
        mView = view;
        mModel = new BankCardActivityModelImpl();
    }

    /**
     * 申请绑定银行卡
     */
    @Override
    public void applyBindBankCard(String bnakCardNo) {
        mView.showLoading();

        mModel.applyBindBankCard(bnakCardNo, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                try {
                     JSONObject jsonObject = new JSONObject(result);
                     // getString throws if bank_card_no is missing, which sends the parse error to
                     // the view instead.
                     String bank_card_no = jsonObject.getString("bank_card_no");
                    mView.onBindBankCardResult(bank_card_no);
                } catch (JSONException e) {
                    // A parse failure is logged and reported to the view as an error.
                    e.printStackTrace();
                    mView.onError(e);
                }




            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                mView.onError(new Throwable(message));
            }
        });
    }
}
