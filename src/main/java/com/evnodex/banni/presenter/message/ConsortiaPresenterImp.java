/*
 * Presenter for the consortia screen that loads data for a level and submits an application with a
 * level and a reason. Both requests go through ConsortiaModel with the listener passed first. On
 * success the parsed result is handed straight to the view.
 */
package com.evnodex.banni.presenter.message;

import com.evnodex.banni.entity.message.ConsortiaDatas;
import com.evnodex.banni.entity.message.ShenQingDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.message.ConsortiaModel;
import com.evnodex.banni.model.message.ConsortiaModelImp;
import com.evnodex.banni.view.message.ConsortiaActivityView;

public class ConsortiaPresenterImp implements ConsortiaPresenter{

    private ConsortiaActivityView mView;
    private ConsortiaModel model;

    public ConsortiaPresenterImp(ConsortiaActivityView mView) {
        this.mView = mView;
        model = new ConsortiaModelImp();
    }

    @Override
    public void init(String level) {
        // The level string is forwarded unchanged after the listener.
        model.getInitDats(new RequestResultListener<ConsortiaDatas>() {
            @Override
            public void onSuccess(ConsortiaDatas value) {
                mView.getDtas(value);
            }

            // This callback does nothing, so after a failed load the view receives neither data
            // nor a message.
            @Override
            public void onError(String msg) {

            }
        },level);
    }

    @Override
    public void shenqing(String applyLevel, String reason) {
        // The arguments go in the order applyLevel, then reason, after the listener; the failure
        // callback below also leaves the view untouched.
        model.getResults(new RequestResultListener<ShenQingDatas>() {
            @Override
            public void onSuccess(ShenQingDatas value) {
                mView.getResult(value);
            }

            @Override
            public void onError(String msg) {

            }
        },applyLevel,reason);
    }
}
