/*
 * Connects RevokeModelImp to a RevokeView. revoke hands the model a listener that turns the reply
 * into one of the view's two callbacks.
 */
package com.evnodex.banni.view.mine.setting.other;

import com.evnodex.banni.entity.mine.RevokeData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.mine.RevokeModel;
import com.evnodex.banni.model.mine.RevokeModelImp;

public class RevokePresenterImp implements RevokePresenter {
    private RevokeView view;
    private RevokeModel model;

    public RevokePresenterImp(RevokeView view) {
        this.view = view;
        this.model = new RevokeModelImp();
    }


    @Override
    public void revoke() {
        model.revoke(new RequestResultListener<RevokeData>() {
            @Override
            public void onSuccess(RevokeData result) {
                // A reply that arrives with any code other than 200, for example 401, is reported
                // through the error callback with the server's own message.
                if (result.getCode()==200){
                    view.revokeSuccessMessage(result);
                }else {
                    view.revokeErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                view.revokeErrorMessage(errorMessage);
            }
        });
    }
}
