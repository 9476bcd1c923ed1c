/*
 * Shows the screen for becoming an anchor: it asks a presenter for the app config entries, puts
 * the GUILD_CONTACT value in a text view and loads the GUILD_QRCODE image address into an image
 * view. A copy button puts the contact text on the clipboard. A long press on the code image
 * offers a save item. Saving checks storage permissions through EasyPermissions on API 23 and up,
 * then runs DownLoadImageService on a new thread, and the service's callbacks show a success or
 * failure toast. The url field links config loading to saving and stays null until the config
 * arrives.
 */
package com.evnodex.banni.view.mine.beanchor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.service.DownLoadImageService;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 成为主播
 */

public class BeAnchorActivity extends BaseAppCompatActivity implements BeAnchorActivityView, DownLoadImageService.ImageDownLoadCallBack, EasyPermissions.PermissionCallbacks{

    @BindView(R.id.stvCopy)
    SuperTextView stvCopy;
    @BindView(R.id.imageviewQRcode)
    ImageView imageviewQRcode;
    @BindView(R.id.tvNumAnchor)
    TextView tvNumAnchor;
    /**
     * Created in initializeData; the config it loads comes back through getListGuildInfoResult.
     */
    private BeAnchorPresenterImp mPresenter;
    /**
     * Code image address taken from the GUILD_QRCODE entry; while it is null or empty, a long
     * press shows no save menu.
     */
    private String url;
    private String IS_SHOW="1";
    private String Code="Code";
    private String code;

    @Override
    protected void initializeView() {
        setTitle(getResources().getString(R.string.be_anchor));
        imageviewQRcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true still consumes the long press, so nothing else reacts when there
                // is no image to save.
                if(!ObjectUtils.isNotEmpty(url)){
                    return true;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(BeAnchorActivity.this);
                builder.setItems(new String[]{getResources().getString(R.string.save_picture)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The menu has a single item, so which is always 0 and is not
                                // checked.
                                requestPermission();
                            }
                        });
                builder.show();
                return true;
            }
        });

    }

    /**
     * Request code passed to EasyPermissions; it comes back in onPermissionsGranted and
     * onPermissionsDenied, which ignore it because this is the only request made here.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    private void requestPermission(){
        //判断Android版本是否大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both read and write storage must be held; if either is missing, EasyPermissions asks
            // for the whole set and shows the given rationale when needed.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // 已经申请该权限
                saveImage();
            } else {
                // 未申请权限，自行申请
                // do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            // Before API 23 storage access is granted at install time, so the image is saved
            // without a runtime check.
            saveImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the system result to EasyPermissions is what makes it call
        // onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果不需要回调方法，则直接调用同意或拒绝权限，如果需要回调，则传入相应的回调方法，一样是在PermissionCallbacks查看
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //开始保存图片到本地
    private void saveImage(){
        // The activity is both the context and the callback; the download runs on a plain thread
        // so it stays off the main thread.
        DownLoadImageService service = new DownLoadImageService(this, url, this);
        new Thread(service).start();
    }

    @Override
    public void onDownLoadSuccess(File file) {
        // Both success overloads show the same toast, so it does not matter whether the service
        // reports a file or a bitmap.
        ToastUtils.showLong("图片保存成功。");
    }

    @Override
    public void onDownLoadSuccess(Bitmap bitmap) {
        ToastUtils.showLong("图片保存成功。");
    }

    @Override
    public void onDownLoadFailed() {
        ToastUtils.showLong("图片保存失败。");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //请求权限成功
        saveImage();
    }

    /**
     * Only a permanent denial opens the dialog that leads to the app settings screen; an ordinary
     * denial ends without a message and the user can long-press again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 已经拒绝该权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//权限被永久拒绝
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen (or its cancel button) saves only if the permissions are now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE//从应用权限设置界面返回
                && EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage();
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_be_anchor;
    }

    @Override
    protected void initializeData() {
        // Loading starts in the data phase; the result arrives later through
        // getListGuildInfoResult.
        mPresenter=new BeAnchorPresenterImp(this);
        mPresenter.getBuildListDatas();
    }

    @Override
    public void getListGuildInfoResult(List<AppConfig.RetBean.DataBean> data) {
        // Each entry is matched by its code and other codes are ignored; if a code appears twice,
        // the later entry overwrites the earlier one.
        for(AppConfig.RetBean.DataBean guild:data){
            if(guild.getCode().equals("GUILD_CONTACT")){
                // An empty contact value leaves whatever text the view already shows.
                if(!TextUtils.isEmpty(guild.getValue())){
                    tvNumAnchor.setText(guild.getValue());
                }
            }
            if(guild.getCode().equals("GUILD_QRCODE")){
                // url is stored even when empty, which keeps the long-press save menu from
                // showing.
                url=guild.getValue();
                if(!TextUtils.isEmpty(url)){
                    // Glide keeps the image in both the memory and disk caches, so reopening the
                    // screen can show the code without a new download.
                    Glide.with(this)
                          .load(url)
                          .skipMemoryCache(false)
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .into(imageviewQRcode);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong(e.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the copy button's click handler through
        // BeAnchorActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.stvCopy)
    public void onViewClicked(View view) {
        // Only stvCopy is bound to this handler, so the id check always passes here.
        if (view.getId()==R.id.stvCopy){
            // Nothing is copied while the contact text view is empty.
            if (ObjectUtils.isNotEmpty(tvNumAnchor.getText())){
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the contact text goes to the clipboard, as plain text under a fixed label.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvNumAnchor.getText().toString()));
                ToastUtils.showLong("复制成功。");
            }
        }
    }

}
