/*
 * Lets the user manage up to 4 profile photos in a 3-column grid and hand the final list back over
 * EventBus. A caller opens it with intentToThis and the current list, and initRecycler shows the
 * list with an add tile as footer. That tile opens the picker and is hidden once 4 images are
 * present. Each picked file goes through getQiNiuToken, which fetches an upload token, and then
 * updateFileToQiNiuServer, which uploads the file on a new thread and appends the stored URL to
 * localMediaList. The edit and finish buttons mark all items checked or unchecked and hide or
 * restore the tile; save checks that the count is between 2 and 4 before posting.
 */
package com.evnodex.banni.view.mine.becomegreatgod.activity;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.PlayerImagePictureAdapter;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.evnodex.banni.widget.dialog.PictureDialog;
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
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerImagePictureActivity extends BaseAppCompatActivity {

    private PlayerImagePictureAdapter adapter;

    /**
     * The add tile is inflated once and then removed and re-added rather than rebuilt, so its
     * click listener stays attached.
     */
    private View footerView;

    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    @BindView(R.id.tv_edit)
    TextView tvEdit;//编辑
    @BindView(R.id.tv_finish)
    TextView tvFinish;//完成

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;//图片列表

    //图片集合
    private List<LocalMedia> localMediaList = new ArrayList<>();

    //图片选择传参数据集合
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Activity创建界面初始化方法，可自动生成
     */
    @Override
    protected void initializeView() {
        setTitle("形象照片");
        initData();
        initRecycler();
    }

    /**
     * Replaces the empty default list with the caller's list. The result is null when no "list"
     * extra was put, which the null checks in initRecycler and ClickListener allow for.
     */
    private void initData()
    {
        localMediaList = getIntent().getParcelableArrayListExtra("list");

    }
    private void initRecycler()
    {
        // Three columns, so the 4 allowed images fill one row and one cell of the next.
        rvPicture.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new PlayerImagePictureAdapter(R.layout.item_player_image_picture,localMediaList);

        footerView = getLayoutInflater().inflate(R.layout.layout_picture_select, null);

        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);

        //点击添加事件监听
        rlSelect.setOnClickListener(new ClickListener());

        // The footer comes after the items, so the add tile always sits after the last picture.
        adapter.addFooterView(footerView);
        adapter.setFooterViewAsFlow(true); //设置FooterView是否随着滚动而滚动，true表示流式显示，FooterView需完全从屏幕上滚走才会停止滚动，false表示固定显示，FooterView在屏幕底部
        rvPicture.setAdapter(adapter);

        // Opens a viewer with the whole list and the tapped index, so it can start at that
        // picture.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureDialog pictureDialog = new PictureDialog(PlayerImagePictureActivity.this,localMediaList,position);
                pictureDialog.show();
            }
        });

        // Deletion waits for confirmation in CommonDialog. Only confirmClick removes the image at
        // the position captured when delete was tapped.
        adapter.setOnDeleteClickListener(new PlayerImagePictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position,View view) {

                CommonDialog dialog = new CommonDialog(PlayerImagePictureActivity.this, "提示", "确定要删除图片吗？");
                dialog.show();
                dialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
                    @Override
                    public void confirmClick() {
                        dialog.dismiss();
                        localMediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // Four is the cap shared by save, the picker limit and the upload callback. Starting with
        // 4 or more images hides the add tile at once.
        if (localMediaList!=null&&localMediaList.size()>=4)
        {
            adapter.removeFooterView(footerView);
        }
    }

    /**
     * Edit and finish share this handler and switch on the clicked view's id. Edit does nothing on
     * an empty or null list, so the buttons only change when there is something to edit.
     */
    @OnClick({R.id.tv_edit, R.id.tv_finish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                if (localMediaList!=null&&localMediaList.size()>0)
                {
                    tvFinish.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                    tvSave.setVisibility(View.GONE);

                    // The add tile is removed while editing, so no images can be added until
                    // finish is pressed.
                    adapter.removeFooterView(footerView);

                    for (LocalMedia localMedia : localMediaList)
                    {
                        localMedia.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_finish:
                tvSave.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);

                // Restores the footer only while the list holds fewer than 4 images.
                if (localMediaList.size()<4)
                {
                    adapter.setFooterView(footerView);
                }

                // Clearing the checked flag on every item undoes what edit set, and
                // notifyDataSetChanged redraws the grid.
                for (LocalMedia localMedia : localMediaList)
                {
                    localMedia.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.tv_save)
    void save() {

        // Example: 1 image shows the minimum toast, 5 shows the maximum toast, and 2 to 4 passes
        // through.
        if (localMediaList.size()<2)
        {
            ToastUtils.showShort("最少上传2张图片！");
            return;
        }

        if (localMediaList.size()>4)
        {
            ToastUtils.showShort("最多上传4张图片！");
            return;
        }
        // Posts the List instance this screen edited, so subscribers to a List event receive it,
        // and then the screen closes.
        EventBus.getDefault().post(localMediaList);
     finish();

    }

    //用于选择图片的监听
    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The last argument is the maximum the picker may return in one go: the room left
            // under the limit of 4 given the images already in the list.
            int maxCount = localMediaList==null?4:4-localMediaList.size();
            // Example: with 3 images already shown, maxCount is 4 - 3 = 1, so the picker may
            // return one more image.
            PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(PlayerImagePictureActivity.this,PlayerImagePictureActivity.this,maxCount);
            pictureSelectDialog.show();

        }
    }

    /**
     * 获取七牛上传token，成功后上传文件
     */
    private void getQiNiuToken(final String filePath, final String fileName, final String fileType, UZModuleContext moduleContext) {
        // Marks one upload as pending. Each handled outcome below calls finishOneUpload once,
        // either here or in the upload callback.
        pendingUploads++;
        String url = "https://server.example/api/common/getQiniuToken";
        // Sends no parameters and asks for the raw response as a String, which is parsed by hand.
        OkHttp3Utils.getInstance().post(
                url,
                null,
                String.class,
                PlayerImagePictureActivity.this,
                new OkHttp3Utils.DataCallbackListener<String>(){
                    @Override
                    public void dataCallbackSuccess(String json) {
                        try {
                            JSONObject jsondata = new JSONObject(json);
                            //解析返回参数
                            int code = jsondata.getInt("code");
                            // "ret" is read before code is checked, so a response without it
                            // throws JSONException and ends in the catch, which also counts the
                            // upload as finished.
                            JSONObject jsonRet = jsondata.getJSONObject("ret");
                            if (200 == code) {
                                String token = jsonRet.getString("token");

                                JSONObject dialogNotice = new JSONObject();
                                dialogNotice.put("percent", "2");
                                dialogNotice.put("type", fileType);
                                Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNotice);
                                // On success the pending count is left for the upload callback to
                                // settle.
                                updateFileToQiNiuServer(filePath, fileName, fileType, token , moduleContext);
                            } else {
                                finishOneUpload();
                            }
                        } catch (JSONException e) {
                            finishOneUpload();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void dataCallbackError(String error) {
                        ToastTool.show(PlayerImagePictureActivity.this, error);
                        // The error path hides the loading dialog and the tip dialog shown before
                        // the upload.
                        hideLoadingDialog();
                        finishOneUpload();
                    }
                }
        );
    }

    /**
     * 上传文件到七牛并加入图片列表
     */
    private void updateFileToQiNiuServer(final String filePath, final String fileName, final String fileType, final String token, final UZModuleContext moduleContext) {
        // Each file gets its own thread and its own UploadManager. Uploads can therefore finish in
        // any order, and images are appended in completion order, not selection order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses HTTPS and the fixed zone0 region instead of looking up a zone.
                Configuration config = new Configuration.Builder().useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(config);//实例化一个uploadManager对象
                // The file name becomes the storage key, and the last argument passes no extra
                // upload options.
                uploadManager.put(filePath, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // Counted as finished before the response is read, so a failure while
                            // building the entry does not leave the upload pending.
                            finishOneUpload();
                            Log.e("qiniu", "Upload Success");
                            Log.e("qiniu", response.toString());
                            try{
                                LocalMedia localMedia = new LocalMedia();
                                // Path and original path are both set to the CDN base followed by
                                // the returned key. For a key "a.jpg" both become that base plus
                                // "a.jpg".
                                localMedia.setPath("https://cdn.example/"+response.getString("key"));
                                localMedia.setOriginalPath("https://cdn.example/"+response.getString("key"));
                                localMediaList.add(localMedia);
                                // The upload that brings the list to 4 images hides the add tile,
                                // matching the check in initRecycler.
                                if (localMediaList.size()>=4)
                                {
                                    adapter.removeFooterView(footerView);
                                }
                                adapter.notifyDataSetChanged();
                            }catch (Exception e)
                            {
                                // A response without "key" lands here. The tip dialog is closed
                                // and the image is not added.
                                hideQmuiTipDialog();
                                Log.e("七牛","发生异常");
                                e.printStackTrace();

                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            finishOneUpload();
                            //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
            }
        }).start();
    }
    /**
     * Returns the text after the last '/'. Example: "/sdcard/DCIM/a.jpg" gives "a.jpg", while a
     * path with no '/' or an empty path gives "".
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
     * 处理选择结果并上传
     *
     * @param requestCode 请求操作码
     * @param resultCode  结果码
     * @param data        数据Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the list unchanged and shows no dialog.
        if (resultCode == RESULT_OK) {
            // The tip dialog is shown once per result, before any token request starts.
            showQmuiTipDialog("上传中...");
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each picked file is uploaded on its own. A failed token request skips only that
                // file.
                for (LocalMedia media : selectList) {
                    Log.e("图片-----》", media.getPath());
                    try {
                        //获取七牛token并上传
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // The camera branch handles its result the same way, but shows the tip dialog again
            // for each photo.
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // 拍照结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("相机-----》", media.getPath());

                    try {
                        showQmuiTipDialog("上传中...");
                        //获取七牛token并上传
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // Request code 166 is handled exactly like the picker result.
            if (requestCode == 166) {
                // 视频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("视频-----》", media.getPath());

                    try {
                        //获取七牛token并上传
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }


    /**
     * The cast requires the caller to pass an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static void intentToThis(Context context,List<LocalMedia> list)
    {
        Intent intent = new Intent(context,PlayerImagePictureActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }

    /**
     * Activity布局资源id，可自动生成
     *
     * @return 布局资源id
     */
    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_play_image_picture;
    }
}
