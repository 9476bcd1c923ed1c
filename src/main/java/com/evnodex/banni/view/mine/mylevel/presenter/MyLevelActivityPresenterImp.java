/*
 * Connects the level screen view to its model. getMyLevel asks MyLevelActivityModelImp for the
 * data, and when the reply carries code 200 it hands that data to the view's initMyLevel.
 */
package com.evnodex.banni.view.mine.mylevel.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.mylevel.MyLevelActivityDatas;
import com.evnodex.banni.view.mine.mylevel.MyLevelActivityView;
import com.evnodex.banni.view.mine.mylevel.model.MyLevelActivityModel;
import com.evnodex.banni.view.mine.mylevel.model.MyLevelActivityModelImp;

public class MyLevelActivityPresenterImp implements MyLevelActivityPresenter {

    private MyLevelActivityView myLevelActivityView;
    private MyLevelActivityModel myLevelActivityModel;

    public MyLevelActivityPresenterImp(MyLevelActivityView myLevelActivityView) {
        this.myLevelActivityView = myLevelActivityView;
        // The model is built here rather than passed in, so each presenter owns its own
        // MyLevelActivityModelImp.
        myLevelActivityModel = new MyLevelActivityModelImp();
    }

    @Override
    public void getMyLevel() {
        myLevelActivityModel.getmyLevelActivityDatas(new RequestResultListener<MyLevelActivityDatas>() {

            @Override
            public void onSuccess(MyLevelActivityDatas myLevelDatas) {
                // Only code 200 reaches the view. For example, a reply with code 500 is dropped
                // here and leaves the screen as it was.
                if (200 == myLevelDatas.getCode()) {
                    myLevelActivityView.initMyLevel(myLevelDatas);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
