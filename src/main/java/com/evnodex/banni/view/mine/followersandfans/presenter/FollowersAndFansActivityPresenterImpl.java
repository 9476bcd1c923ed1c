/*
 * Connects the followers/fans screen to its model. Each method forwards its arguments to the model
 * and turns the model's listener callbacks into calls on the view. A list request hides the
 * loading indicator on both outcomes and hands isRefresh back with the data. A follow change
 * carries the list position through to onFollowStatusResult so the view knows which row the
 * returned status belongs to.
 */
package com.evnodex.banni.view.mine.followersandfans.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansActivityView;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansBean;
import com.evnodex.banni.view.mine.followersandfans.model.FollowersAndFansActivityModel;
import com.evnodex.banni.view.mine.followersandfans.model.FollowersAndFansActivityModelImpl;

/**
 *
 * ProjectName：Banni
 * <p>
 * FileName：FollowersAndFansActivityPresenterImpl.java
 * <p>
 * Describe：业务逻辑关系类
 */
public class FollowersAndFansActivityPresenterImpl implements FollowersAndFansActivityPresenter{

    private FollowersAndFansActivityView mView;
    /**
     * Built in the constructor, so each presenter owns its own model instance.
     */
    private FollowersAndFansActivityModel mModel;

    public FollowersAndFansActivityPresenterImpl(FollowersAndFansActivityView mView){
        this.mView = mView;
        this.mModel = new FollowersAndFansActivityModelImpl();
    }

    @Override
    public void obtainFollowersAndFansList(int userId, int type, int page, boolean isRefresh) {
        // isRefresh is not sent to the model; the callback captures it and returns it to the view
        // with the result.
        mModel.obtainFollowersAndFansList(userId, type, page, new RequestResultListener<FollowersAndFansBean.RetBean>() {
            @Override
            public void onSuccess(FollowersAndFansBean.RetBean bean) {
                // Loading is hidden before the data is delivered, on success as well as on error.
                mView.hideLoading();
                mView.onSuccess(bean,isRefresh);
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                // The model's error string is wrapped in a Throwable because the view's onError
                // takes one.
                mView.onError(new Throwable(message));
            }
        });
    }

    @Override
    public void setFollowPlayerStatus(boolean isFollow, int fId, int status, int position) {
        mModel.changeFollowStatus(isFollow, fId, status, new RequestResultListener<Integer>() {
            @Override
            public void onSuccess(Integer jsonBean) {
                // position is the row index the caller passed in, returned untouched with the
                // server's new status.
                mView.onFollowStatusResult(jsonBean, position);
            }

            @Override
            public void onError(String message) {
                // Unlike the list path, this path does not call hideLoading.
                mView.onError(new Throwable(message));
            }
        });
    }
}
