/*
 * Shows a three-column grid of the user's videos, lets them add one video by picking or recording
 * it, uploads the pick to cloud storage, and posts the final list back over EventBus on save. The
 * list arrives in the "list" intent extra written by intentToThis and is shared by reference with
 * the grid adapter, so any change to localMediaList shows once notifyDataSetChanged runs. A pick
 * goes from onActivityResult to getQiNiuToken, which fetches an upload token from the server, and
 * then to updateFileToQiNiuServer, which uploads on a new thread and appends the picked entries to
 * the list. The edit and finish buttons switch an editing mode on and off; while it is on, the add
 * tile and the play-on-tap handler are removed.
 */
package com.evnodex.banni.view.mine.becomegreatgod.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.event.VideoDisplayEvent;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.glide.GlideEngine;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.PlayerImagePictureAdapter;
import com.evnodex.banni.widget.dialog.CommonDialog;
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
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDisplayActivity extends BaseAppCompatActivity{



    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private PlayerImagePictureAdapter adapter;
    /**
     * Backs the grid, and the adapter holds this same object, so entries added or removed here
     * appear in the grid after a notify.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Entries from the latest picker result, replaced on each result. The upload callback reads
     * them again, writes the uploaded file's address into each one and then appends them to
     * localMediaList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The add tile that follows the items. It is shown only while the list is empty, so a new
     * video can be picked only when there is none.
     */
    private View footerView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_video_display;
    }

    @Override
    protected void initializeView() {
        setTitle("视频展示");
        // initData must run first: the adapter created in initRecycler keeps whatever list object
        // localMediaList holds at that moment, and a later reassignment would not reach it.
        initData();
        initRecycler();
    }

    private void initData(){
        // Whatever list the caller passed becomes the list the adapter shows and the one posted
        // back on save; without the extra the empty placeholder is kept.
        ArrayList<LocalMedia> list = getIntent().getParcelableArrayListExtra("list");
        if (list != null) {
            localMediaList = list;
        }
    }

    private void initRecycler() {
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PlayerImagePictureAdapter(R.layout.item_player_image_picture,localMediaList);
        footerView = getLayoutInflater().inflate(R.layout.layout_picture_select, null);
        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);//加号
        rlSelect.setOnClickListener(new ClickListener());
        adapter.addFooterView(footerView);
        rvPicture.setAdapter(adapter);

        /**
         * 点击查看视频
         */
        adapter.setOnPhotoClickListener(onPhotoClickListener);
        /**
         * 移除视频
         */
        adapter.setOnDeleteClickListener(new PlayerImagePictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, View v) {
                // Nothing is removed until the user confirms. The position comes from the adapter,
                // so it indexes localMediaList, the list the adapter shares.
                CommonDialog commonDialog = new CommonDialog(VideoDisplayActivity.this, "提示", "确定要删除视频吗？");
                commonDialog.show();
                commonDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
                    @Override
                    public void confirmClick() {
                        commonDialog.dismiss();
                        // The add tile is not restored here; tapping finish brings it back if this
                        // removal emptied the list.
                        localMediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // The footer was added unconditionally just above. With an incoming list of two videos it
        // is removed again at once, so only an empty list shows the add tile.
        if (null != localMediaList && localMediaList.size() >= 1){
            adapter.removeFooterView(footerView);
        }
    }

    PlayerImagePictureAdapter.OnPhotoClickListener onPhotoClickListener = new PlayerImagePictureAdapter.OnPhotoClickListener() {
        @Override
        public void onPhotoClick(int position, View v) {
            String url = localMediaList.get(position).getPath();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
        }
    };

    class ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Opens the picker on videos only, single selection, with a record option. The result
            // comes back to onActivityResult under request code 166.
            PictureSelector.create(VideoDisplayActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(166);
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_finish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://编辑
                // Editing starts only when there is at least one video; with an empty list the tap
                // does nothing.
                if (null != localMediaList && localMediaList.size() > 0 ) {
                    tvFinish.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                    tvSave.setVisibility(View.GONE);
                    adapter.removeFooterView(footerView);
                    for (LocalMedia media : localMediaList) {
                        // Each item is flagged checked and the grid is redrawn, and with the
                        // listener cleared below, taps no longer open the player.
                        media.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.setOnPhotoClickListener(null);
                }
                break;
            case R.id.tv_finish://完成
                tvSave.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                // After editing, the add tile returns only if deletions emptied the list: one
                // video left keeps it hidden, zero restores it through setFooterView.
                if (localMediaList.size() >= 1) {
                    adapter.removeFooterView(footerView);
                    for (LocalMedia media : localMediaList) {
                        media.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setFooterView(footerView);
                    for (LocalMedia media : localMediaList) {
                        media.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                adapter.setOnPhotoClickListener(onPhotoClickListener);
                break;
        }
    }

    @OnClick(R.id.tv_save)
    void save() {
        /**
         * 通过EventBus回传视频列表
         */
        EventBus.getDefault().post(new VideoDisplayEvent(localMediaList));
        finish();
    }


    private void getQiNiuToken(final String filePath, final String fileName, final String fileType, final UZModuleContext moduleContext) {
        // Requests an upload token with no body parameters. Only a JSON code of 200 starts the
        // upload; every other result hides the loading dialog. fileType and moduleContext are only
        // passed along, and every caller here passes null for both.
        OkHttp3Utils.DataCallbackListener dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");//返回码
                    // ret is read before code is checked, so a reply without a ret object throws
                    // JSONException and goes to the catch, which also hides the dialog.
                    JSONObject resultData = jsonObject.getJSONObject("ret");
                    if (200 == code) {
                        String token = resultData.getString("token");
                        // dialogNotice is built only for the log line below and is not used
                        // anywhere else.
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
            public void dataCallbackError(String errorMsg) {
                ToastTool.show(VideoDisplayActivity.this, errorMsg);
                hideQmuiTipDialog();
            }
        };
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://server.video-app.example/api/common/getQiniuToken", null, String.class, this, dataCallbackListener);
    }



    /**
     * 上传文件到七牛服务器
     */
    private void updateFileToQiNiuServer(final String filePath, String fileName, final String fileType, String token, final UZModuleContext moduleContext) {
        /**
         * 上传文件到七牛服务器
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                Configuration config = new Configuration.Builder()
                        .useHttps(true)                    //是否使用https上传域名
                        .zone(FixedZone.zone0)        // 设置区域，不指定会自动选择。指定不同区域的上传域名、备用域名、备用IP。
                        .build();
                // fileName becomes the storage key, so two files with the same name get the same
                // key.
                UploadManager uploadManager = new UploadManager(config);

                // The final null selects default upload options. The handler receives the key, the
                // result status and the server's JSON reply.
                uploadManager.put(filePath, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            hideQmuiTipDialog();
                            Log.e("qiniu", "Upload Success");
                            /**
                             * 七牛服务器上的文件地址写入originalPath
                             */
                            Log.e("qiniu", response.toString());
                            try {
                                // Each picked entry gets the CDN base followed by the key the
                                // server returned, so a key of clip.mp4 ends the address with
                                // clip.mp4. The local path stays in path for playback.
                                for (LocalMedia media : selectList){
                                    media.setOriginalPath("https://cdn.video-app.example/" + response.getString("key"));
                                }
                                localMediaList.addAll(selectList);
                                // With the new entry appended the list is no longer empty, so the
                                // add tile is removed.
                                if (null != localMediaList && localMediaList.size() >= 1){
                                    adapter.removeFooterView(footerView);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                // A reply lacking key throws inside the loop before addAll, so the
                                // list is left unchanged.
                                Log.e("七牛", "发生异常");
                                e.printStackTrace();
                                hideQmuiTipDialog();
                            }

                        } else {
                            Log.e("qiniu", "Upload Fail");
                            hideQmuiTipDialog();
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
            }
        }).start();
    }

    private String getFileName(String pathandname) {

        // Returns the text after the last slash: /sdcard/DCIM/clip.mp4 gives clip.mp4. Null, empty
        // input, a path with no slash or a path ending in a slash all give an empty string.
        if (TextUtils.isEmpty(pathandname)) return "";
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog opens on any successful result, before the request code is checked. A
        // finished upload or any failure along the way closes it.
        if (resultCode == RESULT_OK) {
            /**
             * 开启加载框
             */
            showQmuiTipDialog("上传中...");
            // The three branches differ only in their log tag. Each replaces selectList with the
            // picker's result and starts one token request per picked file, which is a single
            // request when maxSelectNum is 1.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("图片-----》", media.getPath());
                    try {
                        String fileName = getFileName(media.getPath());
                        getQiNiuToken(media.getPath(), fileName, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == PictureConfig.REQUEST_CAMERA){
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("相机-----》", media.getPath());
                    try {
                        String fileName = getFileName(media.getPath());
                        getQiNiuToken(media.getPath(), fileName, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 166 is the request code used by the add tile's picker.
            if (requestCode == 166) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("视频-----》", media.getPath());
                    try {
                        String fileName = getFileName(media.getPath());
                        getQiNiuToken(media.getPath(), fileName, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void intentToThis(Context context,List<LocalMedia> mediaList){
        Intent intent = new Intent(context, VideoDisplayActivity.class);
        // mediaList must be an ArrayList at runtime, because the cast throws ClassCastException
        // for any other List. initData reads it back from the same "list" key.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mediaList);
        context.startActivity(intent);
    }

}
