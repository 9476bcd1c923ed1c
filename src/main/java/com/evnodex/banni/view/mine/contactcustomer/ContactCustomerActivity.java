/*
 * Collects feedback text, an optional phone number and up to four photos, then submits them
 * through the presenter. Photos picked from the gallery or camera return in onActivityResult. Each
 * photo requests an upload token and is then uploaded on a new thread. When an upload succeeds, a
 * LocalMedia holding the remote URL is appended to pathList, which backs the preview adapter.
 * pendingUploads counts uploads still in flight, and the inherited progress dialog is cancelled
 * when that count returns to zero. Submitting validates the input, joins the uploaded URLs and
 * calls the presenter, which reports back through showSuccessMessage or showFailMessage.
 */
package com.evnodex.banni.view.mine.contactcustomer;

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

public class ContactCustomerActivity extends BaseActivity implements ContactCustomerView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_option)
    EditText etOption;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;


    /**
     * This is the trailing "add photo" tile. It is removed from the adapter once four photos are
     * uploaded and is also handed to the preview dialog.
     */
    private View footerView;

    private ContactCustomerPresenter presenter;

    //问题类型
    private static final String TYPE = "0";

    //上传后图片的访问地址前缀
    private static final String URL_QI_NIU = "https://files.example/";

    /**
     * Its data is pathList itself, so code that changes pathList must call notifyDataSetChanged
     * for the preview to update.
     */
    private ContactCustomerPhotoAdapter contactCustomerPhotoAdapter;

    /**
     * Holds only photos whose upload succeeded, and their paths are the remote URLs rather than
     * local files.
     */
    private List<LocalMedia> pathList;

    //最后一张选择框的事件
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Opens the gallery/camera chooser. Its result arrives in onActivityResult.
            new PictureSelectDialog(ContactCustomerActivity.this,ContactCustomerActivity.this
                    ,4).show();

        }
    };

    /**
     * Plain launcher that takes no extras.
     */
    public static void intentToThis(Context context){
        context.startActivity(new Intent(context,ContactCustomerActivity.class));
    }

    @Override
    public void initTitle() {
        tvTitle.setText("联系客服");
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {

        // Must be created before the adapter, because the adapter keeps this same list instance as
        // its data.
        pathList = new ArrayList<>();

        //预览的适配器
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL ,false));

        contactCustomerPhotoAdapter = new ContactCustomerPhotoAdapter(R.layout.item_contact_customer_photo ,pathList);

        // Inflated with a null parent, so the root layout parameters come from the adapter's
        // footer container.
        footerView = getLayoutInflater().inflate(R.layout.footer_select_photo, null);//获取在xml里面写好的布局
        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);
        rlSelect.setOnClickListener(onClickListener);

        contactCustomerPhotoAdapter.addFooterView(footerView);
        rvPhoto.setAdapter(contactCustomerPhotoAdapter);

        //展示大图   可以一直切换
        contactCustomerPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Receives the live list, the adapter, the counter text and the footer, so the
                // dialog works on the same state this activity displays.
                new PicturePhotoItemDialog(ContactCustomerActivity.this,pathList ,
                        position , contactCustomerPhotoAdapter , tvPhotoNum ,
                        footerView).show();

            }
        });
    }

    @Override
    public void initData() {

        // The presenter is created here and not in initView, so submitting before initData has run
        // would hit a null presenter.
        presenter = new ContactCustomerPresenterImp(ContactCustomerActivity.this);

    }

    @Override
    public void initListener() {

        etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the current length, for example 12 characters shows "12/200".
                // Nothing here stops input past 200.
                tvNum.setText(etOption.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showSuccessMessage(String data) {
        // Cancels the progress dialog that checkContent showed before submitting, then closes the
        // screen.
        qmuiTipDialog.cancel();
        ToastUtils.showShort(data);
        finish();
    }

    @Override
    public void showFailMessage(String message) {
        qmuiTipDialog.cancel();
        ToastUtils.showShort(message);
    }

    /**
     * 获取token
     */
    private void getQiNiuToken(String filePath , String fileName, String fileType , UZModuleContext moduleContext) {
        OkHttp3Utils.getInstance();
        // Counted before the request starts. Every path that ends this upload must call
        // finishUpload exactly once, or the progress dialog never closes.
        pendingUploads++;
        OkHttp3Utils.DataCallbackListener dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {

            @Override
            public void dataCallbackSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Both "code" and "ret" are read before the code is checked, so a body without
                    // "ret" goes to the JSONException branch even when the code is not 200.
                    int code = jsonObject.getInt("code");
                    JSONObject retObject = jsonObject.getJSONObject("ret");

                    if (200 == code) {
                        String token = retObject.getString("token");

                        JSONObject dialogNotice = new JSONObject();
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", fileType);
                        Log.e("dialogNotice     "," dialogNotice  is:" + dialogNotice);

                        // The file name is passed as the storage key, so the key comes from the
                        // last path segment.
                        updateFileToQiNiuServer(filePath , fileName , fileType , token, moduleContext);
                    }else {
                        // A non-200 token response ends this upload without uploading anything.
                        finishUpload();
                        ToastUtils.showShort("图片上传失败！");
                    }
                } catch (JSONException e) {
                    finishUpload();
                    ToastUtils.showShort("图片上传失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String errorMessage) {
                // A network failure on the token request still releases its pending slot.
                ToastTool.show(ContactCustomerActivity.this, errorMessage);
                finishUpload();
            }
        };
        // The request has no parameters. The callback decides whether the upload goes ahead.
        OkHttp3Utils.post("https://server.example/api/common/getQiniuToken", null, String.class,
                ContactCustomerActivity.this, dataCallbackListener);
    }

    /**
     * 上传文件到七牛
     */
    private void updateFileToQiNiuServer(final String filePath ,String key, String fileType, String token, UZModuleContext moduleContext) {

        // The upload manager is built and put() is started on a new thread for each photo, so
        // several photos upload at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Uploads go over HTTPS to a fixed storage zone instead of one looked up at
                // runtime.
                Configuration configuration = new Configuration.Builder().useHttps(true).zone(FixedZone.zone0).build();
                UploadManager uploadManager = new UploadManager(configuration);
                uploadManager.put(filePath, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The progress dialog is cancelled once the last pending upload finishes.
                            finishUpload();
                            Log.e("qiniu", "Upload Success");
                            Log.e("qiniu", response.toString());

                            try {
                                for (LocalMedia localMedia : selectList) {
                                    localMedia.setOriginalPath(URL_QI_NIU + response.getString("key"));
                                }
                                // The public URL is the fixed prefix plus the "key" returned by
                                // storage, and it is stored as both the original path used for
                                // submission and the display path used by the adapter.
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setOriginalPath(URL_QI_NIU + response.getString("key"));
                                localMedia.setPath(URL_QI_NIU + response.getString("key"));

                                pathList.add(localMedia);

                                // Shows how many photos are uploaded, for example 3/4.
                                tvPhotoNum.setText(pathList.size()+"/4");

                                // The add tile disappears at exactly four. The limit check in
                                // onActivityResult keeps the total from passing four.
                                if ( pathList.size() == 4){
                                    contactCustomerPhotoAdapter.removeFooterView(footerView);
                                }
                                contactCustomerPhotoAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e("七牛","发生异常");
                                e.printStackTrace();
                            }

                        } else {
                            Log.e("qiniu", "Upload Fail");
                            // A failed upload still releases its slot, so the dialog closes after
                            // the last one settles.
                            finishUpload();
                            ToastUtils.showShort("图片上传失败！");
                        }
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
            }
        }).start();
    }

    /**
     * 获取文件名
     */
    private String getFileName(String path) {
        // Returns "" for null or empty input.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Example: "/storage/emulated/0/a.jpg" gives "a.jpg". A path with no slash gives "",
        // because the substring is taken only after a slash.
        int i = path.lastIndexOf("/");
        if (i != -1) {
            return path.substring(i + 1);
        }
        return "";
    }

    /**
     * Replaced with each picker result. Upload callbacks iterate it, so they see the latest
     * selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private List<LocalMedia> maxPicture = new ArrayList<>();

    /**
     * Number of token requests or uploads started but not yet finished. The limit check counts
     * these as photos already taken.
     */
    private int pendingUploads;

    /**
     * Cancels the dialog only when the count drops to exactly zero. An extra call would make the
     * count negative and keep it from reaching zero again.
     */
    private void finishUpload() {
        pendingUploads--;
        if (pendingUploads == 0) {
            qmuiTipDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,  data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            // Shown for any successful result before the request code is checked. Every branch
            // below either cancels it or leaves finishUpload to cancel it.
            qmuiTipDialog.show();
            if (requestCode == PictureConfig.CHOOSE_REQUEST){
                // Gallery selection. Each item starts its own token request and upload.
                selectList = PictureSelector.obtainMultipleResult(data);

                //判断集合大小
                if ((pathList.size() + pendingUploads + selectList.size()) > 4){
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }

                for (LocalMedia localMedia : selectList) {
                    Log.e("图片-----》",localMedia.getPath());

                    String path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10 上获取的path不是真实路径 所以使用AndroidQToPath();
                        path = localMedia.getAndroidQToPath();
                    } else {
                        path = localMedia.getPath();
                    }

                    try{
                        // The file type and module context are null here, so only the path and the
                        // key derived from it matter.
                        getQiNiuToken(path ,getFileName(path) ,null,null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Camera results follow the same limit check and upload flow as gallery results.
            if (requestCode == PictureConfig.REQUEST_CAMERA){
                selectList = PictureSelector.obtainMultipleResult(data);

                //判断集合大小
                if ((pathList.size() + pendingUploads + selectList.size()) > 4){
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }

                for (LocalMedia localMedia : selectList) {
                    Log.e("相机-----》",localMedia.getPath());

                    String path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10 上获取的path不是真实路径 所以使用AndroidQToPath();
                        path = localMedia.getAndroidQToPath();
                    } else {
                        path = localMedia.getPath();
                    }

                    try{
                        getQiNiuToken(path ,getFileName(path) ,null,null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    private void checkContent() {

        String content = etOption.getText().toString().trim();

        // Joins the original paths, which are remote URLs after upload, each followed by a comma.
        // Example: u1 and u2 give "u1,u2,".
        StringBuffer stringBuffer = new StringBuffer();
        for (LocalMedia localMedia : pathList) {
            stringBuffer.append(localMedia.getOriginalPath());
            stringBuffer.append(",");
        }
        String url = stringBuffer.toString();

        // Stays null when there are no photos. Otherwise the trailing comma is dropped, so
        // "u1,u2," becomes "u1,u2".
        String urls = null;
        if (!TextUtils.isEmpty(url)){
            urls = url.substring(0 , url.length() - 1);
        }

        String phoneNum = etPhoneNum.getText().toString().trim();

        // Feedback text is required, and whitespace alone counts as empty because of trim.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(ContactCustomerActivity.this, "请输入问题和意见！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The phone number is optional, but a non-empty one must pass the exact mobile-number
        // regex.
        if (!TextUtils.isEmpty(phoneNum)){
            if (!RegexUtils.isMobileExact(phoneNum)){
                Toast.makeText(ContactCustomerActivity.this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The dialog is shown only after validation passes. showSuccessMessage or showFailMessage
        // cancels it.
        qmuiTipDialog.show();

        // Always sends the fixed problem type, with null urls when there are no photos.
        presenter.submitOptionMessage(TYPE ,content ,urls ,phoneNum);
    }

    @OnClick({R.id.iv_back, R.id.stv_submit})
    public void click(View view) {
        // The view binding routes both the back arrow and the submit button here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_submit:
                checkContent();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_customer;
    }
}
