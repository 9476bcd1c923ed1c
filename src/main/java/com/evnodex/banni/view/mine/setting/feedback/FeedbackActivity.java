/*
 * Feedback form: the user enters an opinion, an optional phone number and up to four images. For
 * each picked or captured image, the code requests an upload token, then uploads the file to Qiniu
 * storage on a worker thread. The resulting remote address is added to pathList, which the photo
 * adapter displays; at four images the add-photo footer is removed. pendingUploads counts uploads
 * still running, and the shared tip dialog stays open until that count drops to zero. Submit
 * checks the text and phone number, then hands type, text, comma-joined image addresses and phone
 * to the presenter. The presenter's success or fail callback closes the dialog.
 */
package com.evnodex.banni.view.mine.setting.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.base.BaseActivity;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerPhotoAdapter;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerView;
import com.evnodex.banni.view.mine.contactcustomer.presenter.ContactCustomerPresenter;
import com.evnodex.banni.view.mine.contactcustomer.presenter.ContactCustomerPresenterImp;
import com.evnodex.banni.widget.dialog.PicturePhotoItemDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements ContactCustomerView {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_option)
    EditText etOption;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    /**
     * Feedback type sent with every submit.
     */
    private static final String TYPE = "0";

    /**
     * Add-photo tile shown after the images. It is removed once four images are uploaded, and it
     * is also handed to the per-image dialog.
     */
    private View footerView;

    private ContactCustomerPhotoAdapter contactCustomerPhotoAdapter;
    /**
     * The latest picker or camera result; each activity result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ContactCustomerPresenter presenter;
    private List<LocalMedia> maxPicture = new ArrayList<>();
    /**
     * Uploaded images, each storing its remote address. The same list object is given to the
     * adapter and to the per-image dialog, so a change made through either one shows in both.
     */
    private List<LocalMedia> pathList;
    /**
     * Uploads started but not yet finished, whether they succeeded or failed.
     */
    private int pendingUploads;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("意见反馈");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        pathList = new ArrayList<>();
        rvPhoto.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this, LinearLayoutManager.HORIZONTAL, false));
        contactCustomerPhotoAdapter = new ContactCustomerPhotoAdapter(R.layout.item_contact_customer_photo, pathList);
        footerView = getLayoutInflater().inflate(R.layout.footer_select_photo, null);
        RelativeLayout rl_select = footerView.findViewById(R.id.rl_select);
        // Tapping the footer opens the picture select dialog with a limit of 4.
        rl_select.setOnClickListener(onClickListener);
        contactCustomerPhotoAdapter.addFooterView(footerView);

        rvPhoto.setAdapter(contactCustomerPhotoAdapter);

        contactCustomerPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a dialog for the tapped image, passing it the same list, adapter, count
                // view and footer.
                new PicturePhotoItemDialog(FeedbackActivity.this, pathList, position, contactCustomerPhotoAdapter, tvPhotoNum, footerView).show();
            }
        });
    }

    @Override
    public void initData() {
        // The presenter created here is the one checkContent uses to submit.
        presenter = new ContactCustomerPresenterImp(FeedbackActivity.this);
    }

    @Override
    public void initListener() {
        etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example, 15 characters give "15/200".
                tvNum.setText("" + etOption.getText().toString().length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.stv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_submit:
                // Submit goes through validation; the presenter is called only if the checks pass.
                checkContent();
                break;
        }
    }


    @Override
    public void showSuccessMessage(String message) {
        // Closes the dialog that checkContent opened, shows the message and leaves the screen.
        qmuiTipDialog.cancel();
        ToastUtils.showShort(message);
        finish();
    }

    @Override
    public void showFailMessage(String message) {
        // Closes the dialog but keeps the screen open, so the user can submit again.
        qmuiTipDialog.cancel();
        ToastUtils.showShort(message);
    }

    /**
     * 获取七牛上传凭证，成功后上传文件
     */
    private void getQiNiuToken(String filePath, String fileName, String type, UZModuleContext uzModuleContext) {
        // On success the token is read and the upload is started; every failure path marks the
        // upload as finished.
        OkHttp3Utils.DataCallbackListener baseDataListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getJSONObject("ret") throws when ret is absent, even if code is not 200. The
                    // catch below then marks the upload as finished.
                    int code = jsonObject.getInt("code");
                    JSONObject retJSONObject = jsonObject.getJSONObject("ret");
                    if (200 == code) {
                        String token = retJSONObject.getString("token");

                        JSONObject dialogNoticeJson = new JSONObject();
                        dialogNoticeJson.put("percent", "2");
                        dialogNoticeJson.put("type", type);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNoticeJson);
                        updateFileToQiNiuServer(filePath, fileName, type, token, uzModuleContext);
                    } else {
                        uploadFinished();
                    }
                } catch (JSONException e) {
                    //处理异常
                    uploadFinished();
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String errorString) {
                // A transport error is shown as a toast and still counts as one finished upload.
                ToastTool.show(FeedbackActivity.this, errorString);
                uploadFinished();
            }
        };
        // The request sends no parameters. The reply is taken as plain text and parsed by the
        // callback above.
        OkHttp3Utils.getInstance().post("https://api.example/api/common/getQiniuToken", null, String.class, this, baseDataListener);
    }

    private void updateFileToQiNiuServer(String filePath, String fileName, String type, String qiniuToken, UZModuleContext uzModuleContext) {
        // Each upload gets its own thread, so the file transfer runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Uploads use HTTPS and the fixed zone0 region.
                Configuration config = new Configuration.Builder()
                        .useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();

                UploadManager uploadManager = new UploadManager(config);

                // The file name, meaning the last path segment, is used as the storage key, and no
                // upload options are passed.
                uploadManager.put(filePath, fileName, qiniuToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Each completion, whether OK or not, calls uploadFinished exactly
                                // once, which matches the single increment made per image before
                                // the token request.
                                if (info.isOK()) {
                                    uploadFinished();
                                    Log.e("qiniu", "Upload Success");
                                    Log.e("qiniu", response.toString());
                                    try {
                                        for (LocalMedia localMedia : selectList
                                        ) {
                                            localMedia.setOriginalPath("https://media.example/" + response.getString("key"));
                                        }
                                        LocalMedia localMedia1 = new LocalMedia();
                                        // The new entry stores the fixed base address followed by
                                        // the key returned in the response, as both its original
                                        // path and its path.
                                        localMedia1.setOriginalPath("https://media.example/" + response.getString("key"));
                                        localMedia1.setPath("https://media.example/" + response.getString("key"));
                                        pathList.add(localMedia1);
                                        tvPhotoNum.setText(pathList.size() + "/4");
                                        // At exactly four the footer is removed, so no more images
                                        // can be added. The limit check in onActivityResult keeps
                                        // the total from passing four.
                                        if (pathList.size() == 4) {
                                            contactCustomerPhotoAdapter.removeFooterView(footerView);
                                        }
                                        contactCustomerPhotoAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Log.e("七牛", "发生异常");
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.e("qiniu", "Upload Fail");
                                    uploadFinished();
                                }
                                Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }, null);
            }
        }).start();
    }

    /**
     * Returns the text after the last slash; for example, "/sdcard/a/b.jpg" gives "b.jpg". It
     * returns an empty string for empty input or a path with no slash.
     */
    private String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) {
            return "";
        } else {
            int start = pathandname.lastIndexOf("/");
            if (start != -1) {
                return pathandname.substring(start + 1);
            } else {
                return "";
            }
        }

    }

    private void uploadFinished() {
        // Decrements the count of running uploads. At zero or below, it resets the count to 0 and
        // closes the dialog, so extra calls cannot leave a negative count for the next batch.
        pendingUploads--;
        if (pendingUploads <= 0) {
            pendingUploads = 0;
            qmuiTipDialog.cancel();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(FeedbackActivity.this, FeedbackActivity.this, 4);
            pictureSelectDialog.show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The tip dialog opens before the uploads begin and closes when uploadFinished brings
            // the count to zero.
            qmuiTipDialog.show();
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The limit counts images already uploaded, uploads still running, and the new
                // ones. For example, 2 done, 1 running and 2 new give 5, which exceeds 4, so the
                // whole batch is rejected and nothing is uploaded.
                if (pathList.size() + pendingUploads + selectList.size() > 4) {
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }

                for (LocalMedia media : selectList) {
                    Log.e("图片-----》", media.getPath());
                    //获取图片路径，上传到服务器
                    String pictureUrl;
                    // On Android 10 and newer the file path comes from getAndroidQToPath; on older
                    // versions it comes from getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        pictureUrl = media.getAndroidQToPath();
                    } else {
                        pictureUrl = media.getPath();
                    }
                    try {
                        // One token request and one upload per image; the dialog closes when the
                        // last one finishes.
                        pendingUploads++;
                        // type and the module context are passed as null. Along this path, type
                        // only goes into the logged notice.
                        getQiNiuToken(pictureUrl, getFileName(pictureUrl), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // 拍照结果回调
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // The camera result follows the same steps as the picker branch, with the same
                // limit of four.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (pathList.size() + pendingUploads + selectList.size() > 4) {
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }
                for (LocalMedia localMedia : selectList
                ) {
                    Log.e("相机-----》", localMedia.getPath());
                    String pictureUrl;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        pictureUrl = localMedia.getAndroidQToPath();
                    } else {
                        pictureUrl = localMedia.getPath();
                    }
                    try {
                        pendingUploads++;
                        getQiNiuToken(pictureUrl, getFileName(pictureUrl), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }


    private void checkContent() {
        // 检查输入的意见反馈
        String content = etOption.getText().toString().trim();
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the stored addresses with commas. For example, two images give "a,b" once the
        // trailing comma is cut.
        for (LocalMedia path: pathList
        ) {
            stringBuffer.append(path.getOriginalPath()+",");
        }
        String images = stringBuffer.toString();
        if (!TextUtils.isEmpty(images)){
            images = images.substring(0,images.length()-1);
        }else{
            // With no images, images is null rather than an empty string.
            images = null;
        }
        String phoneNum = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入问题和意见！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone number is optional. It is checked against RegexUtils' exact mobile pattern
        // only when the user has entered one.
        if (!TextUtils.isEmpty(phoneNum)){
            if (!RegexUtils.isMobileExact(phoneNum)) {
                Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The dialog stays open until the presenter reports success or failure.
        qmuiTipDialog.show();
        presenter.submitOptionMessage(TYPE, content, images, phoneNum);
    }

    /**
     * The Intent sets no new-task flag, so the context passed in needs to be an Activity.
     */
    public static void intentToThis(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
}
