/*
 * Downloads, one at a time, the box and gift assets listed in the cached "uri_chatroom" entry into
 * the external cache folder. onCreate builds a PNG queue and an SVGA queue, prepares the folder
 * and calls startDown, which starts an Aria download for the head entry. Aria's complete and fail
 * callbacks arrive through the generated listener proxy. Each one pops the head and starts the
 * next, and the service stops itself once both queues are empty.
 */
package com.evnodex.banni.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownLoadService extends Service {

    private String downPath;
    /**
     * Each entry is a one-entry map from file name to URL. Index 0 is the download in progress,
     * and it is removed only after Aria reports on it.
     */
    private List<Map<String, String>> mPng;
    private List<Map<String, String>> mSvga;
    private List<CacheDatas.RetBean.BoxBean> mBox;
    private List<CacheDatas.RetBean.GiftBean> mGift;
    public static final String CHANNEL_ID_STRING = "service_01";

    /**
     * On Android 8 (O) and newer, creates a low-importance channel and promotes the service to the
     * foreground with notification ID 1. Older versions skip this.
     */
    private void shiPei() {
        NotificationManager notificationManager = (NotificationManager) BanNiApplication.applicationContext.getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, "伴你", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        shiPei();
        //初始化
        mPng = new LinkedList<>();
        mSvga = new LinkedList<>();

        //注册下载监听
        Aria.download(this).register();

        //从缓存中拿资源地址
        CacheDatas chatRoomDatas = (CacheDatas) ACache.get(getApplicationContext()).getAsObject("uri_chatroom");
        // With no cached data both queues stay empty and startDown stops the service at once.
        if (chatRoomDatas != null) {
            mBox = chatRoomDatas.getRet().getBox();
            mGift = chatRoomDatas.getRet().getGift();
            //添加到下载列表中
            for (int i = 0; i < mBox.size(); i++) {
                Map<String, String> png = new HashMap<>();
                png.put(mBox.get(i).getImg_file_name(), mBox.get(i).getImg());
                mPng.add(png);
                Map<String, String> svga = new HashMap<>();
                svga.put(mBox.get(i).getGif_file_name(), mBox.get(i).getGif());
                mSvga.add(svga);
            }
            for (int i = 0; i < mGift.size(); i++) {
                Map<String, String> png = new HashMap<>();
                png.put(mGift.get(i).getImg_file_name(), mGift.get(i).getImg());
                mPng.add(png);
                Map<String, String> svga = new HashMap<>();
                svga.put(mGift.get(i).getGif_file_name(), mGift.get(i).getGif());
                mSvga.add(svga);
            }
        }

        //文件路径
        downPath = FileUtil.checkDirPath(getExternalCacheDir() + "/bncache/");
        // An empty .nomedia file keeps the cached media out of media scanning.
        File noMeDia = new File(downPath, ".nomedia");
        if (!noMeDia.exists()) {
            try {
                noMeDia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        startDown();
    }


    /**
     * Turns the head entry into a URL and a path ending in .png or .svga. Every PNG is fetched
     * before any SVGA, and only one download runs at a time because the next call comes from an
     * Aria callback.
     */
    private void startDown() {
        //队列为空，不下载
        if (mPng.size() < 1 && mSvga.size() < 1) {
            stopSelf();
            return;
        }
        //获取下载文件路径
        String url = null;
        String path = null;
        if (mPng.size() > 0) {
            Map<String, String> png = mPng.get(0);
            Iterator<String> it = png.keySet().iterator();
            // The map holds exactly one entry, so this loop runs once and yields its key and URL.
            while (it.hasNext()) {
                String key = it.next();
                path = downPath + key + ".png";
                url = png.get(key);
            }
        } else if (mSvga.size() > 0) {
            Map<String, String> svga = mSvga.get(0);
            Iterator<String> it = svga.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                path = downPath + key + ".svga";
                url = svga.get(key);
            }
        }
        //开始下载
        if (url != null) {
            Aria.download(this)
                    .load(url)     //读取下载地址
                    .setFilePath(path) //设置文件保存的完整路径
                    .create();   //创建并启动下载
        } else {//地址为空，移除下载列表
            // A null URL skips the entry: the head is removed and startDown recurses, which ends
            // in stopSelf once nothing is left.
            if (mPng.size() > 0) {
                mPng.remove(0);
            } else if (mSvga.size() > 0) {
                mSvga.remove(0);
            }
            startDown();
        }
    }

    /**
     * Runs after a download finishes. The entry just fetched is still at index 0, so removing it
     * and calling startDown moves on to the next one.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //开始下一个任务
        if (mPng.size() > 0) {
            mPng.remove(0);
            startDown();
        } else if (mSvga.size() > 0) {
            mSvga.remove(0);
            startDown();
        }
        //全部下载完，停止服务
        if (mPng.size() < 1 && mSvga.size() < 1) {
            // Stopping the service leads to onDestroy, which unregisters this object from Aria.
            stopSelf();
            return;
        }
    }

    /**
     * Failure is handled exactly like completion, so one failed file is skipped and the remaining
     * files still download.
     */
    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        //开始下一个任务
        if (mPng.size() > 0) {
            mPng.remove(0);
            startDown();
        } else if (mSvga.size() > 0) {
            mSvga.remove(0);
            startDown();
        }
        //全部下载完，停止服务
        if (mPng.size() < 1 && mSvga.size() < 1) {
            stopSelf();
            return;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the default start mode. The queues are filled only in onCreate, so a later start
        // adds nothing new.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除下载监听
        Aria.download(this).unRegister();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }
}
