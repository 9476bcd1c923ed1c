/*
 * Passes application parameters to a model it creates itself and routes the outcome back to the
 * view it was given. A response code of 200 hands the data to the view, and any other code or a
 * request error is shown as a toast.
 */
package com.evnodex.banni.view.mine.becomegreatgod.presenter;

import com.evnodex.banni.entity.mine.PlayerApplyData;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.mine.PlayerApplyModel;
import com.evnodex.banni.model.mine.PlayerApplyModelImp;
import com.evnodex.banni.view.mine.becomegreatgod.PlayerApplyView;

import java.util.Map;

public class PlayerApplyPresenterImp implements PlayerApplyPresenter{

    private PlayerApplyView playerApplyView ;

    private PlayerApplyModel playerApplyModel ;

    public PlayerApplyPresenterImp(PlayerApplyView playerApplyView) {
        this.playerApplyView = playerApplyView;
        // The model is always this concrete implementation, so the caller supplies only the view.
        this.playerApplyModel = new PlayerApplyModelImp();
    }

    @Override
    public void apply(Map<String, String> params) {
        playerApplyModel.apply(new RequestResultListener<PlayerApplyData>() {
            @Override
            public void onSuccess(PlayerApplyData data) {
                // A completed request can still carry a failure code, so success is decided by the
                // body's code and not by onSuccess alone.
                if (data.getCode() == 200) {
                    playerApplyView.successReturnData(data);
                } else {
                    playerApplyView.toastMessage(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                playerApplyView.toastMessage(message);
            }
        } , params);
    }
}
