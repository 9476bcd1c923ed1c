/*
 * Records a voice clip while the record icon is held, plays it back, and uploads it to cloud
 * storage, all from a dialog pinned to the bottom of the screen. A long press starts the
 * MediaRecorder. The touch listener's ACTION_UP calls endRecord, which reads the clip's length and
 * then asks for an upload token; the token callback starts the upload. recordState, playState,
 * voicePath, duration and netPaht are shared by these steps and by the click handlers. Confirm
 * hands the uploaded address and the length in milliseconds to the registered ConfirmOnClick, and
 * netPaht stays null until an upload succeeds.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.FileWenJianUtil;
import com.evnodex.banni.utils.MediaManager;
import com.evnodex.banni.utils.verifyStoragePermissionsutil;
import com.evnodex.banni.widget.toast.ToastTool;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordSpeechDialog extends Dialog {

    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_south)
    ImageView ivSouth;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_record_speak)
    ImageView ivRecordSpeak;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    /**
     * Non-null only while a recording is running. It is set to null after endRecord, after the
     * cancel branch of onTouch and after a failed prepare, and callers test it for null to learn
     * whether a recording is running.
     */
    private MediaRecorder recorder;
    /**
     * Opened in endRecord only to read the clip's length, and released in that same call.
     */
    private MediaPlayer mPlayer;

    private ConfirmOnClick confirmOnClick;
    /**
     * Set by onLongClick. ACTION_UP uses it to tell a real recording from a short tap, then clears
     * it.
     */
    private boolean isLongPress = false;
    /**
     * Starts at 0. It is 1 while the record icon is shown and 2 once a clip exists and the play
     * panel is shown; click on the record label acts only in state 2.
     */
    private int recordState;// 录制状态
    /**
     * 1 while playing and 2 after a stop or completion. It starts at 0, so the first tap on the
     * panel takes the play branch.
     */
    private int playState;// 播放状态

    private Context context;
    /**
     * Supplied by the caller. onTouch shows and plays it while the icon is held, and hides it on
     * release or cancel.
     */
    private LottieAnimationView animationView;

    /**
     * setContentView has to run before ButterKnife.bind, because the binding looks up every bound
     * view in the window and fails if one is missing.
     */
    public RecordSpeechDialog(@NonNull Context context, LottieAnimationView animationView) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.animationView = animationView;
        setContentView(R.layout.dialog_record_speech);

        ButterKnife.bind(this);

    }

    private void init() {


        initQmuiTipDialog();//加载提示弹框


        // One listener type handles long click, touch and click, as three separate instances
        // sharing the dialog's fields. Since show calls init, these setters run on each show and
        // replace the earlier listeners.
        ivRecordSpeak.setOnLongClickListener(new OnRecordClickListener());
        ivRecordSpeak.setOnTouchListener(new OnRecordClickListener());
        ivRecordSpeak.setOnClickListener(new OnRecordClickListener());

    }

    //定义加载提示弹框
    private QMUITipDialog qmuiTipDialog;

    /**
     * The loading tip is shown on ACTION_UP after a recording. It is cancelled when prepare
     * failed, when the length cannot be read, when the token request fails and when the upload
     * completes.
     */
    private void initQmuiTipDialog() {
        qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("上传中...")
                .create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the window to full width, sizes it to its content and pins it to the bottom
        // edge; clearing the decor padding lets the layout reach the screen edges.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        dialogWindow.setAttributes(lp);


    }

    @Override
    public void show() {
        // The cancelable flags are set after super.show. init then rebuilds the tip dialog and
        // listeners each time the dialog appears.
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
    }

    @OnClick(R.id.tv_record)
    void click() {
        // Only once a clip exists does tapping the label switch back to the record icon. The old
        // voicePath and netPaht remain until the next recording starts.
        if (recordState == 2) {
            recordState = 1;
            tvRecord.setText("长按录制");
            ivRecordSpeak.setVisibility(View.VISIBLE);
            rlPlay.setVisibility(View.GONE);
        }
    }

    class OnRecordClickListener implements View.OnLongClickListener, View.OnTouchListener, View.OnClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the click listener does not also fire
            // when the finger lifts.
            isLongPress = true;
            recordState = 1;
            tvRecord.setText("开始录制");

            startRecord();

            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.iv_record_speak:
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        Log.d("aaaaa", "ACTION_DOWN: ");
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        animationView.setVisibility(View.GONE);
                        animationView.pauseAnimation();
                        // The panel switches to playback before endRecord runs, so the UI changes
                        // even if stopping or reading the length then fails.
                        if (isLongPress) {// 录制
                            qmuiTipDialog.show();

                            isLongPress = false;
                            recordState = 2;
                            tvRecord.setText("重新录制");
                            ivRecordSpeak.setVisibility(View.GONE);
                            rlPlay.setVisibility(View.VISIBLE);

                            // If prepare failed, the recorder was already released and is null,
                            // so only the loading tip is closed.
                            if (recorder != null) {
                                endRecord();

                            } else {
                                qmuiTipDialog.cancel();
                            }
                        } else {
                            // A tap released before the long-press timeout ends here, and the
                            // click listener then resets the state.
                            ToastUtils.showShort("录制时间过短！");
                        }
                        Log.d("aaaaa", "ACTION_UP: ");
                    }
                    // A cancelled gesture hides the animation and drops any running recording.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        animationView.setVisibility(View.GONE);
                        animationView.pauseAnimation();
                        isLongPress = false;
                        if (recorder != null) {
                            try {
                                recorder.stop();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                            recorder.release();
                            recorder = null;
                        }
                        Log.d("aaaaa", "ACTION_CANCEL: ");
                    }
                    break;
            }

            // Returning false leaves the event to the view, which is what lets the long-click and
            // click listeners still fire.
            return false;
        }

        @Override
        public void onClick(View v) {
            // Runs only after a short tap, since a consumed long press suppresses the click; the
            // dialog stays in record mode.
            isLongPress = false;
            recordState = 1;
            tvRecord.setText("长按录制");
        }
    }

    @OnClick(R.id.rl_play)
    void rlPlay() {
        // Toggles between playing voicePath and stopping it. The completion listener returns to
        // state 2 and restores the idle icon when the clip ends on its own.
        if (playState == 1) {
            playState = 2;
            MediaManager.stop();
            tvPlay.setText("重新播放");
            Glide.with(context).load(R.mipmap.home_page_south).into(ivSouth);
        } else {
            Glide.with(context).load(R.mipmap.h_b).into(ivSouth);
            tvPlay.setText("停止播放");
            playState = 1;
            MediaManager.playSound(context, voicePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playState = 2;
                    tvPlay.setText("重新播放");
                    Glide.with((Context) context).load(R.mipmap.home_page_south).into(ivSouth);
                }
            });
        }
    }

    private String voicePath;
    private int duration = 0;

    //开始录制
    private void startRecord() {
        // context must be an Activity, or this cast throws ClassCastException; the error toast in
        // getQiNiuToken casts it the same way.
        verifyStoragePermissionsutil.verifyStoragePermissions((Activity) context);

        // A leftover recorder is reset and reused; otherwise a new one is made. Source, format and
        // encoder are set before the output file and prepare.
        if (null != recorder) {
            recorder.reset();
        } else {
            // 实例化
            recorder = new MediaRecorder();
        }

        // 设置声音来源
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置输出编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // 创建录音存放位置
        String path = FileWenJianUtil.getSDCardPath() + "/A微信/";
        FileWenJianUtil.checkDir(path);

        // 设置存放录音文件
        voicePath = path + System.currentTimeMillis() + ".amr";
        // Clears the previous upload's address, so confirm cannot send an old clip's address for
        // this recording.
        netPaht = null;
        recorder.setOutputFile(voicePath);

        Log.d("voicePath", "startRecord: " + voicePath);

        try {
            // prepare must come after source, format, encoder and output file are set; an
            // IOException releases the recorder, so no recording happens.
            recorder.prepare();
            recorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            ToastUtils.showShort("录音失败");
        }
    }

    //结束录制
    private void endRecord() {
        // The caller has already checked that recorder is non-null; listeners are cleared before
        // stop and release.
        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);
        try {
            // stop can throw a RuntimeException, for example on a very short take. It is caught so
            // that release still runs, and the length read below then decides whether to upload.
            recorder.stop();
        } catch (RuntimeException e) {
            Toast.makeText(context, "录音时间过短", Toast.LENGTH_SHORT).show();
        }
        recorder.release();
        recorder = null;

        // The file is reopened only to read its length; this player is never started and is
        // released once the length is read.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(voicePath);
            mPlayer.prepare();
            duration = mPlayer.getDuration();

            Log.d("ACETEST", "### duration: " + duration);


            // Integer division runs before the string join. For example, 3400 ms gives 3400 / 1000
            // + 1 = 4, shown as 4''; any clip under a second shows 1''.
            tvDuration.setText(duration / 1000 + 1 + "''");

        } catch (IOException e) {
            Log.e("Audio Tag", voicePath);
            // If the file cannot be read, the length becomes 0, the label is cleared, the tip is
            // closed and no upload starts; finally still releases the player.
            duration = 0;
            tvDuration.setText("");
            qmuiTipDialog.cancel();
            return;

        } finally {
            mPlayer.release();
            mPlayer = null;
        }

        // The remote key is a new timestamp, separate from the local file name, and the upload
        // runs only if the length was read.
        getQiNiuToken(voicePath, System.currentTimeMillis() + ".amr", null, null);

    }

    private String netPaht;

    /**
     * Posts for an upload token and, on code 200, passes it to updateFileToQiNiuServer with the
     * same file path, key, type and module context. type and moduleContext are null when the call
     * comes from endRecord.
     */
    private void getQiNiuToken(String ledgerPath, String veriPhoto, String type, UZModuleContext moduleContext) {
        //获取网络数据
        OkHttp3Utils.getInstance();
        OkHttp3Utils.DataCallbackListener dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String s) {
                try {
                    //创建json对象
                    JSONObject jsonObject = new JSONObject(s);
                    //获取键为code对应的值
                    int code = jsonObject.getInt("code");
                    //获取键为ret对应的值
                    JSONObject ret = jsonObject.getJSONObject("ret");
                    // ret is read before code is checked, so a reply without a ret object goes to
                    // the JSONException branch, which also closes the tip.
                    if (200 == code) {
                        String token = ret.getString("token");
                        JSONObject dialogNotice = new JSONObject();
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", type);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNotice);

                        //上传到七牛云
                        updateFileToQiNiuServer(ledgerPath, veriPhoto, type, token, moduleContext);
                    } else {
                        qmuiTipDialog.cancel();
                    }
                } catch (JSONException e) {
                    qmuiTipDialog.cancel();
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String s) {
                ToastTool.show((Activity) context, s);
                qmuiTipDialog.cancel();


            }
        };
        OkHttp3Utils.post("https://server.app.example/api/common/getQiniuToken", null, String.class, this, dataCallbackListener);
    }

    private void updateFileToQiNiuServer(String ledgerPath, String veriPhoto, String type, String token, UZModuleContext
            moduleContext) {
        // The upload runs on a new thread. Its completion handler closes the tip and, on success,
        // stores the remote address in netPaht.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Configuration config = new Configuration.Builder()
                        .useHttps(true) // 是否使用https上传域名
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(ledgerPath, veriPhoto, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // res包含hash、key等信息，具体字段取决于上传策略的设置。
                                if (info.isOK()) {
                                    qmuiTipDialog.cancel();

                                    Log.e("qiniu", "Upload Success");

                                    Log.e("qiniu", res.toString());

                                    try {
                                        // The address is the fixed media base joined with the key
                                        // the server returns; if reading the key throws, netPaht
                                        // stays null.
                                        netPaht = "https://media.app.example/" + res.getString("key");

                                    } catch (Exception e) {
                                        Log.e("七牛", "发生异常");
                                        e.printStackTrace();

                                    }

                                } else {
                                    // On failure netPaht stays null, so confirm then passes null
                                    // together with the measured duration.
                                    Log.e("qiniu", "Upload Fail");
                                    qmuiTipDialog.cancel();
                                }
                                Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);


                            }
                        }, null);
            }
        }).start();


    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    void clickConfirm() {
        // Passes netPaht, which is the uploaded address or null, and duration in milliseconds. The
        // dialog stays open, so dismissing is left to the listener.
        if (confirmOnClick != null) {
            confirmOnClick.confirmClick(netPaht, duration);
        }
    }

    public void setConfirmOnClick(ConfirmOnClick confirmOnClick) {
        this.confirmOnClick = confirmOnClick;
    }

    /**
     * Receives the remote address, not the local file despite the parameter name, and the clip
     * length in milliseconds.
     */
    public interface ConfirmOnClick {
        void confirmClick(String voicePath, int duration);
    }
}
