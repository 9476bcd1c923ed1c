/*
 * Shows one player's profile and skill for one game with a paged list of comments, and lets the
 * user chat, follow or unfollow, or place an order. onCreate reads the player and game ids from
 * the intent and asks the presenter for page 1. The presenter answers through
 * showPlayerWithGameData. That call either fills the header and first page through bindValue, or
 * appends comments when loading more. The load-more handler compares mTotalCount with the
 * adapter's item count to decide whether to request another page. The click handlers read mData,
 * which is set only after the first response has been bound.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.SkillZizhi;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.activity_game_accompany_play.SkillQualificationsActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.SkillQualificationsActivityPresenterImpl;
import com.evnodex.banni.tools.adapter.SkillQualifiationsCommentAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.widget.dialog.BuyOrderDialog;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.evnodex.banni.widget.layout.LoadMoreView;
import com.evnodex.banni.widget.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class SkillQualificationsActivity extends Activity implements SkillQualificationsActivityView {
    /**
     * Intent extra keys that a caller must set when starting this screen; both values are passed
     * unchanged to every presenter request.
     */
    public static final String PLAYER_ID = "player_id";
    public static final String GAME_ID = "game_id";

    private String mPlayerId;
    private String mGameId;

    private SkillQualificationsActivityPresenter mPresenter;

    @BindView(R.id.civAvatar)
    CircleImageView civAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.ivGameImg)
    ImageView ivGameImg;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;

    private SkillQualifiationsCommentAdapter mAdapter;
    private String mPrice;
    private SkillZizhi.RetBean mData;

    /**
     * Page last requested; it starts at 1 to match the first request in onCreate and is
     * pre-incremented just before each load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Total number of comments the server reports, set in bindValue; it stays 0 until the first
     * response arrives.
     */
    private int mTotalCount = 0;

    /**
     * Three parallel lists in which one index describes one game: name, player-game id and game
     * id. They are handed together to BuyOrderDialog.
     */
    private ArrayList<String> data_id_list = new ArrayList<>();
    private ArrayList<String> data_list = new ArrayList<>();
    private ArrayList<String> youxi_id_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_qualifications);
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .create()
                .drawableBar();
        // The views must be bound before initializeView, which configures smoothRefreshLayout and
        // rvComment.
        ButterKnife.bind(this);
        initializeView();

        mPlayerId = getIntent().getStringExtra(PLAYER_ID);
        mGameId = getIntent().getStringExtra(GAME_ID);
        mPresenter = new SkillQualificationsActivityPresenterImpl(this);
        // The result comes back through the SkillQualificationsActivityView callbacks that this
        // activity implements.
        mPresenter.obtainPlayerWithGameData(mPlayerId, mGameId, mCurrentPage);
    }

    private void initializeView() {
        LoadMoreView loadMoreView = new LoadMoreView(this);
        smoothRefreshLayout.setFooterView(loadMoreView);
        // Pull-to-refresh is off and only pull-up loading is on, which is why onRefreshing below
        // is empty.
        smoothRefreshLayout.setDisableRefresh(true);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onLoadingMore() {
                Log.d("TAG", "onLoadingMore...");
                // Remaining comments are the total minus those already loaded. For example, a
                // total of 25 with 10 loaded leaves 15 > 0, so page 2 is requested. With 25 of 25
                // loaded, nothing is requested.
                if ((mTotalCount - mAdapter.getData().size()) > 0) {
                    Log.d("TAG", "onLoadingMore... remain > 0 mCurrentPage = " + mCurrentPage);
                    mPresenter.obtainPlayerWithGameData(mPlayerId, mGameId, ++mCurrentPage);
                } else {
                    Log.d("TAG", "onLoadingMore... remain <= 0");
                    // Ends the footer's loading state when nothing is left to load, so the footer
                    // does not keep spinning.
                    smoothRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onRefreshing() {
            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SkillQualifiationsCommentAdapter();
        mAdapter.bindToRecyclerView(rvComment);
    }

    private void bindValue(SkillZizhi skillZizhi) {
        mData = skillZizhi.getRet();

        SkillZizhi.RetBean.PlayerBean.UserBean userBean = mData.getPlayer().getUser();
        Glide.with(this).load(userBean.getAvatar()).into(civAvatar);
        tvName.setText(userBean.getNick_name());
        tvCity.setText(userBean.getCity());

        SkillZizhi.RetBean.PlayerGameBean playerGameBean = mData.getPlayer_game();

        // The header game image is always the first entry of play_img_arr.
        Glide.with(this).load(playerGameBean.getPlay_img_arr().get(0)).into(ivGameImg);
        tvGameName.setText(playerGameBean.getGame().getName());
        tvLevel.setText(playerGameBean.getGame_player_level().getName());
        tvScore.setText(String.format(Locale.getDefault(), "评分: %s", skillZizhi.getRet().getPlayer().getScore()));
        tvOrderNum.setText(String.format(Locale.getDefault(), "接单数: %s", skillZizhi.getRet().getPlayer().getOrder_num()));
        // The base value is kept as a string so the same value can be shown here and passed to
        // BuyOrderDialog.
        mPrice = String.valueOf(playerGameBean.getGame().getBase_b_value());
        tvPrice.setText(String.format(Locale.getDefault(), "%s币/局", mPrice));

        // This local list shadows the mData field, so the lines below use this.mData to reach the
        // RetBean.
        List<SkillZizhi.RetBean.CommentsBean.DataBean> mData = skillZizhi.getRet().getComments().getData();
        if (mData.isEmpty()) {
            //隐藏rv
            smoothRefreshLayout.removeViewAt(1);
        }
        mAdapter.setNewData(mData);
        // Together with the adapter size, this total drives the remaining-count check in
        // onLoadingMore.
        mTotalCount = this.mData.getComments().getTotal();

        //是否关注
        tvFollow.setSelected(this.mData.getIs_followed() == 1);

        SkillZizhi.RetBean.PlayerGameBean.GameBean game = playerGameBean.getGame();
        String name = game.getName();
        String player_game_id = String.valueOf(playerGameBean.getId());
        String id = String.valueOf(game.getId());
        // These lists are appended on every call, so each bindValue adds one more entry to each of
        // them.
        data_list.add(name);
        data_id_list.add(player_game_id);
        youxi_id_list.add(id);
    }

    @Override
    public void showPlayerWithGameData(SkillZizhi skillZizhi, boolean isLoadMore) {
        Log.d("TAG", "isLoadMore..." + isLoadMore);
        // A load-more response appends only comments; the header and mTotalCount keep their values
        // from the first response.
        if (isLoadMore) {
            SkillZizhi.RetBean.CommentsBean data = skillZizhi.getRet().getComments();
            mAdapter.addData(data.getData());
        } else {
            bindValue(skillZizhi);
        }
        // Called on both paths to end the footer's loading state once data has been applied.
        smoothRefreshLayout.refreshComplete();
    }

    @Override
    public void changeFollowStatus(int follow) {
        // The selected state is updated together with the text, so the next tap toggles from the
        // new status.
        tvFollow.setSelected(follow == 1);
        if (follow == 1) {
            tvFollow.setText("已关注");
            ToastTool.show(this, "关注成功");
        } else {
            tvFollow.setText("关注");
            ToastTool.show(this, "取消关注成功");
        }
    }

    @OnClick({R.id.ivBack, R.id.tvChat, R.id.tvFollow, R.id.tvOrder})
    public void onClick(View view) {
        if (view.getId() != R.id.ivBack && mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvChat:
                Object user = mData.getPlayer().getUser();
                if (user == null){
                    ToastTool.show(this,"用户信息为空");
                    return;
                }
                MethodUtils.setSendUserInfo(this, mData.getPlayer().getUser().getAvatar(), mData.getPlayer().getUser().getNick_name(), mData.getPlayer().getUser().getId(), 0);
                break;
            case R.id.tvFollow:
                // Sends 0 when already following (unfollow) and 1 otherwise; the display changes
                // only when changeFollowStatus is called back.
                mPresenter.setFollowPlayerStatus(String.valueOf(mData.getPlayer().getId()), tvFollow.isSelected() ? 0 : 1);
                break;
            case R.id.tvOrder:
                // The logged-in user is read from the cache under the key "uri_user" and compared
                // with the player's user id to block ordering from oneself.
                LoginDatas user1 = (LoginDatas) ACache.get(getApplication().getApplicationContext()).getAsObject("uri_user");

                if (mData.getPlayer().getUser().getId() != user1.getRet().getId()) {
                    new BuyOrderDialog(this, mPrice, data_list, data_id_list, youxi_id_list, mData.getPlayer().getUser().getNick_name()).show();
                } else {
                    ToastTool.show(this, "不能给自己下单哦~");
                }
                break;
        }
    }
}
