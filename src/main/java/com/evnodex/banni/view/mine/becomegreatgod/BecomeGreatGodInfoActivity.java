/*
 * Collects an application form for one game: the game id and name come in as intent extras, and
 * the zone, level and label choices are fetched on demand through the classification presenter and
 * shown in a bottom dialog. Four media lists and the profile text are edited in other screens,
 * which post their results back over EventBus. A recorded voice clip can be replayed through
 * MediaManager with a two-state toggle. On submit, the required fields are checked, media paths
 * are joined into comma-separated strings, and the request map goes to the apply presenter, whose
 * success callback closes the screen and posts a refresh event.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;
import com.evnodex.banni.entity.mine.FreshBecomeGreatGodListEvent;
import com.evnodex.banni.entity.mine.PlayerApplyData;
import com.evnodex.banni.entity.mine.event.HighStrengthEvent;
import com.evnodex.banni.entity.mine.event.StrengthDisplayEvent;
import com.evnodex.banni.entity.mine.event.VideoDisplayEvent;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameClassificationRecyclerViewActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameClassificationRecyclerViewActivityPresenterImp;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.utils.MediaManager;
import com.evnodex.banni.view.activity_game_accompany_play.GameClassificationRecyclerViewActivityView;
import com.evnodex.banni.view.mine.becomegreatgod.activity.HighStrengthPictureActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.PersonalProfileActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.PlayerImagePictureActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.StrengthDisplayPictureActivity;
import com.evnodex.banni.view.mine.becomegreatgod.activity.VideoDisplayActivity;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.HighStrengthPictureAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.ImagePhotoAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.StrengthDisplayAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.VideoDisplayAdapter;
import com.evnodex.banni.view.mine.becomegreatgod.presenter.PlayerApplyPresenter;
import com.evnodex.banni.view.mine.becomegreatgod.presenter.PlayerApplyPresenterImp;
import com.evnodex.banni.widget.dialog.BottomSelectDialog;
import com.evnodex.banni.widget.dialog.RecordSpeechDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters, so their callbacks (toastMessage, successReturnData,
 * showTopGameInformation) all land here on the same screen state.
 */
public class BecomeGreatGodInfoActivity extends BaseAppCompatActivity implements GameClassificationRecyclerViewActivityView, PlayerApplyView {
    @BindView(R.id.lottie_record_audio)
    LottieAnimationView lottieRecordAudio;
    @BindView(R.id.rv_high_strength_picture)
    RecyclerView rvHighStrengthPicture;
    @BindView(R.id.rv_image_photo)
    RecyclerView rvImagePhoto;
    @BindView(R.id.text_image_photo)
    TextView textImagePhoto;
    @BindView(R.id.tv_high_strength_picture)
    TextView tvHighStrengthPicture;
    @BindView(R.id.tv_strength_display)
    TextView tvStrengthDisplay;
    @BindView(R.id.rv_strength_display)
    RecyclerView rvStrengthDisplay;
    @BindView(R.id.tv_video_display)
    TextView tvVideoDisplay;
    @BindView(R.id.rv_video_display)
    RecyclerView rvVideoDisplay;
    @BindView(R.id.tv_introduction_speech)
    TextView tvIntroductionSpeech;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_large_area_name)
    TextView tvLargeAreaName;
    @BindView(R.id.tv_strength)
    TextView tvStrength;
    @BindView(R.id.tv_play_tag)
    TextView tvPlayTag;
    @BindView(R.id.tv_personal_profile)
    TextView tvPersonalProfile;

    /**
     * id is the game id from the launching intent; it is sent as game_id and used when fetching
     * choice lists. audioUrl is the recorded clip path. personalProfile is set only by
     * personalProfileEvent, so it stays null until the profile screen posts text.
     */
    private String id, name, audioUrl, personalProfile;
    private BottomSelectDialog bottomSelectDialog;
    /**
     * Each list is shared by reference with its adapter, so the event handlers below change it in
     * place (clear, then addAll) and never replace it, which keeps the adapter bound to the same
     * data.
     */
    private List<LocalMedia> highStrengthList = new ArrayList<>();
    private List<LocalMedia> imagePhotoList = new ArrayList<>();
    private List<LocalMedia> strengthDisplayList = new ArrayList<>();
    private List<LocalMedia> videoDisplayList = new ArrayList<>();

    private HighStrengthPictureAdapter highStrengthPictureAdapter;
    private ImagePhotoAdapter imagePhotoAdapter;
    private StrengthDisplayAdapter strengthDisplayAdapter;
    private VideoDisplayAdapter videoDisplayAdapter;

    /**
     * Selects which choice list a reply should fill: 1 is zone, 2 is level, 3 is label. It is set
     * before every request so that showTopGameInformation can route the asynchronous result to the
     * open dialog.
     */
    private int showDialogType;//显示第几个dialog

    private GameClassificationRecyclerViewActivityPresenter gameClassificationPresenter;
    /**
     * Filled only by showTopGameInformation; the dialog's item click indexes into these lists by
     * position.
     */
    private List<GameClassificationTopDatas.RetBean.GameZonesBean> gameZoneList;
    private List<GameClassificationTopDatas.RetBean.GamePlayerLevelsBean> gamePlayerLevelList;
    private List<GameClassificationTopDatas.RetBean.GameLabelsBean> gameLabelList;
    /**
     * These start empty rather than null, so checkContent can reject unselected fields with
     * TextUtils.isEmpty and the map never holds null for them.
     */
    private String gameZoneId = "", gamePlayerLevelId = "", gameLabelId = "";

    private PlayerApplyPresenter playerApplyPresenter;

    // 1: playing, 2: stopped
    private int playState;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_south)
    ImageView ivSouth;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_become_great_god_info;
    }

    @Override
    protected void initializeView() {
        setTitle("资料填写");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        initRecycler();
        initData();
    }

    @SuppressLint("WrongConstant")
    private void initRecycler() {
        rvHighStrengthPicture.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        highStrengthPictureAdapter = new HighStrengthPictureAdapter(R.layout.item_image_photo, highStrengthList);
        rvHighStrengthPicture.setAdapter(highStrengthPictureAdapter);
        //最高实力图片
        highStrengthPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HighStrengthPictureActivity.intentToThis(BecomeGreatGodInfoActivity.this, highStrengthList);
            }
        });

        rvImagePhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imagePhotoAdapter = new ImagePhotoAdapter(R.layout.item_image_photo, imagePhotoList);
        rvImagePhoto.setAdapter(imagePhotoAdapter);
        //形象照片
        imagePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayerImagePictureActivity.intentToThis(BecomeGreatGodInfoActivity.this, imagePhotoList);
            }
        });

        rvStrengthDisplay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        strengthDisplayAdapter = new StrengthDisplayAdapter(R.layout.item_image_photo, strengthDisplayList);
        rvStrengthDisplay.setAdapter(strengthDisplayAdapter);
        //实力展示
        strengthDisplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StrengthDisplayPictureActivity.intentToThis(BecomeGreatGodInfoActivity.this, strengthDisplayList);
            }
        });

        rvVideoDisplay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        videoDisplayAdapter = new VideoDisplayAdapter(R.layout.item_image_photo, videoDisplayList);
        rvVideoDisplay.setAdapter(videoDisplayAdapter);
        //视频展示
        videoDisplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoDisplayActivity.intentToThis(BecomeGreatGodInfoActivity.this, videoDisplayList);
            }
        });

    }

    private void initData() {
        // Reads the extras written by intentToThis; both are null if the screen is started without
        // them.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
    }

    private void initPresenter() {
        gameClassificationPresenter = new GameClassificationRecyclerViewActivityPresenterImp(this);
        playerApplyPresenter = new PlayerApplyPresenterImp(this);
    }

    @OnClick({R.id.rl_high_strength_picture, R.id.rl_image_photo, R.id.rl_strength_display, R.id.rl_video_display,
            R.id.rl_introduction_speech, R.id.rl_profile, R.id.rl_large_area_select, R.id.rl_strength, R.id.rl_play_tag})
    public void onClick(View view) {
        // Media rows open editors that post the updated list back over EventBus. The three
        // selector rows store in showDialogType which list is wanted, and pass the type code (0
        // zone, 1 level, 2 label) along with the current selection, so the dialog can mark it.
        switch (view.getId()) {
            case R.id.rl_high_strength_picture:
                HighStrengthPictureActivity.intentToThis(this, highStrengthList);
                break;
            case R.id.rl_image_photo:
                PlayerImagePictureActivity.intentToThis(this, imagePhotoList);
                break;
            case R.id.rl_strength_display:
                StrengthDisplayPictureActivity.intentToThis(this, strengthDisplayList);
                break;
            case R.id.rl_video_display:
                VideoDisplayActivity.intentToThis(this, videoDisplayList);
                break;
            case R.id.rl_introduction_speech:
                // The dialog gets the lottie view to drive its recording animation. On confirm,
                // the path is stored and the play row is shown only when the path is non-empty.
                final RecordSpeechDialog recordSpeechDialog = new RecordSpeechDialog(this, lottieRecordAudio);
                recordSpeechDialog.show();
                recordSpeechDialog.setConfirmOnClick(new RecordSpeechDialog.ConfirmOnClick() {
                    @Override
                    public void confirmClick(String audioPath, int duration) {
                        recordSpeechDialog.dismiss();
                        audioUrl = audioPath;
                        // Shows the length in whole seconds by adding one after integer division:
                        // 2500 ms gives 2 + 1 = 3'', and 3000 ms gives 3 + 1 = 4''.
                        tvDuration.setText(duration / 1000 + 1 + "''");
                        if (!TextUtils.isEmpty(audioUrl)) {
                            rlPlay.setVisibility(View.VISIBLE);
                        } else {
                            rlPlay.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            case R.id.rl_profile:
                // Passes the current profile text so the editor starts from it; the edited text
                // comes back through personalProfileEvent.
                PersonalProfileActivity.intentToThis(this, tvPersonalProfile.getText().toString().trim());
                break;
            case R.id.rl_large_area_select:
                showDialogType = 1;
                showDialogByType(showDialogType, "0", "选择大区", gameZoneId);
                break;
            case R.id.rl_strength:
                showDialogType = 2;
                showDialogByType(showDialogType, "1", "实力选择", gamePlayerLevelId);
                break;
            case R.id.rl_play_tag:
                showDialogType = 3;
                showDialogByType(showDialogType, "2", "陪玩标签", gameLabelId);
                break;
        }
    }

    /**
     * Starts the fetch and shows the dialog at once; the dialog stays empty until
     * showTopGameInformation delivers the lists. The listener reads the captured parameter, not
     * the field, to decide which id and label to update, and then dismisses. The
     * bottomSelectDialog field is replaced on each call, so replies always go to the newest
     * dialog.
     */
    private void showDialogByType(final int showDialogType, String type, String title, String oldId) {
        gameClassificationPresenter.getTopDatas(type, id);
        bottomSelectDialog = new BottomSelectDialog(this, title);
        bottomSelectDialog.show();
        bottomSelectDialog.setId(oldId);
        bottomSelectDialog.setOnItemClickListener(new BottomSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (showDialogType == 1) {
                    // Stores the chosen id as a string, matching the string fields that
                    // checkContent tests and the apply map sends.
                    gameZoneId = String.valueOf(gameZoneList.get(position).getId());
                    tvLargeAreaName.setText(gameZoneList.get(position).getName());
                } else if (showDialogType == 2) {
                    gamePlayerLevelId = String.valueOf(gamePlayerLevelList.get(position).getId());
                    tvStrength.setText(gamePlayerLevelList.get(position).getName());
                } else if (showDialogType == 3) {
                    gameLabelId = String.valueOf(gameLabelList.get(position).getId());
                    tvPlayTag.setText(gameLabelList.get(position).getName());
                }
                bottomSelectDialog.dismiss();
            }
        });

    }

    @OnClick(R.id.rl_play)
    void playAudio() {
        // playState starts at 0, which falls to the else branch, so the first tap plays. While
        // playing (1), a tap stops playback and switches to the replay text and icon. Otherwise
        // the icon and text swap, audioUrl plays, and the completion listener restores the stopped
        // state so that the next tap plays again.
        if (playState == 1) {
            playState = 2;
            MediaManager.stop();
            tvPlay.setText("重新播放");
            Glide.with(this).load(R.mipmap.home_page_south).into(ivSouth);
        } else {
            Glide.with(this).load(R.mipmap.h_b).into(ivSouth);
            tvPlay.setText("停止播放");
            playState = 1;
            MediaManager.playSound(this, audioUrl, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playState = 2;
                    tvPlay.setText("重新播放");
                    Glide.with(BecomeGreatGodInfoActivity.this).load(R.mipmap.home_page_south).into(ivSouth);
                }
            });
        }

    }

    /**
     * 申请成为大神
     */
    @OnClick(R.id.tv_submit)
    void submit() {
        // Nothing is sent and no tip dialog is shown unless checkContent passes. The tip dialog is
        // closed later by toastMessage or successReturnData.
        if (checkContent()) {
            showQmuiTipDialog("提交中...");
            StringBuilder builder = new StringBuilder();

            // Each loop appends the original paths, each followed by a comma; for two items a and
            // b this gives "a,b,".
            for (LocalMedia imageMedia : highStrengthList) {
                String imagePath = imageMedia.getOriginalPath();
                builder.append(imagePath);
                builder.append(",");
            }
            StringBuilder builder1 = new StringBuilder();
            for (LocalMedia imageMedia : imagePhotoList) {
                String imagePath = imageMedia.getOriginalPath();
                builder1.append(imagePath);
                builder1.append(",");
            }
            StringBuilder builder2 = new StringBuilder();
            for (LocalMedia imageMedia : strengthDisplayList) {
                String imagePath = imageMedia.getOriginalPath();
                builder2.append(imagePath);
                builder2.append(",");
            }
            StringBuilder builder3 = new StringBuilder();
            for (LocalMedia imageMedia : videoDisplayList) {
                String imagePath = imageMedia.getOriginalPath();
                builder3.append(imagePath);
                builder3.append(",");
            }

            String highStrengthPicture = builder.toString();
            String imagePhoto = builder1.toString();
            String strengthDisplay = builder2.toString();
            String videoDisplay = builder3.toString();

            // Drops the trailing comma, so "a,b," becomes "a,b". An empty list gives an empty
            // string, and the field becomes null instead.
            highStrengthPicture = !TextUtils.isEmpty(highStrengthPicture) ? highStrengthPicture.substring(0, highStrengthPicture.length() - 1) : null;

            imagePhoto = !TextUtils.isEmpty(imagePhoto) ? imagePhoto.substring(0, imagePhoto.length() - 1) : null;

            strengthDisplay = !TextUtils.isEmpty(strengthDisplay) ? strengthDisplay.substring(0, strengthDisplay.length() - 1) : null;
            videoDisplay = !TextUtils.isEmpty(videoDisplay) ? videoDisplay.substring(0, videoDisplay.length() - 1) : null;

            // Keys are the request field names handed to the apply presenter. intro stays null
            // unless the profile screen has posted text, and the optional media fields may be
            // null.
            Map<String, String> map = new ArrayMap<>();
            map.put("game_id", id);
            map.put("game_zone_ids", gameZoneId);
            map.put("game_player_level_id", gamePlayerLevelId);
            map.put("level_img", highStrengthPicture);
            map.put("user_img", imagePhoto);
            map.put("play_img", strengthDisplay);
            map.put("video", videoDisplay);
            map.put("game_label_ids", gameLabelId);
            map.put("audio", audioUrl);
            map.put("intro", personalProfile);
            playerApplyPresenter.apply(map);
        }
    }

    private boolean checkContent() {
        // Checks in a fixed order and stops at the first missing field, showing a single toast:
        // zone, level, at least one image photo, audio, then label. High strength pictures,
        // strength display, video and profile are not required.
        if (TextUtils.isEmpty(gameZoneId)) {
            ToastUtils.showShort("请选择平台大区！");
            return false;
        } else if (TextUtils.isEmpty(gamePlayerLevelId)) {
            ToastUtils.showShort("请选择最高实力！");
            return false;
        } else if (imagePhotoList.size() == 0) {
            ToastUtils.showShort("请上传形象照片！");
            return false;
        } else if (TextUtils.isEmpty(audioUrl)) {
            ToastUtils.showShort("请上传语音介绍！");
            return false;
        } else if (TextUtils.isEmpty(gameLabelId)) {
            ToastUtils.showShort("请选择陪练标签！");
            return false;
        }
        return true;
    }

    @Override
    public void setGameFilterConfigData(GameFilterConfigEntity.RetBean data) {

    }

    @Override
    public void showPageDatas(GameClassificationUser.RetBean data, boolean isRefresh) {

    }

    @Override
    public void toastMessage(String msg) {
        hideQmuiTipDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void successReturnData(PlayerApplyData data) {
        hideQmuiTipDialog();
        finish();
        EventBus.getDefault().post(new FreshBecomeGreatGodListEvent());
        if (data != null) {
            ToastUtils.showShort(data.getMessage());

        }
    }

    @Override
    public void showTopGameInformation(GameClassificationTopDatas data) {
        gameZoneList = data.getRet().getGame_zones();
        gamePlayerLevelList = data.getRet().getGame_player_levels();
        gameLabelList = data.getRet().getGame_labels();
        if (showDialogType == 1) {
            bottomSelectDialog.setGameZones(gameZoneList);
        } else if (showDialogType == 2) {
            bottomSelectDialog.setGamePlayerLevelList(gamePlayerLevelList);
        } else {
            bottomSelectDialog.setGameLabelList(gameLabelList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personalProfileEvent(String content) {
        tvPersonalProfile.setText(content);
        personalProfile = content;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerImageEvent(List<LocalMedia> pictureEvent) {
        imagePhotoList.clear();
        imagePhotoList.addAll(pictureEvent);
        imagePhotoAdapter.notifyDataSetChanged();
        if (imagePhotoList.size() > 0) {
            textImagePhoto.setVisibility(View.GONE);
            rvImagePhoto.setVisibility(View.VISIBLE);
        } else {
            textImagePhoto.setVisibility(View.VISIBLE);
            rvImagePhoto.setVisibility(View.GONE);
            textImagePhoto.setText("上传图片");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strengthDisplayEvent(StrengthDisplayEvent strengthDisplayEvent) {
        strengthDisplayList.clear();
        strengthDisplayList.addAll(strengthDisplayEvent.getLocalMediaList());
        strengthDisplayAdapter.notifyDataSetChanged();
        if (strengthDisplayList.size() > 0) {
            tvStrengthDisplay.setVisibility(View.GONE);
            rvStrengthDisplay.setVisibility(View.VISIBLE);
        } else {
            tvStrengthDisplay.setVisibility(View.VISIBLE);
            rvStrengthDisplay.setVisibility(View.GONE);
            tvStrengthDisplay.setText("上传图片");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void highStrengthEvent(HighStrengthEvent strengthDisplayEvent) {
        highStrengthList.clear();
        highStrengthList.addAll(strengthDisplayEvent.getLocalMediaList());
        highStrengthPictureAdapter.notifyDataSetChanged();
        if (highStrengthList.size() > 0) {
            tvHighStrengthPicture.setVisibility(View.GONE);
            rvHighStrengthPicture.setVisibility(View.VISIBLE);
        } else {
            tvHighStrengthPicture.setVisibility(View.VISIBLE);
            rvHighStrengthPicture.setVisibility(View.GONE);
            tvHighStrengthPicture.setText("上传图片");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoDisplayEvent(VideoDisplayEvent videoDisplayEvent) {
        videoDisplayList.clear();
        videoDisplayList.addAll(videoDisplayEvent.getLocalMediaList());
        videoDisplayAdapter.notifyDataSetChanged();
        if (videoDisplayList.size() > 0) {
            tvVideoDisplay.setVisibility(View.GONE);
            rvVideoDisplay.setVisibility(View.VISIBLE);
        } else {
            tvVideoDisplay.setVisibility(View.VISIBLE);
            rvVideoDisplay.setVisibility(View.GONE);
            tvVideoDisplay.setText("上传短视频");
        }
    }

    /**
     * Sets the id and name extras that initData reads; starting this screen any other way leaves
     * both null.
     */
    public static void intentToThis(Context context, String id, String name) {
        Intent intent = new Intent(context, BecomeGreatGodInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that events stop reaching a destroyed screen, and stops any clip still
        // playing through MediaManager.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MediaManager.stop();
    }
}
