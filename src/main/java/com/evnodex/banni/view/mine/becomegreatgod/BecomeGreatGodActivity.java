/*
 * Shows the game categories in a vertical list and reloads it when a refresh event is posted.
 * initializeView creates the presenter with this activity as its view, shows a loading dialog and
 * requests the games. The showGamesByGroup callback hides the dialog and rebuilds the list. The
 * activity stays registered with the default EventBus from initializeView until onDestroy.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.entity.mine.FreshBecomeGreatGodListEvent;
import com.evnodex.banni.presenter.activity_game_accompany_play.AllGameActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.AllGameActivityPresenterImpl;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.view.activity_game_accompany_play.AllGameActivityView;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.BecomeGreatGodListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BecomeGreatGodActivity extends BaseAppCompatActivity implements AllGameActivityView {

    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;

    private AllGameActivityPresenter allGameActivityPresenter;
    private BecomeGreatGodListAdapter becomeGreatGodListAdapter;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_become_great_god;
    }

    @Override
    protected void initializeView() {
        setTitle("成为大神");

        allGameActivityPresenter = new AllGameActivityPresenterImpl(this);
        // The dialog is dismissed only in showGamesByGroup, so it stays up until that callback
        // arrives.
        showLoadingDialog("");
        allGameActivityPresenter.getAllGamesByType();

        initEventBus();
    }

    private void initEventBus() {
        // EventBus throws if a subscriber is registered twice, so the check keeps a repeated
        // initializeView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showGamesByGroup(GameGetAllListByType gameGetAllListByType) {
        hideLoadingDialog();

        // Each result installs a new layout manager and adapter, so a refresh rebuilds the list
        // rather than updating it in place.
        rvClassification.setLayoutManager(new LinearLayoutManager(BecomeGreatGodActivity.this));
        becomeGreatGodListAdapter = new BecomeGreatGodListAdapter(gameGetAllListByType.getRet());
        becomeGreatGodListAdapter.bindToRecyclerView(rvClassification);

    }

    /**
     * Refreshes run on the main thread and show no loading dialog; the new data comes back through
     * showGamesByGroup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(FreshBecomeGreatGodListEvent ignored) {
        allGameActivityPresenter.getAllGamesByType();
    }

    public static void intentToThis(Context context) {
        context.startActivity(new Intent(context, BecomeGreatGodActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity unregisters here so events are not delivered to it after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
