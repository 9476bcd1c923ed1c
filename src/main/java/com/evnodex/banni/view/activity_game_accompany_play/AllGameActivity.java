/*
 * Shows all games grouped by type. onCreate binds the views and asks AllGameActivityPresenterImpl,
 * which receives this activity as its AllGameActivityView, for the grouped list. The result comes
 * back through showGamesByGroup, which fills the recycler view. The back button just finishes the
 * activity.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.presenter.activity_game_accompany_play.AllGameActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.AllGameActivityPresenterImpl;
import com.evnodex.banni.tools.adapter.AllGameGroupListAdapter;

/**
 * 全部游戏
 */

public class AllGameActivity extends BaseActivity implements AllGameActivityView{

    @BindView(R.id.classification_recyclerview)
    RecyclerView classification_recyclerview;
    private AllGameActivityPresenter allGameActivityPresenter;
    public static final String DATA_KEY = "data_key";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        ButterKnife.bind(this);
        // The presenter is created right after binding, so the recycler view field is already set
        // before any result can arrive.
        allGameActivityPresenter = new AllGameActivityPresenterImpl(this);
        allGameActivityPresenter.getAllGamesByType();
    }
    
    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        finish();
    }
    
    @Override
    public void showGamesByGroup(GameGetAllListByType getAllListByType) {
        // The layout manager and adapter are rebuilt on every call, so a repeated call replaces
        // the list rather than appending to it.
        classification_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the result's getRet, and bindToRecyclerView attaches it to the
        // given recycler view.
        AllGameGroupListAdapter gameGroupListAdapter = new AllGameGroupListAdapter(getAllListByType.getRet());
        gameGroupListAdapter.bindToRecyclerView(classification_recyclerview);
    }
    
}
