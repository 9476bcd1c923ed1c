/*
 * Downloads one image by URL on whichever thread runs it, then saves it as a JPEG on external
 * storage. run blocks on a Glide future and passes the bitmap to saveImageToGallery. That method
 * records the written file in currentFile and asks the media scanner to index it. The finally
 * block then picks the success or failure callback based on the bitmap and that file.
 */
package com.evnodex.banni.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.evnodex.banni.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {

    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    /**
     * saveImageToGallery sets this and run's finally block reads it, so it holds the file from the
     * latest save on this instance.
     */
    private File currentFile;

    @Override
    public void run() {
        LogUtil.e("图片下载", "1");
        Bitmap bitmap = null;
        try {
            RequestOptions requestOptions = new RequestOptions();
            // Asks Glide for a bitmap sized to 142 by 144 pixels instead of the source size.
            requestOptions.override(142, 144);
            FutureTarget<Bitmap> future = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .submit();
            // get blocks until Glide finishes. A load failure throws here, the catch prints it,
            // and bitmap stays null.
            bitmap = future.get();
            if (bitmap != null) {
                LogUtil.e("图片下载", "bitmap != null");
                saveImageToGallery(context, bitmap);
            } else LogUtil.e("图片下载", "bitmap = null");

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Success needs both a decoded bitmap and a file on disk. When both hold, the file
            // callback fires before the bitmap callback.
            if (bitmap != null && currentFile.exists()) {
                callBack.onDownLoadSuccess(currentFile);
                callBack.onDownLoadSuccess(bitmap);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "banni";

        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpeg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            // Compression uses JPEG quality 60 of 100. Write errors are printed and swallowed, so
            // the caller only learns of them through the exists check in run.
            fos = new FileOutputStream(currentFile);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(currentFile);
        // The scan request is sent after the try block whether or not the write succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

    }

    /**
     * 通过uri将文件插入到系统图库
     *
     * @param context
     * @return insertedUri
     */
    private static Uri insertFileIntoMediaStore(Context context) {
        // Builds a row with a fixed display name and JPEG MIME type, and adds the capture time
        // only on Android 10 (Q) and newer. Returns the inserted row's URI, or null when the
        // insert throws.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "sample_image");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 判断是否为miui系统
     *
     * @return true、false
     */
    public static boolean isMIUI() {
        // True only when Build.MANUFACTURER matches the fixed string, ignoring case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * On success run calls both onDownLoadSuccess overloads, file first; otherwise it calls only
     * onDownLoadFailed.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
