/*
 * Displays a user's profile page. On every start, and whenever a FreshUserDetailsEvent arrives,
 * the presenter fetches the profile for the USER_ID extra and hands it back through
 * showPlayUserDetailInfo, which fills the views, the skill list and the bottom menu. The
 * IntentFrom extra decides whether the page is the viewer's own (edit button, header replacement)
 * or someone else's (chat and follow buttons). Replacing the header runs from the picker result to
 * a token request, then a background upload, then a profile update call and finally a cache write,
 * with one loading tip dialog shown across these steps. Leaving the page returns the current
 * follow state to the caller.
 */
package com.evnodex.banni.view.mine.playuserdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.event.FreshUserDetailsEvent;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.tools.adapter.GodSkillAdapter;
import com.evnodex.banni.tools.bottom_menu.BottomSheetMenuHelper;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_game_accompany_play.SkillQualificationsActivity;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansActivity;
import com.evnodex.banni.view.mine.playuserdetails.edituserinfo.EditUserInfoActivity;
import com.evnodex.banni.view.mine.playuserdetails.presenter.PlayUserDetailsActivityPresenter;
import com.evnodex.banni.view.mine.playuserdetails.presenter.PlayUserDetailsActivityPresenterImpl;
import com.evnodex.banni.widget.dialog.BuyOrderDialog;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.evnodex.banni.widget.dialog.LoadingViewDialog;
import com.evnodex.banni.widget.dialog.PictureSelectDialog;
import com.evnodex.banni.widget.toast.ToastTool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayUserDetailsActivity extends Activity implements PlayUserDetailsActivityView {
    /**
     * Intent extra key for the id of the profile to load. Every fetch reads it again from
     * getIntent, so one instance always shows the same user.
     */
    public static final String USER_ID = "userId";

    @BindView(R.id.ivUserImg) ImageView ivUserImg;
    @BindView(R.id.tvPlayerName) TextView tvPlayerName;
    @BindView(R.id.banniNumber) TextView banniNumber;
    @BindView(R.id.stvLevel) SuperTextView stvLevel;
    @BindView(R.id.tvFollowNum) TextView tvFollowNum;
    @BindView(R.id.tvFansNum) TextView tvFansNum;
    @BindView(R.id.stvBlacklistTips) SuperTextView stvBlacklistTips;
    @BindView(R.id.tvConstellation) TextView tvConstellation;
    @BindView(R.id.tvVoiceIntroduce) TextView tvVoiceIntroduce;
    @BindView(R.id.tvHeightAndWeight) TextView tvHeightAndWeight;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvPersonalIntroduce) TextView tvPersonalIntroduce;
    @BindView(R.id.llGodSkillContainer) LinearLayout llGodSkillContainer;
    @BindView(R.id.viewDivider) View viewDivider;
    @BindView(R.id.rvGodSkills) RecyclerView rvGodSkills;
    @BindView(R.id.flChatContainer) FrameLayout flChatContainer;
    @BindView(R.id.flFollowContainer) FrameLayout flFollowContainer;
    @BindView(R.id.flEditContainer) FrameLayout flEditContainer;
    @BindView(R.id.ivGif) ImageView ivGif;
    @BindView(R.id.stvFollow) SuperTextView stvFollow;

    /**
     * Presenter that loads the profile and changes follow state; it answers through the
     * PlayUserDetailsActivityView callbacks below.
     */
    private PlayUserDetailsActivityPresenter mPresenter;
    private MediaPlayer mMediaPlayer;
    private CommonDialog logoutDialog;

    private BottomSheetMenuHelper mBottomSheetMenuHelper;
    /**
     * Latest profile from the presenter. It is null until the first response arrives, which is why
     * most click handlers check it first.
     */
    private PlayUserDetailsDatas.RetBean mData;
    private LoadingViewDialog loadingViewDialog;
    /**
     * True when the page was opened with IntentFrom 0 or with no IntentFrom extra. It gates header
     * replacement and is passed to the bottom menu.
     */
    private Boolean FROME_MY = false;
    /**
     * Full URL of the newly uploaded header image, built from a fixed file host prefix plus the
     * key the upload returns; updataBgImg sends it only when it is non-empty.
     */
    private String headerUrl;
    /**
     * Set only when an upload's fileType is "audioFile"; forwarded in the same profile update call
     * as headerUrl.
     */
    private String netVoicePath;
    private QMUITipDialog tipDialog;
    /**
     * Three parallel lists, cleared and refilled with exactly one entry on each order tap: game
     * name, skill entry id and game id. They are handed together to BuyOrderDialog.
     */
    private ArrayList<String> data_list = new ArrayList<>();
    private ArrayList<String> data_id_list = new ArrayList<>();
    private ArrayList<String> youxi_id_list = new ArrayList<>();
    /**
     * Replaced by each picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private UserModel userModel;
    private QMUITipDialog mLoading;
    private String jpush_uuid;
    private boolean isNotify = false; //是否要通知我的用户信息更新了

    /**
     * Registration is checked first so a second register call cannot hit EventBus's
     * duplicate-subscriber error; onDestroy undoes it. No data is fetched here; that happens in
     * onStart so it repeats on every return to the page.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_user_details);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);  //注册事件总线
        }

        UltimateBar.Companion
                .with(this)
                .create()
                .immersionBar();

        // Views must be bound before the presenter can call back into bindValue, which uses them.
        ButterKnife.bind(this);

        mPresenter = new PlayUserDetailsActivityPresenterImpl(this);

        userModel = new UserModelImp();

    }

    /**
     * Runs on every fetch result and overwrites mData. It rebuilds everything each time, including
     * a new skill adapter with fresh listeners and a new bottom menu helper, so stale listeners
     * from an earlier bind are dropped.
     */
    private void bindValue(PlayUserDetailsDatas.RetBean data) {
        mData = data;
        PlayUserDetailsDatas.RetBean.UserBean userBean = data.getUser();
        Glide.with(this).load(userBean.getBg_img()).placeholder(R.mipmap.user_header_bg).into(ivUserImg);
        tvPlayerName.setText(userBean.getNick_name());
        stvLevel.setUrlImage(userBean.getExp_level().getImg());
        stvLevel.setText(userBean.getExp_level().getName());

        // Counts are formatted with the default locale, so the digits follow the device's number
        // format.
        tvFollowNum.setText(String.format(Locale.getDefault(), "%d", data.getFollow_num()));
        tvFansNum.setText(String.format(Locale.getDefault(), "%d", data.getFans_num()));

        // Blocking takes precedence over being blocked: if both flags are true, only the "you
        // blocked them" text is shown. The menu's onBlacklistResult repeats the same rule after a
        // change.
        boolean isMeUnlike = data.isIs_self_unlike();
        boolean isOtherUnlike = data.isIs_obj_unlike();
        if (isMeUnlike) {
            stvBlacklistTips.setText("你已拉黑对方");
            stvBlacklistTips.setVisibility(View.VISIBLE);
        } else {
            if (isOtherUnlike) {
                stvBlacklistTips.setText("你已被对方拉黑");
                stvBlacklistTips.setVisibility(View.VISIBLE);
            } else {
                stvBlacklistTips.setVisibility(View.GONE);
            }
        }

        banniNumber.setText(userBean.getCode());
        tvConstellation.setText(userBean.getBirthday());
        // The duration is followed by a double-quote mark as a seconds sign; for example, 15
        // becomes 15".
        tvVoiceIntroduce.setText(String.format(Locale.getDefault(), "%s\"", userBean.getAudio_duration()));
        // For example, height 170 and weight 55 give "170cm/55kg".
        tvHeightAndWeight.setText(String.format(Locale.getDefault(), "%dcm/%dkg", userBean.getHeight(), userBean.getWeight()));
        tvCity.setText(userBean.getCity());
        // Only null falls back to the default slogan; an empty sign is shown as empty text.
        tvPersonalIntroduce.setText(userBean.getSign() == null ? "伴你度过美好时光。" : userBean.getSign());
        setFollowViewStatus(mData.getIs_followed(), true);

        // The skill list is shown only for players. This method makes the container and divider
        // visible but never hides them again.
        if (data.isIs_player()) {
            rvGodSkills.setLayoutManager(new LinearLayoutManager(this));
            GodSkillAdapter godSkillAdapter = new GodSkillAdapter(data.getPlayer().getPlayer_games());
            godSkillAdapter.bindToRecyclerView(rvGodSkills);
            // Tapping a skill row opens its qualification page, passing player and game ids as
            // strings.
            godSkillAdapter.setOnItemClickListener((adapter, view, position) -> {
                PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean bean = (PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean) adapter
                        .getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(this, SkillQualificationsActivity.class);
                    intent.putExtra("player_id", String.valueOf(bean.getPlayer_id()));
                    intent.putExtra("game_id", String.valueOf(bean.getGame_id()));
                    startActivity(intent);
                }
            });
            // A child tap places an order for this single skill. It compares the profile's user id
            // with the logged-in user cached under "uri_user" and opens the order dialog, priced
            // from b_value, only when they differ; otherwise it shows a toast instead.
            godSkillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean bean = (PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean) adapter
                        .getItem(position);
                if (null != bean) {
                    data_list.clear();
                    data_id_list.clear();
                    youxi_id_list.clear();
                    data_list.add(bean.getGame().getName());
                    data_id_list.add(String.valueOf(bean.getId()));
                    youxi_id_list.add(String.valueOf(bean.getGame().getId()));

                    LoginDatas user = (LoginDatas) ACache.get(getApplication().getApplicationContext()).getAsObject("uri_user");
                    if (userBean.getId() != user.getRet().getId()) {
                        new BuyOrderDialog(this, String.valueOf(bean.getB_value()), data_list, data_id_list, youxi_id_list, userBean.getNick_name()).show();
                    } else {
                        ToastTool.show(this, "不能给自己下单哦~");
                    }
                }
            });
            llGodSkillContainer.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }

        // The menu helper gets the profile user's id as a string, plus the avatar and nickname,
        // and is replaced on each bind.
        mBottomSheetMenuHelper = new BottomSheetMenuHelper(this, userBean.getId() + "", userBean.getAvatar(), userBean.getNick_name());

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0 and counts as the viewer's own page. The button
            // containers are only ever made visible here, and because the extra never changes,
            // repeated binds show the same set.
            int IntentFrom = intent.getIntExtra("IntentFrom", 0);
            if (IntentFrom == 0) {// 从"我的"进来
                flEditContainer.setVisibility(View.VISIBLE);
                FROME_MY = true;
            } else {   // 从其他界面进来
                flChatContainer.setVisibility(View.VISIBLE);
                flFollowContainer.setVisibility(View.VISIBLE);
                FROME_MY = false;
            }
        }
    }

    /**
     * Fetches on the first show and on every return from another activity, for example after the
     * edit page closes.
     */
    @Override protected void onStart() {
        super.onStart();
        //获取个人信息
        mPresenter.obtainPlayUserDetail(getIntent().getStringExtra(USER_ID));
    }

    /**
     * 接收事件总线
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshDetailsEvent(FreshUserDetailsEvent event) {
        //获取个人信息
        mPresenter.obtainPlayUserDetail(getIntent().getStringExtra(USER_ID));
    }

    /**
     * Single handler for all bound click targets. Most branches bail out while mData is still
     * null, so taps made before the first fetch returns do nothing.
     */
    @OnClick({R.id.ivMenu, R.id.llFollowContainer, R.id.llFansContainer, R.id.rlAudio, R.id.stvChat, R.id.stvEdit, R.id.stvFollow, R.id.ivBack,R.id.ivUserImg}) public void onClick(
            View v) {
        switch (v.getId()) {
            case R.id.ivMenu:
                if (mData == null) {
                    break;
                }
                // The menu receives 1 or 0 for the player flag, the target id (the player's
                // user_id for players, otherwise the user id), the current block state and the
                // own-page flag. The listener is set after the menu is shown.
                mBottomSheetMenuHelper.showBottomSheetMenu(mData.isIs_player() ? 1 : 0, mData.isIs_player() ? mData.getPlayer().getUser_id() : mData.getUser().getId(),
                        mData.isIs_self_unlike(), FROME_MY);
                mBottomSheetMenuHelper.setOnSheetItemClickListener(new BottomSheetMenuHelper.OnSheetItemClickListener() {
                    @Override public void onItemClick(int which) {
                        // Choosing any menu item clears the flag, so a later picker result no
                        // longer triggers an upload.
                        isNotify = false; //主动操作
                    }

                    @Override public void onBlacklistResult(boolean isAdd) {
                        ToastUtils.showLong(isAdd ? "已拉黑" : "已移除黑名单");
                        // Updates the local copy so the next menu opening reflects the new block
                        // state without a refetch.
                        mData.setIs_self_unlike(isAdd);
                        boolean isMeUnlike = mData.isIs_self_unlike();
                        boolean isOtherUnlike = mData.isIs_obj_unlike();

                        if (isMeUnlike) {
                            stvBlacklistTips.setText("你已拉黑对方");
                            stvBlacklistTips.setVisibility(View.VISIBLE);
                        } else {
                            if (isOtherUnlike) {
                                stvBlacklistTips.setText("你已被对方拉黑");
                                stvBlacklistTips.setVisibility(View.VISIBLE);
                            }else{
                                stvBlacklistTips.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                break;
                // Tapping the header on your own profile arms isNotify, the condition
                // onActivityResult needs before uploading, and opens the picture picker (188/909).
                case R.id.ivUserImg:
                if(FROME_MY){
                    isNotify = true; //我修改了个人信息，标记一下
                    new PictureSelectDialog(this, this).show();
                }
                break;
            // The follow list and the fans list open the same activity and differ only in Type, 0
            // here and 1 for fans. Both send IntentFrom 1 and the same target id that the menu
            // uses.
            case R.id.llFollowContainer:
                if (mData == null) {
                    break;
                }
                LogUtils.d("UserId", mData.isIs_player(), (mData.isIs_player() ? mData.getPlayer().getUser_id() : mData.getUser().getId()));
                Intent followIntent = new Intent(PlayUserDetailsActivity.this, FollowersAndFansActivity.class);
                followIntent.putExtra("UserId", (mData.isIs_player() ? mData.getPlayer().getUser_id() : mData.getUser().getId()));
                followIntent.putExtra("Type", 0);
                followIntent.putExtra("IsPlayer", mData.isIs_player());
                followIntent.putExtra("IntentFrom", 1);
                startActivity(followIntent);
                break;
            case R.id.llFansContainer:
                if (mData == null) {
                    break;
                }
                Intent fansIntent = new Intent(PlayUserDetailsActivity.this, FollowersAndFansActivity.class);
                fansIntent.putExtra("UserId", (mData.isIs_player() ? mData.getPlayer().getUser_id() : mData.getUser().getId()));
                fansIntent.putExtra("Type", 1);
                fansIntent.putExtra("IsPlayer", mData.isIs_player());
                fansIntent.putExtra("IntentFrom", 1);
                startActivity(fansIntent);
                break;
            case R.id.rlAudio://播放音频
                if (mData == null) {
                    break;
                }
                playAudio();
                break;
            case R.id.stvChat:
                // Returns early with a toast when the profile has no user; otherwise it passes the
                // avatar, nickname, id and 0 to MethodUtils.setSendUserInfo.
                if (mData.getUser() == null) {
                    ToastTool.show(this, "用户信息为空");
                    return;
                }
                MethodUtils.setSendUserInfo(this, mData.getUser().getAvatar(), mData.getUser().getNick_name(), mData.getUser().getId(), 0);
                break;
            case R.id.stvEdit:
                // No result is needed back; onStart refetches when this page becomes visible
                // again.
                EditUserInfoActivity.intentToThis(this);
                break;
            case R.id.stvFollow:
                //如果是取消关注，就需要弹窗，否则直接关注
                if (Math.abs(mData.getIs_followed() - 1) == 0) {
                    showLogoutDialog();
                } else {
                    mPresenter.setFollowPlayerStatus(mData.isIs_player(), String.valueOf(mData.getUser().getId()), Math.abs(mData.getIs_followed() - 1));
                }
                break;
            case R.id.ivBack:
                // Returns the launching intent plus isFollowStatusKey so the caller can update its
                // own follow state; onBackPressed does the same.
                Intent intent = getIntent();
                if (mData != null) {
                    intent.putExtra("isFollowStatusKey", mData.getIs_followed());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused. The confirm listener is set again on each show and
     * reads mData only when tapped, so it always sends the current toggled state.
     */
    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new CommonDialog(PlayUserDetailsActivity.this, "提示", "是否取消关注？", 1);
        }

        logoutDialog.show();

        logoutDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {//确定
            @Override public void confirmClick() {
                mPresenter.setFollowPlayerStatus(mData.isIs_player(), String.valueOf(mData.getUser().getId()), Math.abs(mData.getIs_followed() - 1));
                logoutDialog.dismiss();
            }
        });
    }

    @Override public void showPlayUserDetailInfo(PlayUserDetailsDatas.RetBean data) {
        bindValue(data);
    }

    /**
     * Presenter callback after a follow change. Storing the value in mData keeps the next toggle
     * computation and the returned isFollowStatusKey in step with the screen.
     */
    @Override public void changeFollowStatus(int isFollowed) {
        mData.setIs_followed(isFollowed);
        setFollowViewStatus(isFollowed, false);
    }

    /**
     * 0 gives the coloured gradient "follow" style; any other value gives the grey "followed"
     * style.
     */
    private void setFollowViewStatus(int isFollowed, boolean initState) {
        //0未关注  1已关注
        if (isFollowed == 0) {
            stvFollow.setText("关注");
            stvFollow.setTextColor(Color.parseColor("#FFFFFF"));
            stvFollow.setShaderStartColor(Color.parseColor("#F83C57"));
            stvFollow.setShaderEndColor(Color.parseColor("#FFAE6D"));
        } else {
            stvFollow.setText("已关注");
            stvFollow.setTextColor(Color.parseColor("#999999"));
            stvFollow.setShaderStartColor(Color.parseColor("#F2F3F6"));
            stvFollow.setShaderEndColor(Color.parseColor("#F2F3F6"));
        }
    }

    /**
     * Does nothing when the user has no audio. Any earlier player is stopped first, so a second
     * tap restarts playback from the start. Playback begins only once asynchronous preparation
     * finishes, which is also when the icon switches to the animation; when playback completes,
     * the player is released and the static icon comes back.
     */
    private void playAudio() {
        String audio = mData.getUser().getAudio();
        if (audio == null || audio.isEmpty()) {
            return;
        }

        stopAudio();

        // The source is prepared asynchronously; if it cannot be set, no player starts and the
        // icon does not change.
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(this, Uri.parse(audio));
        } catch (Exception e) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            Glide.with(PlayUserDetailsActivity.this).load(R.mipmap.h_b).into(ivGif);
        });

        mMediaPlayer.setOnCompletionListener(mp -> {
            mMediaPlayer.release();
            Glide.with(PlayUserDetailsActivity.this).load(R.mipmap.ic_voice_small).into(ivGif);
        });

        mMediaPlayer.prepareAsync();
    }

    /**
     * Stops only a playing player, then resets and releases it. If the player is already released,
     * isPlaying throws IllegalStateException, which is caught and clears the field; on the normal
     * path the field keeps its old reference until playAudio replaces it.
     */
    private void stopAudio() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            mMediaPlayer = null;
        }
    }

    /**
     * Request code 0 always triggers a refetch, whatever the result. The upload path needs
     * RESULT_OK (-1), the viewer's own page and isNotify set by a header tap.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            mPresenter.obtainPlayUserDetail(getIntent().getStringExtra(USER_ID));
        }
        if (resultCode == -1 && FROME_MY && isNotify) {
            // The tip dialog opens before the request code is checked; only the token and upload
            // callbacks hide it again.
            showQmuiTipDialog("上传中...");
            // 相册选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path = "";
                    // On Android Q and later, the picker's copied path is used instead of the
                    // original path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                    Log.e("图片-----》", path);
                    try {
                        // fileType is null here, so when the upload completes, the result is
                        // treated as an image and becomes the new header.
                        getQiNiuToken(path, getFileName(path), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The camera branch handles its result exactly like the gallery branch above.
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                    Log.e("相机-----》", path);
                    try {
                        getQiNiuToken(path, getFileName(path), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Any earlier tip dialog is hidden first, so only one is showing and tipDialog always refers
     * to it.
     */
    public void showQmuiTipDialog(String title) {
        hideQmuiTipDialog();
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(title).create();
        tipDialog.show();
    }

    public void hideQmuiTipDialog() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.cancel();
            }
        }
    }

    /**
     * Returns the part after the last slash, for example "/a/b/c.jpg" gives "c.jpg". A null or
     * empty path, or a path without a slash, gives "".
     */
    private String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) return "";
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    /**
     * Posts with no parameters to the token endpoint. On code 200 it reads ret.token and starts
     * the upload; any other code, or JSON that lacks code or ret, hides the tip dialog. fileType
     * and moduleContext are passed straight through to the upload.
     */
    private void getQiNiuToken(final String filePath, final String fileName, final String fileType, final UZModuleContext moduleContext) {
        OkHttp3Utils okHttp3Utils = OkHttp3Utils.getInstance();
        Activity activity = PlayUserDetailsActivity.this;
        OkHttp3Utils.DataCallbackListener<String> dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override public void dataCallbackSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    JSONObject retStr = jsonObject.getJSONObject("ret");
                    if (200 == code) {
                        String qiniuToken = retStr.getString("token");
                        JSONObject jsonObject1 = new JSONObject();
                        // jsonObject1 is only written to the log.
                        jsonObject1.put("percent", "2");
                        jsonObject1.put("type", fileType);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + jsonObject1);
                        updateFileToQiNiuServer(filePath, fileName, fileType, qiniuToken, moduleContext);
                    } else {
                        hideQmuiTipDialog();
                    }
                } catch (JSONException e) {
                    hideQmuiTipDialog();
                    e.printStackTrace();
                }
            }

            // On a network error, shows the message and hides both loading dialogs.
            @Override public void dataCallbackError(String err) {
                ToastTool.show(PlayUserDetailsActivity.this, err);
                hideLoadingDialog();
                hideQmuiTipDialog();
            }
        };
        String url = "https://api.app.example/api/common/getQiniuToken";
        okHttp3Utils.post(url, null, String.class, activity, dataCallbackListener);
    }

    /**
     * Dismisses mLoading only when it exists and is showing.
     */
    protected void hideLoadingDialog() {
        if (mLoading != null) {
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
        }
    }

    /**
     * The upload runs on a new thread with HTTPS and a fixed zone, using the file name as the
     * object key. On success an "audioFile" type sets netVoicePath; any other type sets headerUrl,
     * shows the image and sends the profile update. Failures and exceptions hide the tip dialog.
     */
    private void updateFileToQiNiuServer(final String filePath, final String fileName, final String fileType, final String qiniuToken, final UZModuleContext moduleContext) {
        //启动新线程来处理上传请求，避免在主线程上执行请求从而引起的ANR问题。
        new Thread(new Runnable() {
            @Override public void run() {
                // 指定上传区域
                Configuration config = new Configuration.Builder()
                        .useHttps(true)    // 启用HTTPS
                        .zone(FixedZone.zone0)    // 根据自己的七牛云管理后台创建的存储空间区域，手动指定上传区域，华南为zone2
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // 调用put方法上传，以文件名作为key
                uploadManager.put(filePath, fileName, qiniuToken, new UpCompletionHandler() {
                    @Override public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            hideQmuiTipDialog();
                            Log.e("qiniu", "Upload Success");
                            Log.e("qiniu", res.toString());
                            try {
                                if("audioFile".equals(fileType)) {
                                    netVoicePath = "https://files.app.example/" + res.getString("key");
                                }else{
                                    headerUrl = "https://files.app.example/" + res.getString("key");
                                    //背景图显示
                                    Glide.with(PlayUserDetailsActivity.this).load(headerUrl).into(ivUserImg);
                                    //修改图像
                                    updataBgImg();
                                }
                            } catch (Exception e) {
                                hideQmuiTipDialog();
                                Log.e("七牛", "发生异常");
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            hideQmuiTipDialog();
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
            }
        }).start();
    }

    /**
     * Closes the bottom menu, releases any audio player and unregisters from the event bus that
     * onCreate registered with.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mBottomSheetMenuHelper != null) {
            mBottomSheetMenuHelper.cancel();
        }
        stopAudio();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);  //取消注册事件总线
        }
    }

    /**
     * Reads the cached login user before the request so the success callback can update it.
     * Nothing is sent while headerUrl is empty. The update places headerUrl in the background
     * image position and netVoicePath in the voice position, with empty strings for every other
     * field.
     */
    private void updataBgImg() {
        LoginDatas user = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        if (headerUrl != null && !headerUrl.isEmpty()) {
            userModel.userUpdate("", "", "", headerUrl, "", "", "", "", "", "", "", "", "", netVoicePath, new RequestResultListener<String>() {
                @Override public void onSuccess(String result) {
                    hideQmuiTipDialog();
                    ToastUtils.showShort("修改成功");
                    // The cached login object is updated and written back to the cache.
                    user.getRet().setBg_img(headerUrl);
                    // The lifetime is 15 * 24 * 60 * 60 = 1,296,000 seconds, which is fifteen
                    // days.
                    ACache.get(getApplicationContext()).put("uri_user", user, 15 * 24 * 60 * 60);
                }

                @Override public void onError(String err) {
                    hideQmuiTipDialog();
                    ToastUtils.showShort(err);
                }
            });
        }
    }

    /**
     * The back key returns the same result as the back icon.
     */
    @Override public void onBackPressed() {
        Intent intent = getIntent();
        if (mData != null) {
            intent.putExtra("isFollowStatusKey", mData.getIs_followed());
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Creates the loading dialog once and keeps it for reuse.
     */
    @Override public void showLoading() {
        if (null == loadingViewDialog) {
            loadingViewDialog = new LoadingViewDialog(this, R.style.MyDialog1);
        }
    }

    @Override public void hideLoading() {
    }

    @Override public void onError(Throwable t) {

    }


}
