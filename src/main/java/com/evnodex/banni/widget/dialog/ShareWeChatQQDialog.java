/*
 * Shows a bottom sheet with four share targets and a cancel button, and sends one room invitation
 * to QQ friends, QQ Zone, a WeChat chat or the WeChat timeline. The invitation is a title and
 * summary built from nickName, the link in vidourl and the image in logoUrl. The constructor only
 * stores these values; onCreate creates the QQ SDK instance, wires the click listeners, sizes the
 * window and starts a background download of the logo. The WeChat paths read the downloaded bitmap
 * from the shared logoBitmap field and use the bundled avatar while it is null. onStart and onStop
 * dim and restore the host activity, so the context must be an Activity.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.utils.BaseUiListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe    聊天室微信分享: 分享至微信好友、分享至微信朋友圈
 */
public class ShareWeChatQQDialog extends Dialog {

    /**
     * Created in onCreate and used by the two QQ share methods, so those work only after the
     * dialog has been created.
     */
    public Tencent tencent;

    private TextView quxiao;
    private Context context;
    private RecyclerView recyclerView;
    private List<MoreDialogDatas> list;
    private ArrayList<String> share_data_list;
    private IWXAPI api;
    /**
     * Written by the thread started in getLogoBitmap and read in wechatShare when a share button
     * is tapped. It stays null until the download finishes, when the URL cannot be read, or when
     * the data cannot be decoded; wechatShare then uses the avatar resource.
     */
    private Bitmap logoBitmap = null;
    private String logoUrl;
    private String nickName;

    /**
     * 分享数据
     */
    private String vidourl = "http://m.kuwo.cn/?mid=MUSIC_14148586&from=sogou";

    /**
     * Only stores the arguments, and nothing is inflated until onCreate. nickName is joined into
     * the titles as given, so a null nickName appears as the text null.
     */
    public ShareWeChatQQDialog(Context context, String vidourl,String logoUrl,String nickName) {
        super(context);
        this.context = context;
        this.vidourl = vidourl;
        this.logoUrl = logoUrl;
        this.nickName = nickName;
        this.setCanceledOnTouchOutside(true);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);

        StatService.trackCustomEndEvent(context, "onCreate", "");

        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_wechat_qq_dialog, null);

        //取消
        quxiao = (TextView) view.findViewById(R.id.quxiao);
        //朋友圈
        LinearLayout share_to_friends_group = (LinearLayout) view.findViewById(R.id.pengyouquan_share);
        //微信好友
        LinearLayout share_to_friend = (LinearLayout) view.findViewById(R.id.weixin_share);
        //QQ分享
        LinearLayout share_to_qq = (LinearLayout) view.findViewById(R.id.qq_share);
        //QQ空间
        LinearLayout share_to_qqzone = (LinearLayout) view.findViewById(R.id.kongjian_share);

        //分享至朋友圈点击事件
        share_to_friends_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToTimeLine();


            }
        });
        //分享至微信好友点击事件
        share_to_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFriend();


            }
        });
        //QQ分享
        share_to_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToQQ();
            }
        });

        // QQ空间
        share_to_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToQQzone();
            }
        });
        setContentView(view);
        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Clearing the decor padding and setting full width, content height and bottom gravity
        // makes the sheet span the screen bottom edge to edge. The null checks skip this sizing
        // when there is no window or no attributes.
        final Window window = getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            if (null != attributes) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
        //取消退出对话框
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Starts the logo download last; the returned value is ignored because the bitmap arrives
        // later through the logoBitmap field.
        getLogoBitmap(logoUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cast requires an Activity context. The 0.8 alpha set here is put back to 1 by
        // onStop.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * Changes the alpha of the host activity's own window, not this dialog's, and adds
     * FLAG_DIM_BEHIND to it. The edited attributes take effect once they are passed back through
     * setAttributes.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 分享给QQ好友
     */
    private void shareToQQ() {
        // Title and summary put nickName between single quotes; shareToQzone and wechatShare build
        // the same two strings.
        String title = "'" + nickName + "'这个房间很好玩";
        String content = "我在伴你App'" + nickName + "',\n等你一起来";
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", vidourl);
        params.putString("imageUrl", logoUrl);
        // The share result is reported to a new BaseUiListener, and the context is again cast to
        // Activity.
        tencent.shareToQQ((Activity) context, params, new BaseUiListener());
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQQzone() {
        String title = "'" + nickName + "'这个房间很好玩";
        String content = "我在伴你App'" + nickName + "',\n等你一起来";
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", vidourl);
        // Unlike shareToQQ, the image goes in under the same key as a one-element list; a null
        // logoUrl is still added as a single null entry.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(logoUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);
        tencent.shareToQzone((Activity) context, params, new BaseUiListener());
    }

    /**
     * 分享给微信好友
     */
    private void shareToFriend() {

        // Flag 0 selects the chat scene in wechatShare.
        wechatShare(0);
        captureScreenWindow();

    }


    /**
     * 分享至朋友圈
     */
    private void shareToTimeLine() {

        // Any flag other than 0, here 1, selects the timeline scene.
        wechatShare(1);
        captureScreenWindow();

    }


    /**
     * 微信分享
     */
    public void wechatShare(int flag) {
        // A new WeChat API object is created, registered and kept in api on every call. When the
        // WeChat client is not installed, only a toast is shown and nothing is sent.
        String appid = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(context, appid, true);
        api.registerApp(appid);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = vidourl;
            Log.d("111111", "wechatShare: " + vidourl);
            WXMediaMessage msg = new WXMediaMessage(webpage);

            msg.title = "'" + nickName + "'这个房间很好玩";
            msg.description = "我在伴你App'" + nickName + "',\n等你一起来";
            Drawable drawable;
            // logoBitmap is set by the download thread, so a tap before the download completes, or
            // after it failed, uses the bundled avatar instead.
            if (logoBitmap != null) {
                drawable = new BitmapDrawable(logoBitmap);
            } else {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.avatar);
                drawable = new BitmapDrawable(bmp);
            }
            // The chosen bitmap is scaled and center-cropped to 40 by 40. For example, a 200 by
            // 100 logo is scaled to 80 by 40, and its middle 40 columns are kept.
            Bitmap thumbBmp = ThumbnailUtils.extractThumbnail(((BitmapDrawable) drawable).getBitmap(), 40, 40);
            msg.setThumbImage(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds, as text, serves as the transaction label of this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // 0 maps to WXSceneSession; every other value maps to WXSceneTimeline.
            req.scene = (flag == 0 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline);
            api.sendReq(req);
        }
    }

    /**
     * 屏幕截图
     */
    public Bitmap captureScreenWindow() {
        // Enables and returns the drawing cache of the dialog's own decor view, so the bitmap
        // shows the dialog and not the activity behind it.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = getWindow().getDecorView().getDrawingCache();
        return bmp;
    }


    /**
     * 获取网络图片
     *
     * @param logoUrl 图片路径
     * @return bitmap
     */
    public Bitmap getLogoBitmap(final String logoUrl) {

        // The download runs off the main thread because URL.openStream does blocking network I/O.
        // The finally block closes the stream even when decoding throws.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(logoUrl)) {
                        URL myFileUrl = new URL(logoUrl);
                        InputStream in = myFileUrl.openStream();
                        try {
                            logoBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } else {
                        // With a null or empty URL, the avatar resource is decoded instead, so
                        // logoBitmap still gets a value.
                        logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.avatar);
                    }


                } catch (IOException e) {
                    // An IOException from parsing the URL or reading the stream is only printed,
                    // and logoBitmap is left as it was.
                    e.printStackTrace();
                }
            }
        }).start();
        // Returns the field as it stands when the thread starts, which is still null on the first
        // call. The downloaded image can only be seen by reading logoBitmap later.
        return logoBitmap;
    }
}
