/*
 * Report-submission screen: it reads the reason label, target id, table id and reason id from the
 * launching Intent, takes a description of up to 200 characters and accepts up to four pictures.
 * Pictures chosen in PictureSelectDialog come back to onActivityResult with request code 188 or
 * 909. For each one, getQiNiuToken fetches an upload token and updateFileToQiNiuServer uploads the
 * file on a worker thread, then adds an entry with the remote URL to pathList, which also backs
 * the photo adapter. toSubmit joins the stored URLs with commas and posts them together with the
 * other fields. qmuiTipDialog is shown before uploads start and cancelled once every upload has an outcome.
 */
package com.evnodex.banni.view.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerPhotoAdapter;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JuBaoSubmitActivity extends BaseActivity {
    /**
     * Replaced by each picker result; after every successful upload, all of its entries have their
     * original path overwritten with that upload's URL.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shared by reference with the adapter and PicturePhotoItemDialog; it only grows when an
     * upload succeeds, and its size drives both the counter text and whether the footer stays.
     */
    private List<LocalMedia> pathList;
    @BindView(R.id.jubaod_finish)
    ImageView mFinish;
    @BindView(R.id.jubaod_submit)
    TextView mSubmit;
    @BindView(R.id.jubaod_liyou)
    TextView mLiyou;
    @BindView(R.id.jubaod_content)
    EditText mContent;
    @BindView(R.id.jubaod_content_num)
    TextView jubaodContentNum;
    @BindView(R.id.jubaod_imgs)
    RecyclerView rvPhoto;
    @BindView(R.id.jubaod_imgs_num)
    TextView tvPhotoNum;
    @BindView(R.id.jubaod_title)
    TextView jubaodTitle;
    //描述最大字数
    private final int MAX_LEN = 200;
    private ContactCustomerPhotoAdapter contactCustomerPhotoAdapter;//选择图片适配器
    /**
     * The add-picture footer; it is removed once four pictures are stored and is passed to the
     * item dialog along with the list.
     */
    private View footerView;
    private Context mContext;

    public QMUITipDialog qmuiTipDialog;//加载框
    private int pendingUploads;
    private List<LocalMedia> maxPicture = new ArrayList<>();

    /**
     * These three values are forwarded unchanged as the report's table, target and reason
     * parameters in toSubmit.
     */
    private String playerID;
    private String tabID;
    private String mReason;
    /**
     * Intent extra keys that the launching screen must fill in; init calls equals on the TABID
     * value, so that extra has to be present.
     */
    public static final String LIYOU = "liyou";//理由
    public static final String ID = "id";
    public static final String TABID = "tab_id";//类别
    public static final String REASON = "reason";//理由id


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubaosubmit);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String mLiyouString = intent.getStringExtra(LIYOU);
        playerID= intent.getStringExtra(ID);
        tabID= intent.getStringExtra(TABID);
        mReason= intent.getStringExtra(REASON);

        mLiyou.setText("举报理由    "+mLiyouString);
        mContext = this;
        // mContext is assigned before init because the text watcher it installs uses it for its
        // toast.
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        // The value "0" selects the first title; any other value, including an unexpected one,
        // selects the second.
        jubaodTitle.setText(tabID.equals("0")?"用户举报":"直播间举报");

        qmuiTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();

        // The list is created before the adapter because the adapter keeps this same reference and
        // the upload callback later appends to it.
        pathList = new ArrayList<>();
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contactCustomerPhotoAdapter = new ContactCustomerPhotoAdapter(R.layout.item_contact_customer_photo, pathList);

        // Inflated without a parent; its select area opens the picture picker through
        // onClickListener.
        footerView = getLayoutInflater().inflate(R.layout.footer_select_photo, null);
        RelativeLayout rlSelect = footerView.findViewById(R.id.rl_select);
        rlSelect.setOnClickListener(onClickListener);
        // The footer is added before the adapter is attached, so the add button shows from the
        // first layout.
        contactCustomerPhotoAdapter.addFooterView(footerView);
        rvPhoto.setAdapter(contactCustomerPhotoAdapter);


        contactCustomerPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the shared list, adapter, counter view and footer, so any change
                // it makes works on the same state this activity uses.
                new PicturePhotoItemDialog(JuBaoSubmitActivity.this, pathList, position,
                        contactCustomerPhotoAdapter, tvPhotoNum, footerView).show();
            }
        });

        setEditTextListener();

    }

    //设置Edittext的监听
    private void setEditTextListener() {

        // The length filter cuts off input beyond 200 characters, so the counter can never go past
        // 200/200.
        mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LEN)});//设置最大长度
        mContent.addTextChangedListener(new TextWatcher() {

            // Holds the text object given to beforeTextChanged; the other two callbacks read its
            // length instead of using their own arguments.
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                input = charSequence;
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Builds the counter from the current length, for example 37 characters gives
                // "37/200".
                jubaodContentNum.setText(String.format("%d/" + MAX_LEN, input.length()));
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed length is compared, so 200 characters ending in a space trim to 199
                // and no warning is shown.
                if (input.toString().trim().length() == MAX_LEN) {
                    MethodUtils.Toast(mContext, String.format("您最多能输入%d个字", MAX_LEN));
                }
            }
        });
    }

    /**
     * One handler for the back and submit controls, chosen by the clicked view's id.
     */
    @OnClick({R.id.jubaod_finish, R.id.jubaod_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jubaod_finish:
                finish();
                break;
            case R.id.jubaod_submit:
                toSubmit();
                break;
        }
    }

    /**
     * Sends the report; pictures are referenced by the URLs saved after upload, not by local
     * files.
     */
    private void toSubmit() {
        StringBuffer buffer = new StringBuffer();
        for (LocalMedia media :pathList) {//image 集合
            // Each entry's original path holds the remote URL set in the upload callback, so two
            // entries u1 and u2 become "u1,u2," here.
            buffer.append(media.getOriginalPath());
            buffer.append(",");
        }

        String mImages = buffer.toString();
        if (!TextUtils.isEmpty(mImages)) {
            // Removes the trailing comma; with no pictures the buffer is empty and imgs is sent as
            // null instead of an empty string.
            mImages = mImages.substring(0, mImages.length() - 1);
        } else {
            mImages = null;
        }

        // An empty description is sent as an empty string, never as null.
        String mDesc =  mContent.getText().toString();
        if (TextUtils.isEmpty(mDesc)) {
            mDesc = "";
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("f_table", tabID);
        parameters.put("f_id", playerID);
        parameters.put("reason", mReason);
        parameters.put("desc", mDesc);
        parameters.put("imgs", mImages);
        Log.e("Log","playerID"+playerID);
        // The outcome only shows in the callbacks: only code 200 shows a toast and closes the
        // screen, while any other code leaves the screen open with no message.
        OkHttp3Utils.getInstance().post(URLS.getUrl("reportRecord/report"), parameters, String.class, this,new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String data) {
                        try {
                            MethodUtils.closeDialog();
                            JSONObject jsonObject = new JSONObject(data);
                            Log.e("Log","数据:"+jsonObject.toString());

                            int code = jsonObject.getInt("code");
                            // The value is discarded, but a response without "message" throws here
                            // and goes to the catch block, skipping the success path.
                            jsonObject.getString("message");
                            if (200 == code) {
                                ToastTool.show(JuBaoSubmitActivity.this,"举报成功!");
                                finish();
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed only closes the dialog, so the user
                            // stays on the form.
                            MethodUtils.closeDialog();
                        }

                    }

                    @Override
                    public void dataCallbackError(String error) {
                        ToastTool.show(JuBaoSubmitActivity.this, error);
                        MethodUtils.closeDialog();
                    }
                }

        );
    }
    /**
     * type and moduleContext are only passed through to the upload step; every caller here passes
     * null for both.
     */
    private void getQiNiuToken(String photoPath, String fileName, String type, UZModuleContext moduleContext) {

        OkHttp3Utils.DataCallbackListener dataCallbackListener = new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // ret is read before code is checked, so a response without "ret" goes to the
                    // catch block and counts as finished even when code is 200.
                    JSONObject ret = jsonObject.getJSONObject("ret");
                    if (200 == code) {
                        String token = ret.getString("token");

                        // This object is only written to the log and is not sent anywhere.
                        JSONObject dialogNotice = new JSONObject();
                        dialogNotice.put("percent", "2");
                        dialogNotice.put("type", type);
                        Log.e("dialogNotice     ", " dialogNotice  is:" + dialogNotice);

                        updateFileToQiNiuServer(photoPath, fileName, type, token, moduleContext);
                    } else {
                        // Any code other than 200 counts as finished and starts no upload.
                        onUploadDone();

                    }
                } catch (JSONException e) {
                    onUploadDone();
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String error) {
                ToastTool.show(JuBaoSubmitActivity.this, error);
                onUploadDone();
            }
        };

        // Posted with no parameters; the token comes back under ret.token.
        OkHttp3Utils.getInstance().post("https://api.reportapp.example/api/common/getQiniuToken", null, String.class, this, dataCallbackListener);
    }

    private void updateFileToQiNiuServer(final String photoPath, final String fileName, final String type, String token, final UZModuleContext moduleContext) {
        // The upload runs on a new thread, and the completion handler below updates pathList, the
        // counter and the adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {


                //重建七牛的http配置
                Configuration config = new Configuration.Builder()
                        .useHttps(true)
                        .zone(FixedZone.zone0)
                        .build();
                UploadManager uploadManager = new UploadManager(config);

                // The file name is used as the storage key, so two pictures with the same name get
                // the same key and therefore the same URL.
                uploadManager.put(photoPath, fileName, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    Log.e("qiniu", "Upload Success");
                                    Log.e("qiniu", res.toString());
                                    try {

                                        for(LocalMedia localMedia:selectList){
                                           // Every entry of the current picker batch gets this
                                           // upload's URL, so with several picks each entry ends
                                           // up with the URL of the last upload to finish.
                                           localMedia.setOriginalPath("https://media.reportapp.example/" + res.getString("key"));
                                        }
                                        // Both path and original path hold the remote URL: the
                                        // adapter can show it, and toSubmit reads the original
                                        // path.
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setOriginalPath("https://media.reportapp.example/" + res.getString("key"));
                                        localMedia.setPath("https://media.reportapp.example/" + res.getString("key"));

                                        pathList.add(localMedia);

                                        // The counter shows stored pictures out of four, for
                                        // example 3 becomes "3/4".
                                        tvPhotoNum.setText(pathList.size()+"/4");

                                        // An exact check: the footer is removed only when the
                                        // fourth picture is added, and onActivityResult's size
                                        // check keeps the total from going past four.
                                        if (pathList.size() == 4) {
                                            contactCustomerPhotoAdapter.removeFooterView(footerView);
                                        }

                                        contactCustomerPhotoAdapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        Log.e("七牛", "发生异常");
                                        e.printStackTrace();
                                    }

                                    // Cancelled once the last pending upload finishes, whether
                                    // it succeeded or failed.
                                    onUploadDone();
                                } else {
                                    Log.e("qiniu", "Upload Fail");
                                    onUploadDone();
                                }
                                Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null);
            }
        }).start();
    }

    private void onUploadDone() {
        if (--pendingUploads <= 0) {
            pendingUploads = 0;
            qmuiTipDialog.cancel();
        }
    }

    /**
     * Returns the part after the last slash: "/storage/a/b.jpg" gives "b.jpg", while a path with
     * no slash, or null, or an empty path gives "".
     */
    private String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) return "";
        int start = pathandname.lastIndexOf("/");
        if (start != -1) { //取最后一个斜杠后的文件名
            return pathandname.substring(start + 1);
        } else {
            return "";
        }
    }



    /**
     * Created when the activity object is constructed, so it is ready when init attaches it to the
     * footer; 4 is passed as the picture limit.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new PictureSelectDialog(JuBaoSubmitActivity.this,JuBaoSubmitActivity.this,4).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog is shown for any successful result, before the request code is
        // checked.
        if (resultCode == RESULT_OK) {
            qmuiTipDialog.show();
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The whole batch is rejected if it would go over four, for example 3 stored plus
                // 2 picked gives 5, so nothing is uploaded.
                if(pathList.size() + pendingUploads + selectList.size()>4){
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }
                for (LocalMedia localMedia :selectList) {
                    ///设置上传资源路径(相册图片)
                    Log.e("图片-----》", localMedia.getPath());

                    String path = localMedia.getPath();
                    // From Android Q onward, the picker's Q-specific path is uploaded instead of
                    // the plain path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = localMedia.getAndroidQToPath();
                    }

                    pendingUploads++;
                    try {
                        getQiNiuToken(path, getFileName(path), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // The camera result follows the same steps as the gallery result above: size check,
            // path choice, then one token request per picture.
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                selectList = PictureSelector.obtainMultipleResult(data);
                if(pathList.size() + pendingUploads + selectList.size()>4){
                    qmuiTipDialog.cancel();
                    ToastUtils.showShort("最多上传4张图片！");
                    return;
                }
                for (LocalMedia localMedia :selectList) {
                    ///设置上传资源路径(相机图片)
                    Log.e("相机-----》", localMedia.getPath());

                    String path = localMedia.getPath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = localMedia.getAndroidQToPath();
                    }

                    pendingUploads++;
                    try {
                        getQiNiuToken(path, getFileName(path), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }
}
