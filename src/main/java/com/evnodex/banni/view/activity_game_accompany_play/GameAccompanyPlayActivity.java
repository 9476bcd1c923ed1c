/*
 * Builds the game-companion page. onCreate binds the views, wires the back text to finish, and
 * asks GameAccompanyPlayActivityPresenterImp for the page data, passing this activity as its view.
 * showPageDatas then fills two lists from that one result: a four-column grid of game categories
 * and a two-column staggered grid of players.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameAccompanyPlayActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameAccompanyPlayActivityPresenterImp;
import com.evnodex.banni.tools.adapter.ClassiFicationRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.PlayersRecyclerViewAdapter;
import com.evnodex.banni.widget.view.MaxRecyclerView;

/**
 * 游戏陪玩
 *
 */

public class GameAccompanyPlayActivity extends Activity implements GameAccompanyPlayActivityView {
    /**
     * A plain TextView that acts as the back control; its listener is set in onCreate rather than
     * through a binding annotation.
     */
    @BindView(R.id.back_tv)
    TextView back;
    private GameAccompanyPlayActivityPresenter gameAccompanyPlayActivityPresenter;
    @BindView(R.id.classification_recyclerview)
    MaxRecyclerView classification_recyclerview;
    @BindView(R.id.user_recyclerview)
    MaxRecyclerView user_recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_accompany_play);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Created after the listeners are in place; the page stays empty until showPageDatas runs.
        gameAccompanyPlayActivityPresenter=new GameAccompanyPlayActivityPresenterImp(this);
        gameAccompanyPlayActivityPresenter.getGameAccompanyPlayActivityDatas();
    }

    @Override
    public void showPageDatas(GameAccompanyPlay gameAccompanyPlay) {
        Log.e("陪玩","陪玩");

        // With nested scrolling turned off, this list hands scrolling to its parent instead of
        // scrolling on its own.
        classification_recyclerview.setNestedScrollingEnabled(false);//禁止嵌套滑动
        classification_recyclerview.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter gets both the category data the presenter derives from getGames and the raw
        // games list, so both come from the same result.
        ClassiFicationRecyclerViewAdapter classiFicationRecyclerViewAdapter=new ClassiFicationRecyclerViewAdapter(R.layout.activity_game_recyclerview_item,gameAccompanyPlayActivityPresenter.getGameClassificationDatas(gameAccompanyPlay.getRet().getGames()),gameAccompanyPlay.getRet().getGames(),this);
        classification_recyclerview.setAdapter(classiFicationRecyclerViewAdapter);

        user_recyclerview.setNestedScrollingEnabled(false);//禁止嵌套滑动
        // Two columns stacked vertically, so player cards of different heights fill each column
        // independently.
        user_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // getRet().getPlayers().getData() is read without null checks, so a result missing any of
        // these parts throws here.
        PlayersRecyclerViewAdapter playersRecyclerViewAdapter = new PlayersRecyclerViewAdapter(R.layout.activity_player_recyclerview_item, gameAccompanyPlay.getRet().getPlayers().getData(), this);
        user_recyclerview.setAdapter(playersRecyclerViewAdapter);
    }
}
