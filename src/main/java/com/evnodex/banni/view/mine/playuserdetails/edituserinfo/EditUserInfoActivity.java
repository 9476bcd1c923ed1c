/*
 * Screen where the signed-in user edits their profile: avatar, nickname, gender, birthday, city,
 * height and weight, a short bio and a recorded voice intro. On start it reads the cached login
 * record for the user id and asks the message presenter for the current profile, which getUserInfo
 * copies into the views and fields. Meanwhile a Handler-started worker thread parses the bundled
 * province, city and area JSON into three parallel lists for the address picker. Picked photos and
 * finished recordings go through getQiNiuToken, which fetches an upload token and hands off to
 * updateFileToQiNiuServer; the resulting remote URLs land in headerUrl and netVoicePath. The
 * finish button validates the fields, sends everything through UserModel.userUpdate, then
 * refreshes the login cache and posts FreshUserDetailsEvent.
 */
package com.evnodex.banni.view.mine.playuserdetails.edituserinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.db.UserBean;
import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;
import com.evnodex.banni.entity.mine.bean.JsonCityBean;
import com.evnodex.banni.entity.mine.event.FreshUserDetailsEvent;
import com.evnodex.banni.entity.mine.event.UserNameEvent;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.presenter.message.MessagePresenter;
import com.evnodex.banni.presenter.message.MessagePresenterImp;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.utils.FileWenJianUtil;
import com.evnodex.banni.utils.GetJsonDataUtil;
import com.evnodex.banni.utils.MediaManager;
import com.evnodex.banni.utils.UserFrameUtils;
import com.evnodex.banni.utils.verifyStoragePermissionsutil;
import com.evnodex.banni.view.message.MessageView;
import com.evnodex.banni.widget.dialog.PictureSelectDialog;
import com.evnodex.banni.widget.dialog.SelectSexDialog;
import com.evnodex.banni.widget.toast.ToastTool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MessageView so the presenter created in init can deliver the profile through
 * getUserInfo and errors through toastMessage; the other view callbacks are left empty.
 */
public class EditUserInfoActivity extends BaseAppCompatActivity implements MessageView {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.et_personal_profile)
    EditText etPersonalProfile;
    @BindView(R.id.iv_south)
    ImageView ivSouth;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_record_audio)
    ImageView ivRecordAudio;
    @BindView(R.id.lottie_record_audio)
    LottieAnimationView lottieRecordAudio;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_live_address)
    TextView tvLiveAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_height_or_weight)
    TextView tvHeightOrWeight;
    /**
     * Gender code as text, taken from the profile's gender number or from the sex dialog;
     * stvFinish refuses to submit while it is empty.
     */
    private String sexId;
    @BindView(R.id.infromation_head_bg)
    ImageView infromationHeadBg;
    private TimePickerView pvCustomTime;
    private MessagePresenter messagePresenter;
    private SensitiveFilter mSensitiveFilter = SensitiveFilter.DEFAULT;
    /**
     * Static, so once the area data has been parsed it stays true for later instances of this
     * screen too; the address row only opens its picker while it is true.
     */
    private static boolean isLoaded;
    /**
     * Either the server's value or a yyyy-MM-dd string from the date picker; it is submitted
     * exactly as held.
     */
    private String birthday;
    /**
     * Height in cm and weight in kg; they are shown truncated to whole numbers but submitted as
     * double text such as 170.0.
     */
    private double height;
    private double weight;
    /**
     * Copied from the loaded profile only so it can be passed back unchanged in userUpdate.
     */
    private String jpush_uuid;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Clip length in milliseconds, read from a MediaPlayer prepared on the new recording.
     */
    private int duration = 0;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * 1 means the record button is shown and a new clip is expected, 2 means a clip exists and the
     * play row is shown.
     */
    private int recordState;
    /**
     * Remote URL of the voice clip, set from the profile or after a successful audio upload;
     * rlPlay plays it and stvFinish submits it.
     */
    private String netVoicePath;
    private int userId;
    /**
     * Remote avatar URL, set from the profile or after an image upload; stvFinish requires it to
     * be non-empty.
     */
    private String headerUrl;
    /**
     * Set by the long-click and cleared on finger-up or plain click, so ACTION_UP only ends a
     * recording that a long press actually started.
     */
    private boolean isLongPress;
    private MediaPlayer mPlayer;
    private MediaRecorder recorder;
    /**
     * Local file path of the clip currently being recorded; endRecord measures and uploads this
     * file.
     */
    private String voicePath;

    /**
     * Message codes for mHandler: start parsing the area data, parsing done, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Worker thread that parses the area JSON; kept so a repeated MSG_LOAD_DATA does not start a
     * second one.
     */
    private Thread thread;

    /**
     * Address picker data filled by initJsonData: provinces, then each province's city names, then
     * each province's per-city area lists; index p in all three lists refers to the same province.
     */
    private List<JsonCityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Rebuilt every time showPickerView runs, from the current contents of the three option lists.
     */
    private OptionsPickerView pvOptions;
    /**
     * Created at the end of init and used only by stvFinish to send the update.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity to the views of its
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initializeView() {
        setTitle("编辑资料");

        init();
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the constructing thread, the
     * main thread; the parse worker posts its result here rather than touching isLoaded directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set on the main thread once initJsonData has finished filling the option
                    // lists.
                    isLoaded = true;
                    break;

                // The failure message changes no state here.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Registers for EventBus (guarded against double registration), builds the date and
     * height/weight pickers, wires the record button, starts area parsing, then requests the
     * profile behind a loading dialog that getUserInfo or toastMessage later hides.
     */
    private void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initCustomTimePicker();
        initNoLinkOptionsPicker();
        // Three separate OnRecordClickListener instances are attached; they share state only
        // through the activity fields isLongPress and recordState.
        ivRecordAudio.setOnLongClickListener(new OnRecordClickListener());
        ivRecordAudio.setOnTouchListener(new OnRecordClickListener());
        ivRecordAudio.setOnClickListener(new OnRecordClickListener());
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Requires the cached login record under the key uri_user; its id drives the profile
        // request and the local database rows.
        LoginDatas loginDatas = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        userId = loginDatas.getRet().getId();
        showQmuiTipDialog("加载中...");
        messagePresenter = new MessagePresenterImp(this);
        messagePresenter.byIdUserInfo(String.valueOf(userId));
        userModel = new UserModelImp();
    }

    /**
     * Presenter error path: shows the message and closes the loading dialog opened in init.
     */
    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
        hideQmuiTipDialog();
    }

    @Override
    public void userLookMessage() {
    }

    /**
     * Copies the server profile into the fields stvFinish later submits, so a user who changes
     * nothing still sends the existing values; with a null response or payload only the dialog is
     * closed.
     */
    @Override
    public void getUserInfo(MsgUserDatas rep) {
        hideQmuiTipDialog();
        if (rep != null && rep.getRet() != null) {
            birthday = rep.getRet().getBirthday();
            height = rep.getRet().getHeight();
            weight = rep.getRet().getWeight();
            jpush_uuid = rep.getRet().getJpush_uuid();
            // The numeric gender becomes text, e.g. 2 becomes "2".
            sexId = rep.getRet().getGender() + "";
            Glide.with(this).load(rep.getRet().getAvatar()).into(ivHeader);
            // The image load runs even for a null avatar, but headerUrl is only assigned when one
            // exists, so with no avatar it stays null and stvFinish asks for one.
            if (rep.getRet().getAvatar() != null) {
                headerUrl = rep.getRet().getAvatar();
            }

            // 头像框
            String imgUrl = UserFrameUtils.isAvatarFrameShow(((LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user")).getRet().getAvatar_frame());
            // The frame URL comes from the cached login record rather than from this response; a
            // null result leaves the frame view untouched.
            if (imgUrl != null) {
                Glide.with(this).load(imgUrl).into(infromationHeadBg);
            }
            tvUserName.setText(rep.getRet().getNick_name());
            tvSex.setText(rep.getRet().getGender_str());
            tvLiveAddress.setText(rep.getRet().getCity());
            // Example: height 172.6 and weight 60.0 show as 172cm/60kg, because the casts drop the
            // fraction.
            tvHeightOrWeight.setText((int) height + "cm" + "/" + (int) weight + "kg");
            etPersonalProfile.setText(rep.getRet().getSign());
            // An empty audio URL selects record mode (state 1, record button visible); otherwise
            // play mode (state 2) shows the stored duration followed by two apostrophes and keeps
            // the URL for playback and resubmission.
            if (TextUtils.isEmpty(rep.getRet().getAudio())) {
                ivRecordAudio.setVisibility(View.VISIBLE);
                rlPlay.setVisibility(View.GONE);
                recordState = 1;
                tvRecord.setText("长按录制");
            } else {
                ivRecordAudio.setVisibility(View.GONE);
                rlPlay.setVisibility(View.VISIBLE);
                tvDuration.setText(rep.getRet().getAudio_duration() + "''");
                recordState = 2;
                tvRecord.setText("重新录制");
                netVoicePath = rep.getRet().getAudio();
            }


            // A birthday of four characters or fewer, such as a bare year, is shown blank, yet the
            // field keeps that value and it is still submitted.
            if (!TextUtils.isEmpty(birthday)) {
                if (birthday.length() > 4) {
                    tvAge.setText(birthday);
                } else {
                    tvAge.setText("");
                }
            } else {
                tvAge.setText("");
            }
        }
        Log.d("userDatas", "getUserInfo: " + rep);
    }

    @Override
    public void initContributeDatas(ContributeMessageDatas rep) {
    }

    @Override
    public void initSystemsDatas(SystemMessageDatas rep) {
    }

    /**
     * One handler for the six profile rows; each case opens the matching picker or dialog, whose
     * callback writes the chosen value into both its field and its label.
     */
    @OnClick({R.id.iv_header, R.id.rl_user_name, R.id.rl_age, R.id.rl_live_address, R.id.rl_sex, R.id.rl_height_or_weight})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_age:
                pvCustomTime.show();
                break;

            case R.id.rl_live_address:
                // Until the parse worker's success message sets isLoaded the picker would have no
                // data, so a toast is shown instead.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtils.showShort("数据解析失败！");
                }
                break;

            case R.id.iv_header:
                // Images that come back under PictureSelector's choose or camera request codes are
                // uploaded in onActivityResult.
                PictureSelectDialog dialog = new PictureSelectDialog(this, this);
                dialog.show();
                break;

            case R.id.rl_sex:
                SelectSexDialog selectSexDialog = new SelectSexDialog(this);
                selectSexDialog.show();
                // The listener is attached after show; it stores the dialog's numeric code as
                // text, e.g. 1 becomes "1", and puts the description in the label.
                selectSexDialog.setOnItemClickListener(new SelectSexDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int sex, View view, String desc) {
                        tvSex.setText(desc);
                        sexId = sex + "";
                        selectSexDialog.dismiss();
                    }
                });
                break;

            case R.id.rl_user_name:
                // The name screen receives the current nickname; this screen's label only changes
                // when a UserNameEvent arrives.
                EditUserNameActivity.intentToThis(this, tvUserName.getText().toString().trim());
                break;

            case R.id.rl_height_or_weight:
                pvNoLinkOptions.show();
                break;
        }
    }

    /**
     * Delivered on the main thread; the label it updates is what stvFinish reads as the nickname,
     * and the name is mirrored into the local user table.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserNameEvent(UserNameEvent event) {
        tvUserName.setText(event.getName());

        //更新数据库
        UserBean userBean = new UserBean();
        userBean.setNick_name(event.getName());
        userBean.setUser_id(userId);
        // Inserts a row keyed by userId when none exists yet, otherwise updates only the name of
        // the existing row.
        if (new MyDatabaseAdapter(this).findOne(userId) == null) {
            new MyDatabaseAdapter(this).add(userBean);
        } else {
            new MyDatabaseAdapter(this).updateName(event.getName(), userId);
        }
    }

    /**
     * The loading dialog opens first, so every early return must hide it again. Checks run in
     * order nickname, avatar URL, gender, then sensitive words in the bio; the first failure shows
     * its toast and stops.
     */
    @OnClick(R.id.stv_finish)
    void stvFinish() {
        showQmuiTipDialog("提交中...");
        String personalProfile = etPersonalProfile.getText().toString().trim();
        String userName = tvUserName.getText().toString().trim();
        String address = tvLiveAddress.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入昵称！");
            hideQmuiTipDialog();
            return;
        }

        if (TextUtils.isEmpty(headerUrl)) {
            ToastUtils.showShort("请上传头像！");
            hideQmuiTipDialog();
            return;
        }

        if (TextUtils.isEmpty(sexId)) {
            ToastUtils.showShort("请选择性别！");
            hideQmuiTipDialog();
            return;
        }

        // Uses the default SensitiveFilter instance held in mSensitiveFilter; only the bio is
        // checked, not the nickname.
        if (mSensitiveFilter.isContainsSensitiveWords(personalProfile)) {
            ToastUtils.showShort("个人简介中包含敏感词~");
            hideQmuiTipDialog();
            return;
        }
        LoginDatas userT = (LoginDatas) ACache.get(getApplication().getApplicationContext()).getAsObject("uri_user");
        userT.getRet().setNick_name(userName);
        userT.getRet().setAvatar(headerUrl);

        // Positional arguments include the jpush id, nickname, avatar URL, gender, birthday,
        // height and weight as double text such as 170.0, the address label text, the bio and the
        // voice URL; the empty strings fill parameters this screen does not edit.
        userModel.userUpdate(jpush_uuid, userName, headerUrl, "", sexId, birthday, height + "", weight + "", "", "", address, "", personalProfile, netVoicePath, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String rep) {
                hideQmuiTipDialog();
                ToastUtils.showShort("修改成功");

                // Re-reads the cached login record and stores it back with the new name and avatar
                // and a lifetime of 15 * 24 * 60 * 60 = 1,296,000, fifteen days counted in
                // seconds, so screens reading uri_user see the change.
                LoginDatas userEntity = (LoginDatas) ACache.get(getApplication().getApplicationContext()).getAsObject("uri_user");
                userEntity.getRet().setNick_name(userName);
                userEntity.getRet().setAvatar(headerUrl);
                ACache.get(getApplicationContext()).put("uri_user", userEntity, 15 * 24 * 60 * 60);

                // Lets subscribers reload the profile before this screen closes.
                EventBus.getDefault().post(new FreshUserDetailsEvent());
                finish();
            }

            @Override
            public void onError(String msg) {
                hideQmuiTipDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Tapping the record label in state 2 hides the play row and returns to record mode;
     * netVoicePath is kept, so submitting without re-recording still sends the old clip.
     */
    @OnClick(R.id.tv_record)
    void click() {
        if (recordState == 2) {
            recordState = 1;
            tvRecord.setText("长按录制");
            ivRecordAudio.setVisibility(View.VISIBLE);
            rlPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the speaker icon to the playing image, plays netVoicePath through MediaManager and
     * swaps the icon back when playback completes.
     */
    @OnClick(R.id.rl_play)
    void rlPlay() {
        Glide.with(this).load(R.mipmap.h_b).into(ivSouth);
        MediaManager.playSound(this, netVoicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Glide.with(EditUserInfoActivity.this).load(R.mipmap.home_page_south).into(ivSouth);
            }
        });
    }

    /**
     * Builds the birthday picker once: it opens on today, allows dates from 1950 up to today,
     * shows only the year, month and day columns of the six type flags, and uses a custom layout
     * whose own buttons commit or dismiss.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1950, 1, 1) is 1 February 1950, the earliest
        // selectable date.
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // 自定义布局中，id为 timepicker 的布局以及其子控件必须要有，否则会报空指针
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Example: picking 3 May 1995 gives "1995-05-03", stored in birthday and shown in
                // the age row.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                birthday = formatter.format(date);
                if (!TextUtils.isEmpty(birthday)) {
                    tvAge.setText(birthday);
                } else {
                    tvAge.setText("0");
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the library deliver the wheels' current date to
                                // onTimeSelect; dismiss then closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Rebuilds the three-level address picker on every open; the chosen province, city and area
     * names are joined with spaces into the address label, which stvFinish submits as the address.
     */
    private void showPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address1 = "";
                String address2 = "";
                String address3 = "";

                // Each level is read only when its list has entries, otherwise it stays an empty
                // string; a city with no areas therefore leaves address3 blank while the spaces
                // remain.
                if (options1Items.size() > 0)
                    address1 = options1Items.get(options1).getPickerViewText();

                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    address2 = options2Items.get(options1).get(options2);
                }

                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    address3 = options3Items.get(options1).get(options2).get(options3);
                }

                String tx = address1 + address2 + address3;
                tvLiveAddress.setText(address1 + " " + address2 + " " + address3+" ");
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /* 不联动的多级选项 */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        // Two independent wheels: heights 145 to 200 cm (56 entries) and weights 30 to 150 kg (121
        // entries); no third column is passed.
        final ArrayList<String> heightList = new ArrayList<>();
        final ArrayList<String> weightList = new ArrayList<>();
        for (int i = 145; i <= 200; i++) {
            heightList.add(i + "cm");
        }

        for (int i = 30; i <= 150; i++) {
            weightList.add(i + "kg");
        }

        // Selected indexes map back to numbers by stripping the unit, e.g. height index 25 is
        // "170cm", which parses to 170.0.
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                height = Double.parseDouble(heightList.get(options1).replaceAll("cm", ""));
                weight = Double.parseDouble(weightList.get(options2).replaceAll("kg", ""));

                tvHeightOrWeight.setText(heightList.get(options1) + "/" + weightList.get(options2));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .setItemVisibleCount(5) //设置显示的行数。
                .build();

        pvNoLinkOptions.setNPicker(heightList, weightList, null);
        // Initial wheel positions are index 0 and 1, i.e. 145cm and 31kg, not the values loaded
        // from the profile.
        pvNoLinkOptions.setSelectOptions(0, 1);
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Reuses one MediaRecorder: a fresh one when endRecord has released the previous one,
        // otherwise reset to idle. Source, output format and encoder are set in the order
        // MediaRecorder requires before prepare.
        verifyStoragePermissionsutil.verifyStoragePermissions(this);
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // AMR narrowband from the microphone, written to a .amr file in a fixed folder under the
        // SD card path and named by System.currentTimeMillis().
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        String spath = FileWenJianUtil.getSDCardPath() + "/A微信/";
        FileWenJianUtil.checkDir(spath);
        voicePath = spath + System.currentTimeMillis() + ".amr";
        recorder.setOutputFile(voicePath);
        Log.d("voicePath", "startRecord: " + voicePath);
        // A failed prepare or start is only logged, and recorder stays non-null.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录音
     */
    private void endRecord() {
        // Detaches the listeners, stops and releases the recorder, and clears the field so the
        // next startRecord builds a new one before the clip is measured and uploaded.
        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);
        // stop throws RuntimeException when no valid audio was captured, as after a very short
        // press; that case is reported as too short, but release, measuring and upload still
        // follow.
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Toast.makeText(this, "录音时间过短", Toast.LENGTH_SHORT).show();
        }
        recorder.release();
        recorder = null;


        //获取时长
        mPlayer = new MediaPlayer();
        // The length comes from preparing a MediaPlayer on the file; e.g. 3400 ms shows 3400 /
        // 1000 + 1 = 4 seconds, and exactly 3000 ms also shows 4.
        try {
            mPlayer.setDataSource(voicePath);
            mPlayer.prepare();
            duration = mPlayer.getDuration();
            tvDuration.setText(duration / 1000 + 1 + "''");
        } catch (IOException e) {
            Log.e("Audio Tag", voicePath);
        }


        // Passing "audioFile" makes the upload callback store the resulting URL in netVoicePath
        // rather than headerUrl; the remote name is a new timestamp, not the local file name.
        getQiNiuToken(voicePath, System.currentTimeMillis() + ".amr", "audioFile", null);
    }

    /**
     * Both PictureSelector result codes are handled the same way: each returned item is uploaded
     * under its own file name with a null type, which the upload callback treats as the avatar.
     * The loading dialog opens for any OK result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String androidQToPath;
            showQmuiTipDialog("上传中...");
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    try {
                        // From API 29 the item's Android Q copy path is used instead of its
                        // original path, since direct paths into shared storage are not readable
                        // there.
                        if (Build.VERSION.SDK_INT >= 29) {
                            androidQToPath = localMedia.getAndroidQToPath();
                        } else {
                            androidQToPath = localMedia.getPath();
                        }
                        Log.e("图片-----》", androidQToPath);
                        // With several items each starts its own token request and upload, and the
                        // last upload to finish decides headerUrl.
                        getQiNiuToken(androidQToPath, getFileName(androidQToPath), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    try {
                        if (Build.VERSION.SDK_INT >= 29) {
                            androidQToPath = localMedia.getAndroidQToPath();
                        } else {
                            androidQToPath = localMedia.getPath();
                        }
                        Log.e("相机-----》", androidQToPath);
                        getQiNiuToken(androidQToPath, getFileName(androidQToPath), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * 获取token
     */
    private void getQiNiuToken(final String filePath, final String fileName, final String fileType, UZModuleContext moduleContext) {
        // First step of every upload: POSTs with no parameters to the token endpoint via
        // OkHttp3Utils. Code 200 yields ret.token, which is passed with the same path, name, type
        // and module context to updateFileToQiNiuServer; any other code, or a response that fails
        // to parse, hides the loading dialog and stops.
        String common_url = "https://api.appserver.example/api/common/getQiniuToken";
        OkHttp3Utils.getInstance();
        OkHttp3Utils.DataCallbackListener dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                JSONObject json_record = null;
                try {
                    json_record = new JSONObject(data);
                    int code = json_record.getInt("code");
                    JSONObject ret = json_record.getJSONObject("ret");
                    if (200 == code) {
                        String token = ret.getString("token");
                        JSONObject dialogNotice = new JSONObject();
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", fileType);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNotice);
                        updateFileToQiNiuServer(filePath, fileName, fileType, token, moduleContext);
                    } else {
                        hideQmuiTipDialog();
                    }
                } catch (JSONException e) {
                    hideQmuiTipDialog();
                    e.printStackTrace();
                }
            }

            @Override
            // 请求失败的执行方法
            public void dataCallbackError(String data) {
                // Request failure shows the error text through ToastTool.
                ToastTool.show(EditUserInfoActivity.this, data);
                hideLoadingDialog();
            }
        };
        OkHttp3Utils.post(common_url, null, String.class, this, dataCallbackListener);
    }

    /**
     * 上传文件到七牛服务器
     *
     * @param filePath
     * @param fileName 上传文件的相对路径
     * @param token    文件上传凭证
     */
    private void updateFileToQiNiuServer(final String filePath, String fileName, final String fileType, String token, UZModuleContext moduleContext) {

        // Uploads on a new background thread over HTTPS to a fixed zone. On success the returned
        // key is appended to the file host's base URL: audio sets netVoicePath, any other type
        // sets headerUrl, writes the avatar and current nickname into the local user row and loads
        // the image into the header view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //        region是Zone.zone0 代表是华东地区、Zone.zone1代表是华北地区、
                //        Zone.zone2代表是华南地区、Zone.zoneNa0代表是北美地区、
                //        Zone.zoneAs0代表是亚太新加坡站
                Configuration configuration = new Configuration.Builder()
                        .useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(configuration);
                uploadManager.put(filePath, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On failure only the dialog is hidden; headerUrl and netVoicePath keep
                        // their previous values.
                        if (info.isOK()) {
                            hideQmuiTipDialog();
                            Log.e("qiniu", "Upload Success");
                            Log.e("qiniu", res.toString());
                            try {
                                // Only the exact type "audioFile" counts as audio; null, as passed
                                // for images, takes the avatar branch.
                                if ("audioFile".equals(fileType)) {//音频
                                    netVoicePath = "https://files.appserver.example/" + res.getString("key");
                                } else { //图片
                                    headerUrl = "https://files.appserver.example/" + res.getString("key");
                                    //更新数据库
                                    UserBean userBean = new UserBean();
                                    userBean.setNick_name(tvUserName.getText().toString());
                                    userBean.setAvatar(headerUrl);
                                    userBean.setUser_id(userId);
                                    if (new MyDatabaseAdapter(EditUserInfoActivity.this).findOne(userId) == null) {
                                        new MyDatabaseAdapter(EditUserInfoActivity.this).add(userBean);
                                    } else {
                                        new MyDatabaseAdapter(EditUserInfoActivity.this).updatehead(headerUrl, userId);
                                    }
                                    Glide.with(EditUserInfoActivity.this).load(headerUrl).into(ivHeader);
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
     * Returns the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg"; an empty
     * path, a path with no slash, or one ending in a slash gives an empty string.
     */
    private String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) {
            return "";
        }
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    /**
     * Starts this screen with no extras, since the user id comes from the login cache.
     */
    public static void intentToThis(Context context) {
        context.startActivity(new Intent(context, EditUserInfoActivity.class));
    }

    /**
     * Undoes init's EventBus registration, drops pending handler messages and stops any playback
     * started by rlPlay.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        MediaManager.stop();
    }

    /**
     * 解析数据
     */
    private void initJsonData() {//解析数据

        // Runs on the worker thread started by MSG_LOAD_DATA. Builds the lower levels so that
        // options2Items.get(p).get(c) is city c's name and options3Items.get(p).get(c) lists that
        // city's areas, then posts MSG_LOAD_SUCCESS, which also happens after parseData fails and
        // returns a shorter or empty list.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonCityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极)

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonCityBean with Gson. Any
     * exception, such as malformed JSON, is logged, MSG_LOAD_FAILED is posted, and the beans
     * parsed so far are returned.
     */
    public ArrayList<JsonCityBean> parseData(String result) {//Gson 解析
        ArrayList<JsonCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Drives hold-to-record on the record button. onTouch runs before the view's own handling:
     * ACTION_DOWN starts the animation, then the long-press timeout fires onLongClick, which
     * starts recording and returns true so no click follows. ACTION_UP ends the recording and
     * starts the upload only if that long press happened; otherwise the press is reported as too
     * short.
     */
    class OnRecordClickListener implements View.OnLongClickListener, View.OnTouchListener, View.OnClickListener {
        @Override
        public boolean onLongClick(View v) {
            isLongPress = true;
            recordState = 1;
            tvRecord.setText("开始录制");
            startRecord();
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only touches on the record button are handled; the listener is attached to no other
            // view.
            switch (v.getId()) {
                case R.id.iv_record_audio:
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lottieRecordAudio.setVisibility(View.VISIBLE);
                        lottieRecordAudio.playAnimation();
                        Log.d("aaaaa", "ACTION_DOWN: ");
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        lottieRecordAudio.setVisibility(View.GONE);
                        lottieRecordAudio.pauseAnimation();
                        Log.d("aaaaa", "ACTION_UP: ");
                        if (isLongPress) {//当长按时才会执行
                            isLongPress = false;
                            recordState = 2;
                            tvRecord.setText("重新录制");
                            ivRecordAudio.setVisibility(View.GONE);
                            rlPlay.setVisibility(View.VISIBLE);
                            // The dialog opened here is closed by the upload callback or by
                            // getQiNiuToken's failure paths.
                            showQmuiTipDialog("上传中...");
                            if (recorder != null) {
                                endRecord();
                            }
                        } else {
                            ToastUtils.showShort("录制时间过短！");
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        lottieRecordAudio.setVisibility(View.GONE);
                        lottieRecordAudio.pauseAnimation();
                        Log.d("aaaaa", "ACTION_CANCEL: ");
                    }
                    break;

            }
            // Returning false lets the view's own touch handling run, which is what detects the
            // long press and the click.
            return false;
        }

        /**
         * A short tap reaches onClick only when no long press consumed the gesture; it clears the
         * flag and returns to record mode.
         */
        @Override
        public void onClick(View v) {
            isLongPress = false;
            recordState = 1;
            tvRecord.setText("长按录制");
        }
    }
}
