/*
 * Passes the password to ResetPasswordModelImp with a listener that forwards the outcome to the
 * view.
 */
package com.evnodex.banni.view.mine.setting.resetpassword;

import com.evnodex.banni.entity.mine.ResetPasswordData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.mine.ResetPasswordModel;
import com.evnodex.banni.model.mine.ResetPasswordModelImp;

public class ResetPasswordPresenterImp implements ResetPasswordPresenter {
    private ResetPasswordView view;
    private ResetPasswordModel model;

    public ResetPasswordPresenterImp(ResetPasswordView view) {
        this.view = view;
        this.model = new ResetPasswordModelImp();
    }


    @Override
    public void resetPassword(String password) {

        // Unlike the account deletion flow, every onSuccess reply goes straight to successMessage
        // without checking a result code, so any delivered response ends the session. Only onError
        // shows the message and leaves the user on the screen.
        model.resetPassword(new RequestResultListener<ResetPasswordData>() {
            @Override
            public void onSuccess(ResetPasswordData result) {
                view.successMessage(result);
            }

            @Override
            public void onError(String errorMessage) {
                view.errorMessage(errorMessage);
            }
        },password);
    }
}
