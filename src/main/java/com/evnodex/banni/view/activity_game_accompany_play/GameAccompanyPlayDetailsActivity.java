/*
 * Shows one companion player's profile for a game. On create it shows a loading dialog and asks
 * the presenter for details, using the player and game ids from the launching Intent; getPageDatas
 * later fills the header media, profile text, order button, game strip and follow icon. The loaded
 * data object is shared state: each click action except back checks it for null before acting.
 * isFollow is 0 for not followed and any other value for followed, and it is kept in step by the
 * initial data, by the follow request and by the result from the user details screen. Lifecycle
 * callbacks pause and resume the video player and the banner, and onDestroy releases them.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlayDetailsData;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameAccompanyPlayDetailsActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameAccompanyPlayDetailsActivityPresenterImp;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameClassificationRecyclerViewActivityPresenter;
import com.evnodex.banni.tools.adapter.BannerViewHolder;
import com.evnodex.banni.tools.bottom_menu.BottomSheetMenuHelper;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.dialog.BuyOrderDialog;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.evnodex.banni.widget.toast.ToastTool;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for the details presenter; the classification view callbacks it also implements
 * have empty bodies here.
 */
public class GameAccompanyPlayDetailsActivity extends Activity implements GameAccompanyPlayDetailsActivityView, GameClassificationRecyclerViewActivityView {

    private GameAccompanyPlayDetailsActivityPresenter gameAccompanyPlayDetailsActivityPresenter;
    private SimpleExoPlayer player;
    /**
     * Intent extra keys read in onCreate and passed to the presenter to pick the player and game.
     */
    public static final String PLAYER_ID = "player_id";
    public static final String GAME_ID = "game_id";
    private String gameId;
    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.stvLevel)
    SuperTextView stvLevel;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.mzBannerPlayerImg)
    MZBannerView<String> mzBannerPlayerImg;
    @BindView(R.id.circleIvAvatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.iBtnFollow)
    ImageButton iBtnFollow;
    @BindView(R.id.llPlayGameContainer)
    LinearLayout llPlayGameContainer;
    private QMUITipDialog qmuiTipDialog;
    /**
     * Null until getPageDatas runs; the click handlers use it as a ready check.
     */
    private GameAccompanyPlayDetailsData gameAccompanyPlayDetailsData;
    /**
     * Price label built in getPageDatas for the order button and handed to the order dialog.
     */
    private String price;
    /**
     * 0 means not followed; onActivityResult treats any other value as followed.
     */
    private int isFollow;
    /**
     * Extra key read from the result of PlayUserDetailsActivity to carry the follow state back to
     * this screen.
     */
    public static final String IS_FOLLOW_STATUS_KEY = "isFollowStatusKey";
    /**
     * Request code that lets onActivityResult recognise the result from the user details screen.
     */
    private static final int MINE_REQUEST_CODE = 0x00;
    private GameClassificationRecyclerViewActivityPresenter gameClassificationRecyclerViewActivityPresenter;
    private Spinner fuwu_leibie;
    private TextView game_id;
    private TextView youxi_qu;
    /**
     * Parallel lists filled in player_games order, so index i of each describes the same entry:
     * game name, player-game id and game id.
     */
    private ArrayList<String> data_list = new ArrayList<String>();
    private ArrayList<String> data_id_list = new ArrayList<String>();
    private ArrayList<String> youxi_id_list = new ArrayList<String>();
    private IWXAPI api;
    private String WX_APP_ID = "YOUR_WX_APP_ID"; //APP_ID
    private BottomSheetMenuHelper mBottomSheetMenuHelper;
    /**
     * Last blacklist state reported by the bottom sheet; it is passed back in each time the sheet
     * is shown.
     */
    private boolean mIsBlacklisted = false;

    public Tencent tencent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_accompany_play_details);
        UltimateBar.Companion.with(this)
                .create()
                .immersionBar();
        ButterKnife.bind(this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        StatService.trackCustomEndEvent(this, "onCreate", "");

        // The loading dialog stays up until getPageDatas dismisses it; onDestroy dismisses it as
        // well in case no data ever arrives.
        qmuiTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("加载数据中...").create();
        qmuiTipDialog.show();
        Intent fromIntent = getIntent();
        String userId = fromIntent.getStringExtra(PLAYER_ID);
        gameId = fromIntent.getStringExtra(GAME_ID);
        gameAccompanyPlayDetailsActivityPresenter = new GameAccompanyPlayDetailsActivityPresenterImp(this);
        // The loaded details come back through getPageDatas.
        gameAccompanyPlayDetailsActivityPresenter.getGameAccompanyPlayDetailsActivityDatas(userId, gameId);
        mzBannerPlayerImg.setIndicatorVisible(false);

        // This helper lacks player info but guarantees onDestroy has something to cancel if data
        // never loads; getPageDatas replaces it.
        mBottomSheetMenuHelper = new BottomSheetMenuHelper(this);
    }

    @Override
    public void setGameFilterConfigData(GameFilterConfigEntity.RetBean retBean) {

    }

    /**
     * Fills the whole screen from one response and dismisses the loading dialog. A video takes
     * priority over images: when the video URL is non-empty the player is built and shown,
     * otherwise the user images go into the banner.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getPageDatas(GameAccompanyPlayDetailsData gameAccompanyPlayDetailsData) {
        qmuiTipDialog.dismiss();
        this.gameAccompanyPlayDetailsData = gameAccompanyPlayDetailsData;
        //Url视频地址
        String video = gameAccompanyPlayDetailsData.getRet().getPlayer().getVideo();
        List<String> mListUserImg = gameAccompanyPlayDetailsData.getRet().getPlayer().getUser_img_arr();
        // If the video is empty and the image list is also empty, neither the player nor the
        // banner is made visible.
        if (!StringUtils.isEmpty(video)) {
            //进行视频播放
            //创建SimpleExoPlayer
            player = new SimpleExoPlayer.Builder(this).build();
            //调整大小
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            playerView.setPlayer(player);
            // Data source factory used to fetch the progressive video over the given URI, with an
            // app-specific user agent.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                    this, Util.getUserAgent(this, "BanNiAndroid"));
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(video));
            //准备视频
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
            // Repeat-one loops the single clip for as long as the screen plays it.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);//循环播放
            //监听视频
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    //播放失败后，显示默认图片
                    ivUserImg.setVisibility(View.VISIBLE);
                    playerView.setVisibility(View.GONE);
                }
            });
            // The player view is shown right away; the error listener swaps it back for the static
            // image if playback fails.
            playerView.setVisibility(View.VISIBLE);
        } else {
            if (CollectionUtils.isNotEmpty(mListUserImg)) {
                //进行banner轮播
                mzBannerPlayerImg.setPages(mListUserImg, BannerViewHolder::new);
                mzBannerPlayerImg.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(this).load(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getAvatar()).into(circleIvAvatar);
        tvPlayerName.setText(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getNick_name());
        stvLevel.setUrlImage(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getExp_level().getImg());
        stvLevel.setText(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getExp_level().getName());
        // The total is the sum of two counters, e.g. order_num 12 and op_order_num 3 give "接单15次".
        tvOrderNum.setText(String.format(Locale.getDefault(), "接单%d次",
                gameAccompanyPlayDetailsData.getRet().getPlayer().getOrder_num() + gameAccompanyPlayDetailsData.getRet().getPlayer().getOp_order_num()));
        tvSign.setText(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getSign());
        // The share sheet's links and its report entry need the player's user id, name and avatar.
        mBottomSheetMenuHelper = new BottomSheetMenuHelper(this, String.valueOf(gameAccompanyPlayDetailsData.getRet().getPlayer().getUser_id()),
                gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getAvatar(), gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getNick_name());
        String gameName = gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_game().getGame().getName();
        price = gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_game().getB_value() + "伴你币/局";
        // Joins game name, separator and price, e.g. a game named X with b_value 30 gives "X ·
        // 30伴你币/局".
        btnOrder.setText(String.format("%s%s%s", gameName, " · ", price));

        // Fills the parallel order lists first, then builds the visible game strip from the same
        // player_games list.
        if (gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games().size() != 0) {
            StringBuffer sb1 = new StringBuffer();
            for (int i = 0; i < gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games().size(); i++) {
                String Name = gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games().get(i).getGame().getName();
                String id = gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games().get(i).getId() + "";
                String youxi_id = gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games().get(i).getGame().getId() + "";
                data_list.add(Name);
                data_id_list.add(id);
                youxi_id_list.add(youxi_id);
            }
            List<View> list = createGameNameViewList(gameAccompanyPlayDetailsData.getRet().getPlayer().getPlayer_games());
            // The builder returns null for an empty list, hence the null check.
            if (list != null && list.size() > 0) {
                for (View view : list) {
                    llPlayGameContainer.addView(view);
                }
            }
        }

        // Sets the initial follow icon: the add icon for 0, the checkmark for any other value.
        isFollow = gameAccompanyPlayDetailsData.getRet().getIs_followed();
        if (isFollow == 0) {
            iBtnFollow.setImageResource(R.mipmap.ic_follow_add);
            iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_selected);
        } else {
            iBtnFollow.setImageResource(R.mipmap.ic_follow_checkmark);
            iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_normal);
        }
    }

    /**
     * Builds a fixed row of seven views for the horizontal container: four equal-weight name cells
     * with three wrap-content separators between them, so at most the first four games are named.
     * Cells past the game count stay blank, and so do the separators that follow them. Returns
     * null when the list is empty.
     */
    private List<View> createGameNameViewList(List<GameAccompanyPlayDetailsData.RetBean.PlayerBean.PlayerGamesBean> playerGames) {
        int size = playerGames.size();
        if (size > 0) {
            List<View> viewList = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setGravity(Gravity.CENTER);
                // Cells past the last game are still added so the row always has four equal slots.
                if (i < size) {
                    textView.setText(playerGames.get(i).getGame().getName());
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1f;
                textView.setLayoutParams(layoutParams);
                viewList.add(textView);

                // Separators go only between cells, so the fourth cell (i == 3) gets none.
                if (i < 3) {
                    TextView textViewSpace = new TextView(this);
                    textViewSpace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    textViewSpace.setTextColor(Color.parseColor("#FFFFFF"));
                    textViewSpace.setGravity(Gravity.CENTER);
                    // A separator gets text only when cell i holds a game; a separator after a
                    // blank cell stays blank.
                    if (i < size) {
                        textViewSpace.setText("|");
                    }
                    LinearLayout.LayoutParams layoutParamsSpace = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    textViewSpace.setLayoutParams(layoutParamsSpace);
                    viewList.add(textViewSpace);
                }
            }
            // 去掉最后一个游戏名后面多余的分隔符
            for (int j = 0; j < viewList.size(); j++) {
                // Clears the view just before the first blank one. Index j-1 stays in range
                // because cell 0 always holds a name when size > 0. With two games the views are
                // name0, |, name1, |, blank, blank, blank, so index 4 is found and the separator
                // at index 3 is cleared. With four or more games no view is blank and nothing
                // changes.
                if (((TextView) viewList.get(j)).getText().equals("")) {
                    ((TextView) viewList.get(j - 1)).setText("");
                    break;
                }
            }
            return viewList;
        }
        return null;
    }

    /**
     * Handles the back, message, share, avatar, follow and order actions; every action except back
     * does nothing until page data has loaded.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivBack, R.id.iBtnMessage, R.id.iBtnShare, R.id.flAvatarContainer, R.id.flFollow, R.id.btnOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iBtnMessage:
                if (gameAccompanyPlayDetailsData == null) {
                    break;
                }
                // A missing user object shows a toast and returns instead of opening the chat.
                GameAccompanyPlayDetailsData.RetBean.PlayerBean.UserBean user = gameAccompanyPlayDetailsData.getRet().getPlayer().getUser();
                if (user == null) {
                    ToastTool.show(this, "用户信息为空");
                    return;
                }
                MethodUtils.setSendUserInfo(this, user.getAvatar(), user.getNick_name(), user.getId(), 0);
                break;
            case R.id.iBtnShare:
                if (gameAccompanyPlayDetailsData == null) {
                    break;
                }
                // Shows the sheet with the current blacklist state so its entry matches what the
                // user last chose.
                mBottomSheetMenuHelper.showBottomSheetMenu(1, gameAccompanyPlayDetailsData.getRet().getPlayer().getUser_id(), mIsBlacklisted, false);

                // The listener records the blacklist result, so the next time the sheet opens it
                // shows the updated state.
                mBottomSheetMenuHelper.setOnSheetItemClickListener(new BottomSheetMenuHelper.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                    }

                    @Override
                    public void onBlacklistResult(boolean isBlacklisted) {
                        mIsBlacklisted = isBlacklisted;
                        ToastUtils.showLong(isBlacklisted ? "已拉黑" : "已移除黑名单");
                    }
                });
                break;
            case R.id.flAvatarContainer:
                if (gameAccompanyPlayDetailsData != null) {
                    // Started for a result so a follow change made on the user details screen
                    // flows back through onActivityResult.
                    Intent intent5 = new Intent(this, PlayUserDetailsActivity.class);
                    intent5.putExtra("userId", gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getId() + "");
                    intent5.putExtra("IntentFrom", 1);
                    startActivityForResult(intent5, MINE_REQUEST_CODE);
                }
                break;
            case R.id.flFollow:
                if (gameAccompanyPlayDetailsData == null) {
                    break;
                }
                //关注
                //上传的是f_table是对应的数据库表名
                Map<String, String> map = new HashMap<>();
                map.put("f_table", "0");
                map.put("f_id", gameAccompanyPlayDetailsData.getRet().getPlayer().getUser_id() + "");
                // Requests the opposite of the current state: status 1 to follow when isFollow is
                // 0, otherwise 0 to unfollow.
                if (isFollow == 0) {
                    map.put("status", "1");
                } else {
                    map.put("status", "0");
                }
                OkHttp3Utils.getInstance().post("https://server.app.example/api/follow/set", map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String datas) {
                        //解析数据
                        try {
                            //解析最外层
                            JSONObject jsonObject = new JSONObject(datas);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("message");
                            // isFollow and the icon change only when code is 200 and ret.status is
                            // "1" or "0". Other statuses, JSON parse failures and request errors,
                            // whose callback is empty, leave the state as it was.
                            if (200 == code) {
                                //解析ret
                                String ret_status = jsonObject.getJSONObject("ret").getString("status");
                                if (ret_status.equals("1")) {
                                    isFollow = 1;
                                    iBtnFollow.setImageResource(R.mipmap.ic_follow_checkmark);
                                    iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_normal);
                                }
                                if (ret_status.equals("0")) {
                                    isFollow = 0;
                                    iBtnFollow.setImageResource(R.mipmap.ic_follow_add);
                                    iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_selected);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void dataCallbackError(String error) {
                    }
                });
                break;
            case R.id.btnOrder:
                if (gameAccompanyPlayDetailsData != null) {
                    // 自己不能给自己下单
                    LoginDatas loginDatas2 = (LoginDatas) ACache.get(GameAccompanyPlayDetailsActivity.this.getApplication().getApplicationContext()).getAsObject("uri_user");
                    if (gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getId() == loginDatas2.getRet().getId()) {
                        ToastTool.show(this, "不能给自己下单哦~");
                    } else {
                        // The dialog receives the price label, the three parallel game lists and
                        // the player's nickname.
                        new BuyOrderDialog(this, price, data_list, data_id_list, youxi_id_list, gameAccompanyPlayDetailsData.getRet().getPlayer().getUser().getNick_name()).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when a result Intent came back; without one the follow state is left
        // unchanged.
        if (data != null) {
            switch (requestCode) {
                case MINE_REQUEST_CODE:
                    // 处理用户信息设置页面返回来的数据
                    int isFollowIntent = data.getIntExtra(IS_FOLLOW_STATUS_KEY, isFollow);
                    if (isFollowIntent == 0) {
                        isFollow = 0;
                        iBtnFollow.setImageResource(R.mipmap.ic_follow_add);
                        iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_selected);
                    } else {
                        isFollow = 1;
                        iBtnFollow.setImageResource(R.mipmap.ic_follow_checkmark);
                        iBtnFollow.setBackgroundResource(R.drawable.follow_img_btn_circle_bg_normal);
                    }
                    break;
            }
        }
    }

    @Override
    public void showPageDatas(GameClassificationUser.RetBean retBean, boolean isRefreshOrLoadMore) {
    }

    @Override
    public void showTopGameInformation(GameClassificationTopDatas gameClassificationTopDatas) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player is null when there is no video or the data has not loaded, so playback is
        // resumed only if it exists.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is visible only if getPageDatas loaded images into it, so autoplay starts
        // only in that case.
        if (mzBannerPlayerImg.getVisibility() == View.VISIBLE) {
            mzBannerPlayerImg.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner autoplay while the screen is not in the foreground.
        if (mzBannerPlayerImg.getVisibility() == View.VISIBLE) {
            mzBannerPlayerImg.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Pauses the video while the screen is not visible without releasing it; onStart
            // resumes it.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is never null here because onCreate always creates one.
        mBottomSheetMenuHelper.cancel();
        qmuiTipDialog.dismiss();
        if (player != null) {
            // Detaches the view before releasing so it no longer points at a released player.
            playerView.setPlayer(null);
            player.release();
            // Cleared so the null checks in later lifecycle callbacks skip the released player.
            player = null;
        }
        super.onDestroy();
    }
}
