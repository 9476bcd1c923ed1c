/*
 * Hosts an HTML5 page and acts on named events and module requests from it: uploading pictures,
 * videos and voice clips, real-name verification, sensitive-word checks, reading the cached login
 * data and logging out. onCreate registers the event listeners. An "UploadFile" event goes to
 * handleEvent, which opens a picker or starts or stops recording. Each chosen or recorded file
 * then goes through getQiNiuToken, updateFileToQiNiuServer and updateJsonObjectToHtml, which fetch
 * an upload token, upload the file on a worker thread and report the stored key back to the page.
 * State passes between these steps in fields: the last event payload and its img_type, the open
 * recorder, its file path and the measured clip length.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.google.gson.Gson;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.glide.GlideEngine;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.utils.FileWenJianUtil;
import com.evnodex.banni.utils.verifyStoragePermissionsutil;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.widget.dialog.PicturePhotoDialog;
import com.evnodex.banni.widget.toast.ToastTool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInformationActivity extends ExternalActivity {
    /**
     * Local path of the current AMR clip. It is set when recording starts and read again when it
     * ends, to measure the clip and upload it.
     */
    private String voicePath;
    /**
     * Null whenever no recording is open. It is created on first use and reset for reuse after
     * that, and it is released and set back to null on stop, on any setup failure and in
     * onDestroy. That is why a null check is enough to tell whether a recording is in progress.
     */
    private MediaRecorder recorder;
    /**
     * Set to 1 by a long press that starts recording and back to 0 when the click listener stops
     * it. The click listener acts only while it is 1.
     */
    private int isLongClick = 0;



    private MediaPlayer mPlayer;
    /**
     * Length in milliseconds of the last clip measured in end_speak, and 0 until one has been
     * measured. updateJsonObjectToHtml sends this value with every upload result, image and video
     * uploads included, so those carry whatever the last recording left here.
     */
    private int duration = 0;



    //相机，相册，图片，视频选择
    protected List<LocalMedia> selectList = new ArrayList<>();

    //传进来的数据
    private Object eventJsonData;
    private Object manitoJsonData;
    /**
     * img_type from the most recent UploadFile payload. The voice upload in end_speak uses it as
     * the file type.
     */
    private String image_type;

    /**
     * Single shared filter instance that the sensitiveDetect handler queries for each request.
     */
    private SensitiveFilter sensitiveFilter = SensitiveFilter.DEFAULT;



    /**
     * The enter transition and the white window background are set before super.onCreate. The page
     * listeners are registered only after it, once the hosting activity is set up.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        // 添加动画
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        // 设置背景,否则动画在白色的背景下显示不明显
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

        super.onCreate(savedInstanceState);

        //接收H5上传文件、录音等操作
        bindH5SendEvent();
        //初始化接收html发送的实名认证功能通知
        manitoH5SendEvent();
        //支付数据传输
        payH5SendEvent();
        //h5 发来过滤敏感词消息
        h5SensitiveListeningEvent();

    }


    /** 接收H5上传文件事件 */
    private void bindH5SendEvent() {
        // The raw payload is kept in eventJsonData before dispatching. When the picker later
        // returns to onActivityResult, that method reparses it to find the img_type for the
        // selected files.
        addHtml5EventListener(new Html5EventListener("UploadFile") {
            @Override
            public void onReceive(WebViewProvider view, Object data) {
                eventJsonData = data;
                handleEvent(data);
            }
        });
    }

    /** 支付结果回执数据 */
    private void payH5SendEvent(){
        addHtml5EventListener(new Html5EventListener("ccccc") {
            @Override
            public void onReceive(WebViewProvider view, Object data) {
                Log.e("","\u652f\u4ed8\u53c2\u6570is:aaaaaaaaaaaaaaaa");
                Log.e("","\u652f\u4ed8\u53c2\u6570     is:"+data);

            }
        });
    }


    /** html通知app实名认证 */
    private void manitoH5SendEvent() {
        // The payload is ignored; any realNameAudit event starts the verification flow in
        // getRechargeCard.
        addHtml5EventListener(new Html5EventListener("realNameAudit") {
            @Override
            public void onReceive(WebViewProvider view, Object data) {
                getRechargeCard();
            }
        });
    }

    /** html听我过滤敏感词 */
    private void h5SensitiveListeningEvent() {
        // The reply goes to the page as a "result" event shaped like {"isContainKeywords": true}.
        // A null payload gets no reply at all.
        addHtml5EventListener(new Html5EventListener("sensitiveDetect") {
            @Override
            public void onReceive(WebViewProvider view, Object data) {
                //html 发送来过滤的关键词
                if (data != null) {
                    try {
                        //过滤结果
                        boolean isContainKeywords = sensitiveFilter.isContainsSensitiveWords((String)data);
                        JSONObject object = new JSONObject();
                        Log.e(" keywords     is:", JSON.toJSONString(data));
                        Log.e("", "isContainKeywords    is\uff1a"+JSON.toJSONString(object));
                        // A JSONException from put is caught below, in which case no result is
                        // sent.
                        object.put("isContainKeywords",isContainKeywords);
                        //发送结果
                        sendEventToHtml5("result",object);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }



    /** 处理发来的数据，启动相应数据的功能 */
    private void handleEvent(Object data) {
        // The payload must be JSON holding both btn_type and img_type. If either is missing,
        // getString throws, the exception is caught at the end and the whole event is dropped. A
        // btn_type that matches no case does nothing.
        try {
            JSONObject object = new JSONObject(data.toString());
            String text = object.getString("btn_type");
            image_type = object.getString("img_type");
            Log.e("qiniu",text);
            switch (text) {
                //图片、相册
                case "img":
                    // Picking is left to the photo dialog. Results that return to this activity
                    // with CHOOSE_REQUEST or REQUEST_CAMERA are uploaded in onActivityResult.
                    PicturePhotoDialog dialog = new PicturePhotoDialog(this);
                    dialog.show();
                    break;
                //视频
                case "video":
                    //开启相册  视频
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())   //视频PictureMimeType.ofVideo()
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(166);
                    // The 166 given to forResult above is the request code onActivityResult checks
                    // for videos. The picker allows a single item and offers a camera entry.
                    break;
                //录音
                case "start_speak":
                    // Storage access matters because the clip is written under the SD card path
                    // built below.
                    verifyStoragePermissionsutil.verifyStoragePermissions(UserInformationActivity.this);
                    // An existing recorder is reset to its idle state so it can be configured
                    // again. Otherwise a new one is created.
                    if (recorder != null) {
                        recorder.reset();
                    } else {
                        recorder = new MediaRecorder();
                    }
                    // 设置录音机的音频源
                    try {
                        // MediaRecorder needs its calls in this order: audio source, then output
                        // format, then encoder, then output file, then prepare, then start. If the
                        // microphone source cannot be set, the recorder is released and set to
                        // null, so a later end_speak sees no open recording and does nothing.
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    } catch (RuntimeException e) {
                        recorder.release();
                        recorder = null;
                        break;
                    }
                    // 设置录音机录音文件的输出格式
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    // 设置录音机录音文件的编码格式
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                    // 自定义路径
                    String path = FileWenJianUtil.getSDCardPath() + "/A\u5fae\u4fe1/";//录音文件目录名称
                    //检查是否需要创建路径
                    FileWenJianUtil.checkDir(path);

                    // The file is named by the current millisecond count, for example
                    // "<path><millis>.amr". Each recording therefore gets a new file.
                    voicePath = path + System.currentTimeMillis() + ".amr";

                    // 设置录音机录音文件的保存路径
                    recorder.setOutputFile(voicePath);
                    // If prepare or start fails, the recorder is released and set to null, so the
                    // matching end_speak is ignored rather than stopping a recorder that never
                    // started.
                    try {
                        // 准备录音机录音
                        recorder.prepare();
                        // 开始录音
                        recorder.start();
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        recorder.release();
                        recorder = null;
                    }

                    break;
                //录音
                case "end_speak":

                    // If the page sends "end_speak" with no recording open, recorder is null and
                    // the event is ignored.
                    if (recorder == null) {
                        break;
                    }
                    // The listeners are cleared before stopping so the recorder raises no
                    // callbacks while it is stopped and released.
                    recorder.setOnErrorListener(null);
                    recorder.setOnInfoListener(null);
                    recorder.setPreviewDisplay(null);
                    try {
                        // stop() throws a RuntimeException when almost no audio was captured. The
                        // toast reports the clip as too short, and the code then releases the
                        // recorder and skips the upload.
                        recorder.stop();
                    } catch (RuntimeException e) {
                        Toast.makeText(this, "\u5f55\u97f3\u65f6\u95f4\u8fc7\u77ed", Toast.LENGTH_SHORT).show();
                        recorder.release();
                        recorder = null;
                        break;
                    }                        recorder.release();
                    // After a normal stop the recorder is released and set to null, so the next
                    // start_speak builds a new one instead of resetting this one.
                    recorder = null;


                    // This player is only used to read the clip length into duration, which
                    // updateJsonObjectToHtml later sends to the page. It is never started, and it
                    // is released once the length is read.
                    mPlayer = new MediaPlayer();
                    try {
                        //设置要播放的文件的路径
                        mPlayer.setDataSource(voicePath);
                        // The player must be prepared before getDuration returns the length. For
                        // example, a clip of about 3.2 seconds yields 3200.
                        mPlayer.prepare();

                         duration = mPlayer.getDuration();
                        Log.d("ACETEST", "### duration: " + duration);
                    } catch (IOException e) {
                        // If the file cannot be read, duration keeps its previous value and the
                        // upload below still runs.
                        Log.e("Audio Tag", voicePath);
                    }
                    mPlayer.release();
                    // The upload key is a new millisecond timestamp taken at this moment, so it
                    // can differ from the timestamp in the local file name. The type comes from
                    // the event's img_type, and no module context is passed, so the result reaches
                    // the page only as an event.
                    getQiNiuToken(voicePath,System.currentTimeMillis()+".amr",image_type,null);
                    break;
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /** 注册接受H5的消息,并作相应的处理 */
    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider view, UZModuleContext moduleContext) {
        // This method returns true at every exit, unknown names included, so each module request
        // is reported as handled here.
        String moduleName = moduleContext.optString("name");


        // This branch reads the cached login data. If nothing is cached, it returns without
        // calling success, and the page gets no reply.
        if ("ReadUserDefaults".equals(moduleName)) {
            //读取缓存块
            LoginDatas uri_user = (LoginDatas) ACache.get(UserInformationActivity.this.getApplicationContext()).getAsObject("uri_user");
            if (uri_user == null) {
                return true;
            }
            try {
                // Gson serialises the login payload and the result is reparsed into a JSONObject.
                // The same object is then both sent as an event and returned through the module
                // callback.
                JSONObject object = new JSONObject(new Gson().toJson(uri_user.getRet()));
                sendEventToHtml5("ReadUserDefaults",object);
                moduleContext.success (object,true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("logout".equals(moduleName)) {
            //清除缓存
            ACache.get(getApplicationContext()).remove("uri_user");
            ACache.get(getApplicationContext()).remove("token");
            BanNiApplication.cleanHttpHeader();
            //退出登录
            startActivity(new Intent(UserInformationActivity.this,LoginActivity.class));
            //关闭首页
            MainActivity.instance.finish();
            finish();

        }

        return true;
    }

    /**
     * 默认处理html5页面发来的参数和内容
     */
    @SuppressLint("ShowToast")
    private void defaultHandleHtml5AccessRequest(UZModuleContext moduleContext) {
        final String moduleName = moduleContext.optString("name");
        final Object extra = moduleContext.optObject("extra");


        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("\u63d0\u793a\u6d88\u606f");
        builder.setMessage("\u6536\u5230\u6765\u81eaHtml5\u9875\u9762\u7684\u64cd\u4f5c\u8bf7\u6c42\uff0c\u8bbf\u95ee\u7684\u540d\u79f0\u6807\u8bc6\u4e3a\uff1a\n[" + moduleName + "]\n\u4f20\u5165\u7684\u53c2\u6570\u4e3a\uff1a\n["
                + extra.toString().replaceAll("\\\\", "")
                + "]\n\n\u662f\u5426\u5904\u7406\uff1f\n");
        builder.setCancelable(false);
        builder.setPositiveButton("\u4e0d\u5904\u7406", null);
        builder.setNegativeButton("\u5904\u7406", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JSONObject back = new JSONObject();
                try {
                    back.put("result0", "value0");
                    back.put("result1", "value1");
                    back.put("result2", "value2");
                } catch (Exception e) {
                }

            }
        });
        builder.show();

        try {
            JSONObject exa = new JSONObject(extra.toString().replaceAll("\\\\",""));
            String filePath = exa.getString("filePath");
            String fileKey = getFileName(filePath);
            String fileType = exa.getString("type");

            getQiNiuToken(filePath , fileKey,fileType,moduleContext);
        } catch (JSONException e) {
            ToastTool.show(this,"\u89e3\u6790\u5931\u8d25");
            e.printStackTrace();
        }


    }

    private void showAlert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("\u63d0\u793a\u6d88\u606f");
        builder.setMessage(text);
        builder.setCancelable(false);
        builder.setPositiveButton("\u786e\u5b9a",   new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
    private void showProgress() {
    }

    private void hidenProgress() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1500);
    }
    /**
     * These page callbacks have empty bodies, so load progress and page start or finish events
     * cause no action here.
     */
    @Override
    protected void onProgressChanged(WebViewProvider view, int newProgress) {
    }

    @Override
    protected void onPageStarted(WebViewProvider view, String url, Bitmap favicon) {
    }

    @Override
    protected void onPageFinished(WebViewProvider view, String url) {
    }



    /**
     * The token request is a POST with no parameters. Only a code of 200 continues. Any other code
     * ends silently, and a network error shows the error text in a toast.
     */
    private void getQiNiuToken(String filePath, String fileKey, String fileType, UZModuleContext moduleContext){
        String url = "https://api.service.example/api/common/getQiniuToken";
        Log.e("qiniu88888","url="+url);

        OkHttp3Utils.DataCallbackListener<String> listener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {

                try {
                    JSONObject object = new JSONObject((String) response);
                    int code = object.getInt("code");
                    // ret is read before code is checked. A response without ret therefore throws,
                    // and the exception is logged even when the code is 200.
                    JSONObject ret = object.getJSONObject("ret");
                    if (200 == code) {
                        String token = ret.getString("token");
                        JSONObject dialogNotice = new JSONObject();
                        // Before uploading, a "qiniu_upload_success" event is sent with percent
                        // "2" and the type. The final result uses the same event name but carries
                        // resp "1" and key, and the page has to tell the two apart by those
                        // fields.
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", fileType);
                        Log.e("qiniu777777     ", " dialogNotice  is:"+dialogNotice);
                        Log.e("qiniu6666666","token received");
                        sendEventToHtml5("qiniu_upload_success",dialogNotice);
                        Log.e("qiniu999999","filePath="+filePath+"fileName="+fileKey+"_____fileType="+fileType+"____moduleContext="+moduleContext);
                        updateFileToQiNiuServer(filePath,fileKey,fileType,token,moduleContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void dataCallbackError(String error) {
                ToastTool.show(UserInformationActivity.this,error);
            }
        };
        // The activity is passed as the context of the request, and the listener receives the
        // response body as a String.
        OkHttp3Utils.getInstance().post(url,null,String.class, UserInformationActivity.this,listener);
    }

    /**
     * Each call starts its own thread and builds a new UploadManager. The manager uses HTTPS and
     * the fixed zone zone0, and the file is stored under fileKey with the token fetched just
     * before.
     */
    private void updateFileToQiNiuServer(String filePath,String fileKey,String fileType,String token,UZModuleContext moduleContext){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Configuration config = new Configuration.Builder()
                        .useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                Log.e("qiniu101010101a","info");
                uploadManager.put(filePath, fileKey, token,
                        new UpCompletionHandler() {
                            @SuppressLint("LongLogTag")
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info==null){
                                    Log.e("qiniu1010101010","info=null");
                                }
                                if (res==null){
                                    Log.e("qiniu1010101010","res=null");
                                }

                                // Only a successful upload reports back to the page, using the key
                                // from the response body. A failed upload is only logged, so the
                                // page gets no final event for it.
                                if (info.isOK()) {

                                    Log.e("qiniu5555555","Upload Success");
                                    Log.e("qiniu4444444",res.toString());

                                    try {
                                        updateJsonObjectToHtml(
                                                filePath,res.getString("key"),
                                                fileType,moduleContext
                                        );

                                    }catch (JSONException e){
                                        Log.e("qiniu333333","\u53d1\u751f\u5f02\u5e38");
                                        e.printStackTrace();
                                    }

                                } else {
                                    Log.e("qiniu22222222","Upload Fail");

                                }
                                Log.e("qiniu111111111",key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null);
            }
        }).start();

    }

    /**
     * This builds the final event sent to the page. For a voice clip it looks like
     * {"key":"abc.amr","resp":"1","type":"voice","filePath":"...","duration":3200}, where duration
     * is whatever is currently held in the shared field.
     */
    private void updateJsonObjectToHtml(String filePath,String key,String type,UZModuleContext moduleContext){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key",key);
            jsonObject.put("resp","1");
            jsonObject.put("type",type);
            jsonObject.put("filePath",filePath);
            jsonObject.put("duration",duration);
            sendEventToHtml5("qiniu_upload_success",jsonObject);
            Log.e("\u4e03\u725b",jsonObject.toString());
        }catch (JSONException e){
            Log.e("\u4e03\u725b","\u53d1\u9001\u6570\u636e\u53d1\u751f\u5f02\u5e38");
            e.printStackTrace();
        }

    }


    /*************************************************************录音******************************************************************/


    class startRecordListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The flag lets the paired click listener know a recording was started by this press.
            isLongClick = 1;

            verifyStoragePermissionsutil.verifyStoragePermissions(UserInformationActivity.this);
            if (recorder != null) {
                recorder.reset();
            } else {
                // The setup below follows the same order MediaRecorder requires as in the
                // start_speak case.
                recorder = new MediaRecorder();
            }
            // 设置录音机的音频源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音机录音文件的输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置录音机录音文件的编码格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            // 自定义路径
            String path = FileWenJianUtil.getSDCardPath() + "/A\u5fae\u4fe1/";//录音文件目录名称
            //检查是否需要创建路径
            FileWenJianUtil.checkDir(path);

            voicePath = path + System.currentTimeMillis() + ".amr";

            // 设置录音机录音文件的保存路径
            recorder.setOutputFile(voicePath);
            try {
                // 准备录音机录音
                recorder.prepare();
                // 开始录音
                recorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ToastTool.show(UserInformationActivity.this,voicePath);
            getQiNiuToken(voicePath,"voicePath","img_type",null);


            // Returning false leaves the long press unconsumed, so Android still delivers the
            // click when the finger lifts. That click reaches stopRecordListener, which ends the
            // recording, so holding and releasing records one clip.
            return false;
        }
    }

    class stopRecordListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A plain tap with no earlier long press finds the flag at 0 and does nothing.
            if (isLongClick == 1) {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    Toast.makeText(UserInformationActivity.this, "\u5f55\u97f3\u65f6\u95f4\u8fc7\u77ed", Toast.LENGTH_SHORT).show();
                }                        recorder.release();
                // The recorder is released and set to null even when stop threw, and the flag is
                // cleared so the next tap is ignored until another long press.
                recorder = null;
                isLongClick = 0;
            }
        }
    }




    /** 获取文件名 */
    private String getFileName(String pathandname){
        // This returns the text after the last slash. For example, "/storage/DCIM/a.jpg" gives
        // "a.jpg". It returns "" for null or empty input, for a path with no slash and for a path
        // ending in "/".
        if (TextUtils.isEmpty(pathandname))return "";
        int start=pathandname.lastIndexOf("/");
        if (start!=-1){
            return pathandname.substring(start+1);
        }else {
            return  "";
        }
    }



    /** 拍照选择图片返回数据 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker uploads nothing. The three request codes
        // are checked independently, and every selected item starts its own token request and
        // upload.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //相册
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);//图片选择器中获取选择后的图片

                // The type comes from reparsing eventJsonData, the last UploadFile payload, not
                // from the image_type field. With no stored payload, the selected files are only
                // logged.
                for (final LocalMedia media : selectList) {
                    Log.e("\u56fe\u7247-----\u300b", media.getPath());
                    if (eventJsonData!=null){
                        JSONObject object = null;
                        try {
                            object = new JSONObject(eventJsonData.toString());
                            String imgType = object.getString("img_type");
                            String vPath;
                            //过滤Android 10 未拿到真实数据
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //Android  Q版本，使用 media.getAndroidQToPath();
                                vPath = media.getAndroidQToPath();
                            } else {
                                //低于Android Q版本，使用 media.getPath();
                                vPath = media.getPath();
                            }
                            // On Android 10 and above the path comes from getAndroidQToPath, and
                            // below that from getPath. The file name at the end of that path
                            // becomes the upload key.
                            String key = getFileName(vPath);
                            getQiNiuToken(vPath,key,imgType,null);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }

            //相机
            if (requestCode == PictureConfig.REQUEST_CAMERA){
                // Camera results follow the same path as album results: one upload per item, typed
                // by the stored payload's img_type.
                selectList = PictureSelector.obtainMultipleResult(data);//选择器中获取拍摄后的图片
                for (final LocalMedia media : selectList) {
                    Log.e("\u76f8\u673a-----\u300b", media.getPath());
                    if (eventJsonData!=null){
                        JSONObject object = null;
                        try {
                            object = new JSONObject(eventJsonData.toString());
                            String imgType = object.getString("img_type");

                            String vPath;
                            //过滤Android 10 未拿到真实数据
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //Android  Q版本，使用 media.getAndroidQToPath();
                                vPath = media.getAndroidQToPath();
                            } else {
                                //低于Android Q版本，使用 media.getPath();
                                vPath = media.getPath();
                            }
                            String key = getFileName(vPath);

                            getQiNiuToken(vPath,key,imgType,null);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }
            }


            //视频
            if (requestCode  == 166){
                // 166 is the request code passed to forResult for the video picker in handleEvent.
                selectList = PictureSelector.obtainMultipleResult(data);//相册选择器中获取选择后的视频
                for (final LocalMedia media : selectList) {
                    Log.e("\u89c6\u9891-----\u300b", media.getPath());
                    if (eventJsonData!=null){
                        JSONObject object = null;
                        try {
                            object = new JSONObject(eventJsonData.toString());
                            String imgType = object.getString("img_type");
                            String vPath;
                            //过滤Android 10 未拿到真实数据
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //Android  Q版本，使用 media.getAndroidQToPath();
                                vPath = media.getAndroidQToPath();
                            } else {
                                //低于Android Q版本，使用 media.getPath();
                                vPath = media.getPath();
                            }
                            String key = getFileName(vPath);
                            getQiNiuToken(vPath,key,imgType,null);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }
            }
        }



    }

    //获取实名认证web服务
    private void getRechargeCard() {
        // This is a GET with no parameters, and code is compared as the string "200". A network
        // error is ignored, so the page hears nothing in that case.
        String url= "https://api.service.example/api/userCertiification/describeVerifyToken";

        OkHttp3Utils.DataCallbackListener<String> listener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject object  = new JSONObject(response.toString());
                    Log.e("JSONObject", "dataCallbackSuccess     \u5b9e\u540d\u8ba4\u8bc1\u6210\u529f      is:"+object);
                    String code = object.getString("code");
                    String message = object.getString("message");

                    if (code.equals("200")) {
                        JSONObject jsonObj = object.getJSONObject("ret");

                        Log.e("JSONObject", "ret     \u5b9e\u540d\u8ba4\u8bc1\u6210\u529f      is:"+jsonObj);
                        // ret.token is the certify id passed to RPSDK.start. trade_no is kept
                        // final so the audit callback can pass it on to the result query.
                        String certifyid = jsonObj.getString("token");

                        JSONObject userCertiificationonObject = jsonObj.getJSONObject("user_certiification");
                        Log.e("JSONObject", "retJsuserCertiificationonObject     \u5b9e\u540d\u8ba4\u8bc1\u6210\u529f      is:"+userCertiificationonObject);
                        final String tradeNo = userCertiificationonObject.getString("trade_no");

                        Log.e("tradeNo", "tradeNo     tradeNo    \u8ba2\u5355\u53f7    is:"+tradeNo);


                        RPSDK.start(certifyid, UserInformationActivity.this, new RPSDK.RPCompletedListener() {
                            @Override
                            public void onAuditResult(RPSDK.AUDIT auditResult, String code) {
                                // 认证通过则向服务器查询认证结果，失败则通知页面
                                if (auditResult == RPSDK.AUDIT.AUDIT_PASS) {
                                    RenZhengSuccessfulToHtml(tradeNo);

                                } else if (auditResult == RPSDK.AUDIT.AUDIT_FAIL) {
                                    RenZhengFailureToHtml();

                                } else if (auditResult == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                } else if (auditResult == RPSDK.AUDIT.AUDIT_NOT) {

                                } else {
                                }

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void dataCallbackError(String error) {
            }
        };
        OkHttp3Utils.getInstance().get(url, null,String.class, this, listener);
    }

    //实名认证成功返回数据
    private void RenZhengSuccessfulToHtml(String tradeNo) {
        // This posts trade_no and on code "200" sends verifyStateResult with audit_status "1" plus
        // real_name and ID_card_no from ret. Any other code, or a response missing ret or those
        // fields, sends audit_status "0" instead.
        String url= "https://api.service.example/api/userCertiification/describeVerifyResult";
        Map<String,String> map=new HashMap<>();
        map.put("trade_no",tradeNo);

        OkHttp3Utils.DataCallbackListener<String> listener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.toString());
                    JSONObject ret = jsonObject.getJSONObject("ret");

                    Log.e("dataCallbackSuccess", "dataCallbackSuccess    \u5b9e\u540d\u8ba4\u8bc1   is:"+jsonObject.optString("code"));
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        JSONObject object = new JSONObject();
                        object.put("audit_status", "1");
                        object.put("real_name",ret.getString("real_name"));
                        object.put("ID_card_no",ret.getString("ID_card_no"));
                        sendEventToHtml5("verifyStateResult", object);
                        Log.e("\u8ba4\u8bc1", "audit_status: 1");


                    } else {
                        RenZhengFailureToHtml();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    RenZhengFailureToHtml();
                }
            }

            @Override
            public void dataCallbackError(String error) {
            }
        };
        // The map is sent as the form body of the POST. As with the token request, a network error
        // is ignored.
        OkHttp3Utils.getInstance().post(url,map,String.class, this, listener);
    }

    //实名认证失败返回数据
    private void RenZhengFailureToHtml(){
        // The failure notice sent to the page is just {"audit_status":"0"} on verifyStateResult,
        // with no reason attached.
        JSONObject object = new JSONObject();
        try {
            object.put("audit_status", "0");
            sendEventToHtml5("verifyStateResult", object);
            Log.e("\u8ba4\u8bc1",object.toString());

        }catch (JSONException e){
            Log.e("\u8ba4\u8bc1","\u53d1\u9001\u6570\u636e\u53d1\u751f\u5f02\u5e38");
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        // A recording still open when the activity closes, for example between start_speak and
        // end_speak, is released here without being stopped or uploaded.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The exit transition is set right after super.finish, which is when Android applies it to
        // the closing activity.
        super.finish();
        // 设置结束动画
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

}
