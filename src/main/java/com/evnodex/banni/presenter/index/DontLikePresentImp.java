/*
 * Requests disliked-items data for a user id from DontLikeModelImp. A successful result is passed
 * to the view's getDatas, and a failure message is logged. Each presenter is bound to the one view
 * given at construction.
 */
package com.evnodex.banni.presenter.index;

import com.coorchice.library.utils.LogUtils;
import com.evnodex.banni.entity.page.DontLikeDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.DontLikeModel;
import com.evnodex.banni.model.page.DontLikeModelImp;
import com.evnodex.banni.view.index.PageListFragmentView;

public class DontLikePresentImp implements DontLikePresenter {

    private PageListFragmentView mView;
    private DontLikeModel model;

    public DontLikePresentImp(PageListFragmentView view) {
        this.mView = view;
        // A fresh model per presenter, so two presenters never share request state here.
        model = new DontLikeModelImp();
    }

    @Override
    public void getDontLikeDatas(String uid) {
        model.getData(new RequestResultListener<DontLikeDatas>() {
            @Override
            public void onSuccess(DontLikeDatas simpleDatas) {
                mView.getDatas(simpleDatas);
            }

            @Override
            public void onError(String msg) {
                // The error message only goes to the debug log; the view is not told of the
                // failure.
                LogUtils.d(msg);
            }
        },uid);
    }
}
