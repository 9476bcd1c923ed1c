/*
 * Connects the agreement view to its model: getAgreementdata asks the model for the given type and
 * hands the result to the view only when the response code is 200.
 */
package com.evnodex.banni.view.mine.about.presenter;

import com.evnodex.banni.entity.page.AgreementDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.about.AgreementDetailsView;
import com.evnodex.banni.view.mine.about.model.AgreementDetailsActivityModel;
import com.evnodex.banni.view.mine.about.model.AgreementDetailsActivityModelImp;

public class AgreementPresenterImp implements AgreementPresenter {

    private AgreementDetailsView agreementDetailsView;
    private AgreementDetailsActivityModel agreementDetailsActivityModel;

    public AgreementPresenterImp(AgreementDetailsView agreementDetailsView) {
        this.agreementDetailsView = agreementDetailsView;
        // The model is created here rather than passed in, so each presenter has its own
        // AgreementDetailsActivityModelImp.
        agreementDetailsActivityModel = new AgreementDetailsActivityModelImp();
    }


    @Override
    public void getAgreementdata(String type) {
        agreementDetailsActivityModel.agreementDetails(new RequestResultListener<AgreementDatas>() {
            @Override
            public void onSuccess(AgreementDatas agreementDatas) {
                // Any other code, and any request error, leaves the view untouched with nothing
                // shown to the user.
                if (200 == agreementDatas.getCode()) {
                    agreementDetailsView.initAgreement(agreementDatas);
                }
            }

            @Override
            public void onError(String error) {
            }
        }, type);
    }
}
