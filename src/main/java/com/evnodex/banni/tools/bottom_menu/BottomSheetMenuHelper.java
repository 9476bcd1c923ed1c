/*
 * Builds and shows a bottom grid sheet with WeChat and QQ sharing items and, optionally, a row for
 * reporting and blacklisting, then carries out whichever item is tapped. A constructor picks the
 * mode: shareType 3 shares the app on behalf of the cached logged-in user, and the other modes
 * share a profile from the userId, nickName and headerUrl passed in. A background thread fills
 * logoBitmap for the WeChat thumbnail. Each tap first notifies the optional
 * OnSheetItemClickListener and then runs the share, report or blacklist action. Blacklist changes
 * go to the server and report the new state through onBlacklistResult.
 */
package com.evnodex.banni.tools.bottom_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.BaseUiListener;
import com.evnodex.banni.view.index.JuBaoActivity;
import com.evnodex.banni.widget.dialog.BlacklistDialog;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetMenuHelper {
    /**
     * Each tag is stored on its grid item by addItem and read back in
     * SheetItemClickListener.onClick to choose the action.
     */
    private static final int TAG_SHARE_WECHAT_FRIEND = 0;
    private static final int TAG_SHARE_WECHAT_MOMENT = 1;
    private static final int TAG_SHARE_QQ_FRIEND = 2;
    private static final int TAG_SHARE_QQ_ZONE = 3;
    private static final int TAG_REPORT = 4;
    private static final int TAG_BLACKLIST = 5;
    private OnSheetItemClickListener mOnSheetItemClickListener;
    private Context mContext;
    private IWXAPI mIwxApi;
    private Tencent mTencentApi;
    /**
     * userId, headerUrl and nickName are set only by the four-argument constructor; otherwise they
     * stay null until qqShare sets headerUrl in shareType 3 mode.
     */
    private String userId;
    private String headerUrl;
    private String nickName;
    /**
     * Written by the thread started in getBitmap and read when sharing to WeChat; it is still null
     * if that thread has not finished.
     */
    private Bitmap logoBitmap;
    /**
     * Only the two-argument constructor sets this, so the other constructors leave it at 0; the
     * value 3 selects app sharing and hides the report and blacklist row.
     */
    private int shareType;
    /**
     * Loaded only in the two-argument constructor; the shareType 3 branches read it, and shareType
     * can only be 3 through that same constructor.
     */
    private LoginDatas mLoginInfo;

    public BottomSheetMenuHelper(Context context) {
        this.mContext = context;
        mIwxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mTencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // headerUrl is still null here, so getBitmap takes its resource branch and, with shareType
        // 0, decodes the avatar image.
        getBitmap(headerUrl);
    }

    public BottomSheetMenuHelper(Context context, int type) {
        this.shareType = type;
        this.mContext = context;
        mIwxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mTencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // shareType is assigned before this call, so with type 3 the background thread decodes
        // ic_logo rather than the avatar.
        getBitmap(headerUrl);
        // Reads the login object cached under "uri_user"; the shareType 3 share paths later call
        // getRet().getId() on it.
        mLoginInfo = (LoginDatas) ACache.get(mContext).getAsObject("uri_user");
    }

    public BottomSheetMenuHelper(Context context, String userId, String headerUrl, String nickName) {
        this.mContext = context;
        this.userId = userId;
        this.headerUrl = headerUrl;
        this.nickName = nickName;
        mIwxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mTencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // headerUrl is assigned first, so a non-empty value is downloaded in the background; an
        // empty or null one falls back to a bundled image.
        getBitmap(headerUrl);
    }

    public void showBottomSheetMenu() {
        // Passes zeros and false, so the report and blacklist row is never added and those actions
        // get no ids.
        initializeView(0, 0, false, false, false);
    }

    /**
     * type and id are the values sent to the server as f_table and f_id if blacklisting is chosen;
     * isBlacklist is the current state and isSelf blocks blacklisting oneself.
     */
    public void showBottomSheetMenu(int type, int id, boolean isBlacklist, boolean isSelf) {
        // App-share mode (shareType 3) always hides the second row; every other mode shows it.
        if (shareType == 3) {
            initializeView(type, id, isBlacklist, false, isSelf);
        } else {
            initializeView(type, id, isBlacklist, true, isSelf);
        }
    }

    private void initializeView(int type, int id, boolean isBlacklist, boolean isReportAndBlacklistVisible,
                                boolean isSelf) {
        // The anonymous subclass swaps in a custom grid layout while keeping the builder's item
        // handling.
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(mContext) {
            @Override
            protected int getContentViewLayoutId() {
                return R.layout.custom_qmui_bottom_sheet_grid;
            }
        };
        // The four share items always go on the first line, in the same order as their tags 0 to
        // 3.
        builder.addItem(R.mipmap.img_icon_wechat_friend, "微信好友", TAG_SHARE_WECHAT_FRIEND,
                QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.img_icon_wechat_moment, "朋友圈", TAG_SHARE_WECHAT_MOMENT,
                        QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.img_icon_qq_friend, "QQ好友", TAG_SHARE_QQ_FRIEND, QMUIBottomSheet.BottomGridSheetBuilder
                        .FIRST_LINE)
                .addItem(R.mipmap.img_icon_qq_zone, "QQ空间", TAG_SHARE_QQ_ZONE, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);
        if (isReportAndBlacklistVisible) {
            builder.addItem(R.mipmap.img_icon_report, "举报", TAG_REPORT, QMUIBottomSheet
                    .BottomGridSheetBuilder.SECOND_LINE)
                    .addItem(R.mipmap.img_icon_blacklist, isBlacklist ? "移除黑名单" : "拉黑", TAG_BLACKLIST, QMUIBottomSheet
                            .BottomGridSheetBuilder.SECOND_LINE);
        }
        // The listener captures this call's arguments, so each shown sheet acts on its own type,
        // id and state.
        builder.setOnSheetItemClickListener(new SheetItemClickListener(type, id, isBlacklist, isSelf));
        QMUIBottomSheet bottomSheet = builder.build();
        bottomSheet.show();
    }

    /**
     * type 0 sends to a chat session; any other value sends to the timeline.
     */
    private void weChatShare(int type) {
        String url;
        String title;
        if (shareType == 3) {
            // Removing "api/" from the base address puts the share path at the server root,
            // followed by the logged-in user's id.
            url = "https://server.example/api/".replace("api/", "") + "share/app?user_id=" + mLoginInfo
                    .getRet().getId();
            title = "伴你";
        } else {
            url = "https://server.example/api/".replace("api/", "") + "share/user?user_id=" + userId;
            title = nickName + "在伴你app等你";
        }

        if (mIwxApi.isWXAppInstalled()) {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = title;
            msg.description = "伴你度过美好的时光！";
            ScreenUtils.screenShot((Activity) mContext, true);
            BitmapDrawable drawable;
            // Uses the downloaded or decoded bitmap if the background thread has finished,
            // otherwise decodes the same fallback resource here.
            if (logoBitmap != null) {
                drawable = new BitmapDrawable(logoBitmap);
            } else {
                Bitmap defaultBitmap;
                if (shareType == 3) {
                    defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo);
                } else {
                    defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.avatar);
                }
                drawable = new BitmapDrawable(defaultBitmap);
            }
            // The thumbnail is cropped and scaled to 40 by 40 pixels from whichever bitmap was
            // chosen.
            msg.setThumbImage(ThumbnailUtils.extractThumbnail(drawable.getBitmap(), 40, 40));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = (type == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mIwxApi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装最新版微信~");
        }
    }

    private void qqShare(int type) {
        String title;
        String target;
        String imageUrl;

        // In app-share mode the image address is fixed and is also written into headerUrl, so
        // later calls on this helper reuse it.
        if (shareType == 3) {
            target = "https://server.example/api/".replace("api/", "") + "share/app?user_id=" + mLoginInfo
                    .getRet().getId();
            title = "伴你";
            imageUrl = "https://cdn.example/uploads/image/2020/03/30/7c5fafb6b1009b6dace244e12ef22e0e.png";
            headerUrl = imageUrl;
        } else {
            title = nickName + "在伴你app等你";
            target = "https://server.example/api/".replace("api/", "") + "share/user?user_id=" + userId;
        }
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "伴你度过美好的时光");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, target);
        // Set for both targets; the QQ-zone branch then replaces this key's value with a
        // one-element list holding the same address.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, headerUrl);
        if (type == TAG_SHARE_QQ_FRIEND) {
            //分享到QQ好友
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            mTencentApi.shareToQQ((Activity) mContext, params, new BaseUiListener());
        } else {
            //分享到QQ空间
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(headerUrl);
            // Bundle keeps one value per key, so this list overwrites the single string put
            // earlier.
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
            mTencentApi.shareToQzone((Activity) mContext, params, new BaseUiListener());
        }
    }

    /**
     * Opens the report screen for userId with tab id "0"; from the two-argument constructor userId
     * is null.
     */
    private void report() {
        Intent intent = new Intent(mContext, JuBaoActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("tab_id", "0");
        ActivityUtils.startActivity(intent);
    }

    private void blacklist(int type, int other, boolean isBlacklist, boolean isSelf) {
        // Blacklisting oneself is refused before any dialog or request.
        if (isSelf) {
            ToastUtils.showLong("不能拉黑自己");
            return;
        }
        // Removing an existing blacklist entry needs no confirmation; adding one only happens
        // after the dialog's CERTAIN action.
        if (isBlacklist) {
            setBlacklist(type, other, true);
        } else {
            BlacklistDialog blacklistDialog = new BlacklistDialog(mContext);
            blacklistDialog.addActionListener(BlacklistDialog.Action.CERTAIN, (dialog, which) -> {
                setBlacklist(type, other, false);
            }).create().show();
        }
    }

    private void setBlacklist(int type, int other, boolean isBlacklist) {
        // isBlacklist is the current state: true calls the cancel endpoint, false the set
        // endpoint.
        String url = "https://server.example/api/" + (isBlacklist ? "unlike/cancelUnlike" : "unlike/setUnlike");
        Map<String, String> params = new HashMap<>(2);
        // Both values are sent as strings, for example type 1 and other 42 become "1" and "42".
        params.put("f_table", String.valueOf(type));
        params.put("f_id", String.valueOf(other));
        OkHttp3Utils.getInstance().post(url, params, String.class, mContext,
                new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only code 200 counts as success; any other code shows the server's
                            // message instead.
                            if (jsonObject.getInt("code") == 200) {
                                if (mOnSheetItemClickListener != null) {
                                    // Reports the new state, the opposite of the old one; for
                                    // example cancelling an entry (isBlacklist true) reports
                                    // false.
                                    mOnSheetItemClickListener.onBlacklistResult(!isBlacklist);
                                }
                            } else {
                                ToastUtils.showLong(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void dataCallbackError(String error) {
                        ToastUtils.showLong(error);
                    }
                });
    }

    /**
     * 设置图片转成bitmap
     */
    public Bitmap getBitmap(final String url) {
        // The download runs off the calling thread, so this method returns whatever logoBitmap
        // held when it was called, usually null on the first call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL picUrl = null;
                    // An empty or null url skips the network and decodes a bundled image instead,
                    // chosen by shareType as in weChatShare.
                    if (!TextUtils.isEmpty(url)) {
                        picUrl = new URL(url);
                        // try-with-resources closes the stream even when decoding fails; an
                        // IOException leaves logoBitmap unchanged.
                        try (InputStream in = picUrl.openStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            logoBitmap = bitmap;
                        }
                    } else {
                        if (shareType == 3) {
                            logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo);
                        } else {
                            logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.avatar);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return logoBitmap;
    }

    /**
     * Holds one sheet's arguments so that the blacklist action uses the values given when that
     * sheet was shown.
     */
    private class SheetItemClickListener implements QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
        private int type;
        private int id;
        private boolean isBlacklist;
        private boolean isSelf;

        SheetItemClickListener(int type, int id, boolean isBlacklist, boolean isSelf) {
            this.type = type;
            this.id = id;
            this.isBlacklist = isBlacklist;
            this.isSelf = isSelf;
        }

        @Override
        public void onClick(QMUIBottomSheet dialog, View itemView) {
            // The sheet closes before the action runs, so a dialog or screen opened next is not
            // shown under it.
            dialog.dismiss();
            // The tag was stored as an int by addItem, so the cast unboxes it to one of the TAG
            // constants.
            int tag = (int) itemView.getTag();
            switch (tag) {
                case TAG_SHARE_WECHAT_FRIEND:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_SHARE_WECHAT_FRIEND);
                    }
                    // 0 here means a chat session and 1 below means the timeline, matching the
                    // check inside weChatShare.
                    weChatShare(0);
                    break;
                case TAG_SHARE_WECHAT_MOMENT:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_SHARE_WECHAT_MOMENT);
                    }
                    weChatShare(1);
                    break;
                case TAG_SHARE_QQ_FRIEND:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_SHARE_QQ_FRIEND);
                    }
                    // The tag is passed on unchanged; qqShare treats TAG_SHARE_QQ_FRIEND as a QQ
                    // friend and anything else as QQ zone.
                    qqShare(TAG_SHARE_QQ_FRIEND);
                    break;
                case TAG_SHARE_QQ_ZONE:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_SHARE_QQ_ZONE);
                    }
                    qqShare(TAG_SHARE_QQ_ZONE);
                    break;
                case TAG_REPORT:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_REPORT);
                    }
                    report();
                    break;
                case TAG_BLACKLIST:
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onItemClick(TAG_BLACKLIST);
                    }
                    blacklist(type, id, isBlacklist, isSelf);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener is optional; every call on it is guarded by a null check, so leaving it unset
     * only skips the callbacks.
     */
    public void setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.mOnSheetItemClickListener = listener;
    }

    public interface OnSheetItemClickListener {
        void onItemClick(int type);

        /**
         * Receives the new blacklist state once the server has answered with code 200.
         */
        void onBlacklistResult(boolean isBlacklist);
    }

    /**
     * Cancels pending OkGo requests tagged with this helper's context.
     */
    public void cancel() {
        OkGo.getInstance().cancelTag(mContext);
    }
}
