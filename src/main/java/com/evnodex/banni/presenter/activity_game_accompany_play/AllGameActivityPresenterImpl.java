/*
 * Fetches all games grouped by type from the model and shows them only when the response body
 * reports code 200. Non-200 codes and request failures are written to the log under the tag 陪玩,
 * and the view is left unchanged.
 */
package com.evnodex.banni.presenter.activity_game_accompany_play;

import android.util.Log;

import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_game_accompany_play.AllGameActivityModel;
import com.evnodex.banni.model.activity_game_accompany_play.AllGameActivityModelImpl;
import com.evnodex.banni.view.activity_game_accompany_play.AllGameActivityView;

public class AllGameActivityPresenterImpl implements AllGameActivityPresenter {
    private AllGameActivityView allGameActivityView;
    private AllGameActivityModel allGameActivityModel;
    public AllGameActivityPresenterImpl(AllGameActivityView allGameActivityView){
        this.allGameActivityView = allGameActivityView;
        allGameActivityModel = new AllGameActivityModelImpl();
    }
    @Override
    public void getAllGamesByType() {
        allGameActivityModel.getAllGamesByType(new RequestResultListener<GameGetAllListByType>() {
            @Override
            public void onSuccess(GameGetAllListByType result) {
                // The constant sits on the left, but result itself is still dereferenced, so a
                // null success result would throw here.
                if(200 == result.getCode()){
                    allGameActivityView.showGamesByGroup(result);
                }else{
                    Log.e("陪玩","陪玩码不是200");
                }
            }

            @Override
            public void onError(String message) {
                Log.e("陪玩","数据请求失败");
            }
        });
    }
}
