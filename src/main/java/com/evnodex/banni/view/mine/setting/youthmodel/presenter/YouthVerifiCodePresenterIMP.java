/*
 * Youth-mode SMS verification presenter: it creates its own model and passes the phone and code to
 * it, then forwards the asynchronous result to a ForgetYMActivityView. Both outcomes end by
 * calling hideLoading, so the view is expected to show a loading state before calling
 * getVerifiCode.
 */
package com.evnodex.banni.view.mine.setting.youthmodel.presenter;

import com.evnodex.banni.entity.mine.setting.YouthVerifiCodeData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.setting.youthmodel.ForgetYMActivityView;
import com.evnodex.banni.view.mine.setting.youthmodel.model.YouthVeriCodeModelIMP;

public class YouthVerifiCodePresenterIMP implements YouthVerifiCodePresenter {

    ForgetYMActivityView mView ;
    private final YouthVeriCodeModelIMP mModelIMP;

    public YouthVerifiCodePresenterIMP(ForgetYMActivityView mView) {
        this.mView = mView;
        this.mModelIMP = new YouthVeriCodeModelIMP() ;
    }

    @Override
    public void getVerifiCode(String phone, String code) {
        // Success hands the data to the view, and failure wraps the message in a Throwable; either
        // way hideLoading runs after the view has received the result.
        mModelIMP.getVerifiCode(phone, code, new RequestResultListener<YouthVerifiCodeData>() {
            @Override
            public void onSuccess(YouthVerifiCodeData verifiCodeData) {
                mView.getVerifiCode(verifiCodeData);
                mView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mView.onError(new Throwable(msg));
                mView.hideLoading();
            }
        }) ;
    }
}
