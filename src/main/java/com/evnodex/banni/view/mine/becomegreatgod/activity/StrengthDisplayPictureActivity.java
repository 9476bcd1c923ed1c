/*
 * Lets the user review, add and remove pictures in a list of LocalMedia passed in through
 * intentToThis, shown in a three-column grid with an add tile as its footer. The add tile opens a
 * picture selector, and each file it returns is uploaded in two steps: an HTTP request for an
 * upload token, then a put to Qiniu storage on a background thread. On success a new LocalMedia
 * pointing at the CDN address is appended to the same list the adapter shows. Edit mode marks
 * every item checked and hides the add tile, finish mode reverses that, and save posts the whole
 * list on EventBus and closes the screen.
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
import com.evnodex.banni.entity.mine.event.StrengthDisplayEvent;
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

public class StrengthDisplayPictureActivity extends BaseAppCompatActivity {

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
     * Replaced in initData by the intent's list, so the adapter, PictureDialog, the upload handler
     * and save all work on this one list object. It can be null when the intent has no "list"
     * extra, which initRecycler and the add tile check for.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * The add tile, inflated once and then added or removed as the picture count changes.
     */
    private View footerView;
    /**
     * Holds the latest result read from the picture selector in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_strength_display_picture;
    }

    @Override
    protected void initializeView() {
        setTitle("实力展示");

        // initData must run first because the adapter is built over the list it reads from the
        // intent.
        initData();
        initRecycler();
    }

    private void initData() {
        Intent intent = getIntent();
        localMediaList = intent.getParcelableArrayListExtra("list");
    }

    private void initRecycler() {
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PlayerImagePictureAdapter(R.layout.item_player_image_picture, localMediaList);
        footerView = getLayoutInflater().inflate(R.layout.layout_picture_select, null);
        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);
        rlSelect.setOnClickListener(new ClickListener());
        adapter.addFooterView(footerView);
        // With flow mode the footer takes one grid cell like an item instead of a full row, so the
        // add tile sits beside the pictures.
        adapter.setFooterViewAsFlow(true);
        rvPicture.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the whole list plus the tapped index.
                new PictureDialog(StrengthDisplayPictureActivity.this, localMediaList, position).show();
            }
        });

        adapter.setOnDeleteClickListener(new PlayerImagePictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, View view) {
                // Nothing is removed until the user confirms in this dialog.
                CommonDialog dialog = new CommonDialog(StrengthDisplayPictureActivity.this, "提示", "确定要删除图片吗？");
                dialog.show();
                dialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
                    @Override
                    public void confirmClick() {
                        dialog.dismiss();
                        // Uses the position captured when the delete control was tapped, then
                        // rebinds every row.
                        localMediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // With four or more pictures passed in, the tile is removed right after being added. For
        // example, 4 pictures show four cells and no tile, while 3 show three cells plus the tile.
        if (localMediaList != null && localMediaList.size() >= 4) {
            adapter.removeFooterView(footerView);
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_finish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit mode is not entered when there is nothing to edit.
                if (localMediaList == null || localMediaList.size() <= 0) {
                    return;
                }
                tvFinish.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                // The tile is hidden while editing so only pictures are shown, and each item is
                // marked checked before all rows are rebound.
                adapter.removeFooterView(footerView);
                for (LocalMedia localMedia : localMediaList) {
                    localMedia.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_finish:
                // Finish restores the save and edit buttons and clears the checked flag on every
                // item.
                tvSave.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                // The add tile comes back only while fewer than four pictures are shown.
                if (localMediaList.size() < 4) {
                    adapter.setFooterView(footerView);
                }

                for (LocalMedia localMedia : localMediaList) {
                    localMedia.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.tv_save)
    void save() {

        // At least one picture, passed in or uploaded, is needed before the list can be posted.
        if (localMediaList.size() < 1) {
            ToastUtils.showShort("最少上传1张图片！");
            return;
        }

        // The posted event carries the live list, including any CDN entries added by uploads, and
        // the screen closes right after.
        EventBus.getDefault().post(new StrengthDisplayEvent(localMediaList));
        finish();
    }

    /**
     * Attached to the add tile's rl_select area in initRecycler.
     */
    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The selector is given the room left under the four-picture cap used in this screen.
            new PictureSelectDialog(StrengthDisplayPictureActivity.this, StrengthDisplayPictureActivity.this,
                    localMediaList == null ? 4 : 4 - localMediaList.size()).show();
        }
    }

    /**
     * Counts one pending upload before the token request. Every outcome shown here then either
     * hands on to updateFileToQiNiuServer or calls finishOneUpload, so each counted upload ends
     * with one finishOneUpload call. fileType and moduleContext are passed through unchanged, and
     * onActivityResult passes null for both.
     */
    private void getQiNiuToken(final String filePath, final String fileName, final String fileType, final UZModuleContext moduleContext) {
        OkHttp3Utils.getInstance();
        pendingUploads++;


        OkHttp3Utils.DataCallbackListener listener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String result) {
                JSONObject resultJson;
                int errorCode;
                JSONObject retJson;
                String token;
                try {
                    resultJson = new JSONObject(result);
                    // "ret" is read before the code is checked, so a reply missing "ret" throws
                    // JSONException even when the code is not 200, and that is handled as a
                    // failure below.
                    errorCode = resultJson.getInt("code");
                    retJson = resultJson.getJSONObject("ret");
                    if (200 == errorCode) {
                        token = retJson.getString("token");
                        // The object built here is only written to the log.
                        JSONObject jsonpram = new JSONObject();
                        jsonpram.put("percent", "2");
                        jsonpram.put("type", fileType);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + jsonpram);

                        updateFileToQiNiuServer(filePath, fileName, fileType, token, moduleContext);

                    } else {
                        // On failure the user is told, and this upload is counted as done.
                        ToastTool.show(StrengthDisplayPictureActivity.this, "上传失败");
                        finishOneUpload();
                    }
                } catch (JSONException e) {

                    ToastTool.show(StrengthDisplayPictureActivity.this, "上传失败");
                    finishOneUpload();
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String error) {
                ToastTool.show(StrengthDisplayPictureActivity.this, error);
                finishOneUpload();
            }
        };

        // The token request is sent with no parameters, and the reply arrives in the listener
        // above.
        OkHttp3Utils.post("https://server.example/api/common/getQiniuToken", null, String.class, this, listener);
    }

    /**
     * Runs the put on a new thread, over HTTPS with FixedZone.zone0, using filePath as the source,
     * fileName as the storage key and the token from getQiNiuToken.
     */
    private void updateFileToQiNiuServer(final String filePath, final String fileName, final String fileType, final String token, final UZModuleContext moduleContext) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Configuration config = new Configuration.Builder()
                        .useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(filePath, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {

                            // The upload is counted as finished before the returned key is read.
                            finishOneUpload();

                            Log.e("qiniu", "Upload Success");
                            Log.e("qiniu", response.toString());
                            try {
                                LocalMedia localMedia = new LocalMedia();
                                // The public address is the CDN prefix plus the key from the
                                // response, and path and originalPath are set to the same value.
                                localMedia.setPath("https://cdn.example/" + response.getString("key"));
                                localMedia.setOriginalPath("https://cdn.example/" + response.getString("key"));
                                localMediaList.add(localMedia);
                                // This is checked after each upload finishes, so the add tile
                                // hides once four pictures are shown.
                                if (localMediaList.size() >= 4) {
                                    adapter.removeFooterView(footerView);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception mE) {
                                Log.e("七牛", "发生异常");
                                mE.printStackTrace();


                                // Reached only if reading the key or adding the entry throws;
                                // finishOneUpload has already run by this point.
                                hideQmuiTipDialog();
                            }
                        } else {
                            Log.e("qiniu", "Upload Fail");

                            finishOneUpload();
                        }
                        // Logs key, response info and body for both outcomes.
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                    }
                }, null);
            }

        }).start();
    }

    /**
     * Returns the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg". An empty path,
     * or one with no slash, gives "". The result is used as the storage key for the upload.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The wait dialog is shown for any successful result, before the request code is checked.
        if (resultCode == RESULT_OK) {
            showQmuiTipDialog("上传中...");
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected file starts its own token request and upload, so several can run
                // at once.
                for (LocalMedia localMedia : selectList) {
                    Log.e("图片-----》", localMedia.getPath());
                    try {
                        getQiNiuToken(localMedia.getPath(), getFileName(localMedia.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    Log.e("相机-----》", localMedia.getPath());
                    try {
                        getQiNiuToken(localMedia.getPath(), getFileName(localMedia.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A third request code, handled the same way as the two above.
            if (requestCode == 166) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    Log.e("视频-----》", localMedia.getPath());
                    try {
                        getQiNiuToken(localMedia.getPath(), getFileName(localMedia.getPath()), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void intentToThis(Context context, List<LocalMedia> list) {
        Intent intent = new Intent(context, StrengthDisplayPictureActivity.class);
        // The cast needs the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }
}
