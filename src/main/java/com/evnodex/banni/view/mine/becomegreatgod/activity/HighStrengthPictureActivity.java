/*
 * Lets the user view, add and delete pictures for one list, then hands the list back through
 * EventBus. The list arrives in the launching Intent and is shown in a three-column grid, with an
 * add-picture footer that appears only while the list is empty. Picking media starts an upload for
 * each file: the code fetches an upload token from the backend, sends the file to Qiniu storage,
 * and then appends the selection to the list. Edit and finish toggle a delete mode by flipping
 * each item's checked flag. Save posts the list and closes the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.event.HighStrengthEvent;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.mine.becomegreatgod.adapter.PlayerImagePictureAdapter;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.evnodex.banni.widget.dialog.PictureDialog;
import com.evnodex.banni.widget.dialog.PictureSelectDialog;
import com.evnodex.banni.widget.toast.ToastTool;
import com.luck.picture.lib.PictureSelector;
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

public class HighStrengthPictureActivity extends BaseAppCompatActivity {

    // Request codes delivered back from the picture selector
    private static final int REQUEST_CHOOSE = 188;
    private static final int REQUEST_CAMERA = 909;
    private static final int REQUEST_VIDEO = 166;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * This is the same list object that the adapter displays, so any change here is shown after
     * notifyDataSetChanged. initData replaces it with the Intent extra.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Holds the most recent picker result. onActivityResult writes it and the upload completion
     * reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PlayerImagePictureAdapter adapter;
    /**
     * The add-picture footer. It is removed or re-attached as the list changes between empty and
     * non-empty.
     */
    private View footerView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_high_strength_picture;
    }

    @Override
    protected void initializeView() {
        setTitle("最高实力");
        // initData must run first because initRecycler builds the adapter on the list it loads.
        initData();
        initRecycler();
    }

    private void initData() {
        Intent intent = getIntent();
        // getParcelableArrayListExtra returns null when the "list" extra is absent, so the list
        // can be null from here on.
        localMediaList = intent.getParcelableArrayListExtra("list");
    }

    private void initRecycler() {
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PlayerImagePictureAdapter(R.layout.item_player_image_picture, localMediaList);
        // The footer's rl_select row opens the picture source dialog through ClickListener.
        footerView = getLayoutInflater().inflate(R.layout.layout_picture_select, null);
        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);
        rlSelect.setOnClickListener(new ClickListener());
        adapter.addFooterView(footerView);
        rvPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a preview over the whole list, starting at the tapped position.
                PictureDialog dialog = new PictureDialog(HighStrengthPictureActivity.this,localMediaList,position);
                dialog.show();
            }
        });
        adapter.setOnDeleteClickListener(new PlayerImagePictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, View view) {

                CommonDialog commonDialog= new CommonDialog(HighStrengthPictureActivity.this,"提示","确定要删除图片吗？");
                commonDialog.show();
                commonDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
                    @Override
                    public void confirmClick() {
                        commonDialog.dismiss();
                        // Deletes only after confirmation. The footer is not restored here; it
                        // returns through the finish button once the list is empty.
                        localMediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // With at least one picture the footer is removed, so adding is offered only to an empty
        // list.
        if (localMediaList != null && localMediaList.size()>=1){
            adapter.removeFooterView(footerView);
        }
    }
    @OnClick({R.id.tv_edit, R.id.tv_finish})
    void click(View view){
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit mode starts only when there is at least one picture. It hides edit and
                // save, shows finish, and sets checked on every item before the refresh.
                if (localMediaList != null && localMediaList.size()>0){
                    tvFinish.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                    tvSave.setVisibility(View.GONE);
                    adapter.removeFooterView(footerView);
                    for (LocalMedia localMedia :localMediaList){
                        localMedia.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_finish:
                tvSave.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                // Leaving edit mode clears every checked flag. The footer is re-attached only if
                // deletions emptied the list: for example, one picture, edit, delete it, then
                // finish gives size 0 and brings the add footer back.
                if (localMediaList.size()>=1){
                    adapter.removeFooterView(footerView);
                    for (LocalMedia localMedia :localMediaList){
                        localMedia.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.setFooterView(footerView);
                    for (LocalMedia localMedia :localMediaList){
                        localMedia.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.tv_save})
    void save(){
        // Hands the current list to EventBus subscribers as a HighStrengthEvent and closes the
        // screen without setting an activity result.
        EventBus.getDefault().post(new HighStrengthEvent(localMediaList));
        finish();
    }

    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The activity is passed as both dialog arguments. Media picked this way is processed
            // in onActivityResult.
            PictureSelectDialog dialog = new PictureSelectDialog(HighStrengthPictureActivity.this,HighStrengthPictureActivity.this);
            dialog.show();
        }
    }

    private void getQiNiuToken(String filePath, String fileName, String fileType, UZModuleContext moduleContext) {
        OkHttp3Utils mHttp = OkHttp3Utils.getInstance();
        pendingUploads++;
        OkHttp3Utils.DataCallbackListener<String> callback = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ret is read before code is checked, so a response without a ret object
                    // throws JSONException and ends up in the catch, which hides the tip dialog.
                    int code = jsonObject.getInt("code");
                    JSONObject json = jsonObject.getJSONObject("ret");
                    if (200 == code) {
                        String token = json.getString("token");
                        // dialogNotice is only logged. fileType and moduleContext are passed
                        // through unchanged, and the callers here always pass null for both.
                        JSONObject dialogNotice = new JSONObject();
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", fileType);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNotice);
                        // The token is valid only for this upload, so a new token is requested for
                        // every file.
                        updateFileToQiNiuServer(filePath, fileName, fileType, token,moduleContext);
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
                ToastTool.show(HighStrengthPictureActivity.this, error);
                hideLoadingDialog();
                finishOneUpload();
            }
        };

        // Posts with null parameters and expects a JSON body with an integer code and a ret object
        // that holds the token.
        mHttp.post("https://backend.example/api/common/getQiniuToken", null, String.class, HighStrengthPictureActivity.this, callback);


    }

    private void updateFileToQiNiuServer(String filePath, String fileName, String fileType, String token, UZModuleContext moduleContext) {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The upload manager is built on a new background thread and uses HTTPS
                        // and FixedZone.zone0. The file at filePath is stored under the key
                        // fileName.
                        Configuration configuration = new Configuration.Builder().useHttps(true).zone(FixedZone.zone0).build();
                        UploadManager uploadManager = new UploadManager(configuration);
                        uploadManager.put(filePath, fileName, token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            finishOneUpload();
                                            Log.e("qiniu", "Upload Success");
                                            Log.e("qiniu", response.toString());
                                            try {
                                                // Point the selected media at the uploaded file and show them
                                                for (LocalMedia media : selectList){
                                                    if (!filePath.equals(media.getPath())) {
                                                        continue;
                                                    }
                                                    // Replaces the uploaded item's original path with
                                                    // the media host plus the key returned in the
                                                    // response.
                                                    media.setOriginalPath("https://media.example/" + response.getString("key"));
                                                    // The uploaded item is appended to the displayed
                                                    // list, which then drops the add footer because it
                                                    // is no longer empty.
                                                    localMediaList.add(media);
                                                }
                                                if (localMediaList.size()>=1){
                                                    adapter.removeFooterView(footerView);
                                                }
                                                adapter.notifyDataSetChanged();

                                            } catch (Exception e) {
                                                Log.e("七牛", "发生异常");
                                                e.printStackTrace();
                                                hideQmuiTipDialog();
                                            }
                                        } else {
                                            Log.e("qiniu", "Upload Fail");
                                            finishOneUpload();
                                        }

                                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                    }
                                }, null);
                    }
                }
        ).start();

    }

    /**
     * Returns the text after the last slash, for example "/sdcard/DCIM/a.jpg" gives "a.jpg". It
     * returns "" for a null or empty path, or for a path with no slash. The result becomes the
     * upload key.
     */
    private String getFileName(String pathandname){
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Otherwise the tip dialog shows before any
        // upload starts and is hidden by the upload callbacks.
        if (resultCode == RESULT_OK) {
            showQmuiTipDialog("上传中...");
            if (requestCode == REQUEST_CHOOSE) {
                // Each request code replaces selectList with the picker's result and starts one
                // token request and upload per picked file. The camera and video branches below do
                // the same thing.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("图片-----》", media.getPath());
                    try {
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()),null,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (requestCode == REQUEST_CAMERA) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("相机-----》", media.getPath());
                    try {
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()),null,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == REQUEST_VIDEO) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.e("视频-----》", media.getPath());
                    try {
                        getQiNiuToken(media.getPath(), getFileName(media.getPath()),null,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void intentToThis(Context context, List<LocalMedia> localMediaList){
        Intent intent = new Intent(context, HighStrengthPictureActivity.class);
        // The cast requires the caller's list to be an ArrayList. Any other List type throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) localMediaList);
        context.startActivity(intent);
    }
}
