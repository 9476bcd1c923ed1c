package com.evnodex.banni;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.evnodex.banni.entity.activity_my.PageIndexMessageData;
import com.evnodex.banni.entity.page.MessageEvent;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.service.DownLoadService;
import com.evnodex.banni.tools.adapter.MainActivityViewPagerAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.tools.jurisdiction.AuthorizationTool;
import com.evnodex.banni.utils.AppUtils;
import com.evnodex.banni.utils.LogUtil;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_chat_room.LiveRoomWebViewActivity;
import com.evnodex.banni.view.activity_main.HomeFragment;
import com.evnodex.banni.view.activity_main.PageIndexMessageView;
import com.evnodex.banni.view.chat.ChatFragment;
import com.evnodex.banni.view.message.MessageFragment;
import com.evnodex.banni.view.mine.MyFragment;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.PageIndexMessagePresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.PageIndexMessagePresenterImp;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthModelActivity;
import com.evnodex.banni.widget.dialog.LogOutDialog;
import com.evnodex.banni.widget.dialog.YouthModelDialog;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.evnodex.banni.widget.toast.ToastTool;
import com.evnodex.banni.widget.view.NoScrollViewPager;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements PageIndexMessageView, EMConnectionListener {
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    private UserModel userModel = new UserModelImp();
    @BindView(R.id.bottom_tab)
    PageNavigationView bottom_tab;
    private NavigationController navigationController;
    private PageIndexMessagePresenter messagePresenter;
    private YouthModelDialog mYouthModelDialog;
    public String jumpID, jumpType;

    public static MainActivity instance;
    public static String chatRoomID = "";
    public Intent intent;
    public int unReadContrbutionMessageCount = 0;
    public int unReadSystemMessageCount = 0;
    private long firstTime = 0;
    private int screenWidth, screenHeight;
    CircleImageView smallIv;
    TextView smallId, smallName;

    /**
     * Runs on the main thread so the dialog or event can touch UI; connection callbacks arrive off
     * the main thread and are forwarded here.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                // Inside a live chat room the disconnect code is re-posted as an event for that
                // screen to handle; otherwise a logout dialog is shown here.
                if (ChatLiveRoomActivity.intoChatLiveRoomActivity) {
                    EventBus.getDefault().post(new EmptyBean(msg.what));
                } else {
                    new LogOutDialog(MainActivity.this).show();
                }
            } catch (Exception e) {
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AuthorizationTool.getAllAuthorizations(this);
        try {
            EMClient.getInstance().pushManager().enableOfflinePush();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取屏幕的宽
        screenWidth = displayMetrics.widthPixels;
        //获取屏幕的高
        screenHeight = displayMetrics.heightPixels;
        EMClient.getInstance().addConnectionListener(this);
        PageNavigationView.CustomBuilder builder = bottom_tab.custom();
        // Tabs here and fragments below are gated by the same module flags in the same order, so
        // tab index and pager page stay aligned; changing one list without the other shifts every
        // page.
        if (AppUtils.isShowModule("IS_SHOW_PLAYER_TAB")) {
            builder.addItem(newItem(R.mipmap.tab_home_no, R.mipmap.tab_home, getString(R.string.home), "souye.json"));
        }
        if (AppUtils.isShowModule("IS_SHOW_CHATROOM_TAB")) {
            builder.addItem(newItem(R.mipmap.tab_chat_no, R.mipmap.tab_chat, getString(R.string.chat), "liaotian.json"));
        }
        builder.addItem(newItem(R.mipmap.tab_message_no, R.mipmap.tab_message, getString(R.string.message), "xiaoxi.json"));
        builder.addItem(newItem(R.mipmap.tab_me_no, R.mipmap.tab_me, getString(R.string.my), "wode.json"));
        messagePresenter = new PageIndexMessagePresenterImp(this);
        navigationController = builder.build();
        mYouthModelDialog = new YouthModelDialog(this, R.style.youth_dialog,
                "青少年模式是伴你为了促进青少年健康成长特别推出，在该模式下部分功能无法正常使用，请监护人自行设置，并设置监护密码。",
                new YouthModelDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        } else {
                            startActivity(new Intent(MainActivity.this, YouthModelActivity.class));
                            dialog.dismiss();
                        }
                    }
                });
        ACache.get(getApplicationContext());
        String before_time = ACache.get(getApplicationContext()).getAsString("before_time");
        // First launch has no stored time, so the youth-mode dialog is always shown once and the
        // current time is saved as the start of the window.
        if (TextUtils.isEmpty(before_time)) {
            mYouthModelDialog.show();
            String time = TimeUtils.getNowString();
            ACache.get(this).put("before_time", time);
        } else {
            //之前的时间和现在的时间差距另时间差大于7天
            long dateDiff = TimeUtils.getTimeSpan(TimeUtils.getNowString(), before_time, 24 * 60 * 60 * 1000);
            if (dateDiff > 7) {
                mYouthModelDialog.show();
                String time = TimeUtils.getNowString();
                ACache.get(this).put("before_time", time);
            } else {
                mYouthModelDialog.dismiss();
            }
        }
        mYouthModelDialog.setCanceledOnTouchOutside(true);
        viewPager.setOffscreenPageLimit(3);
        List<Fragment> fragments = new ArrayList<>();
        if (AppUtils.isShowModule("IS_SHOW_PLAYER_TAB")) fragments.add(new HomeFragment());
        if (AppUtils.isShowModule("IS_SHOW_CHATROOM_TAB")) {
            Log.d("aa", "onCreate: ");
            fragments.add(new ChatFragment());
        }
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        viewPager.setAdapter(new MainActivityViewPagerAdapter(getSupportFragmentManager(), fragments, this));
        navigationController.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getGiftSvgaJsonData();
        // Static handle to the latest instance; it is never cleared on destroy.
        instance = this;

        // 上传用户设备等信息
        userModel.userUpdate(SPStaticUtils.getString("JPushRegistrationId"), "", "", "", "", "",
                "", "", "", "", "", "", "", "", null);

        // A pending push (status 1) is consumed here; type 2 opens a chat room and type 4 a web
        // page, and the status is reset to 0 only for those, so other types stay pending.
        if (SPStaticUtils.getInt("JPushPushStatus") == 1) {
            Bundle bundle;
            switch (SPStaticUtils.getInt("JPushPushType", -1)) {
                case 1:
                case 5:
                    break;
                case 2:
                    SPStaticUtils.put("JPushPushStatus", 0);
                    bundle = new Bundle();
                    bundle.putString("chatroom_id", SPStaticUtils.getString("JPushPushTarget"));
                    ActivityUtils.startActivity(bundle, ChatLiveRoomActivity.class);
                    break;
                case 3:
                    break;
                case 4:
                    // The web-page push is deferred while a chat room screen is open; status stays
                    // 1 so a later onNewIntent can still open it.
                    if (!ChatLiveRoomActivity.intoChatLiveRoomActivity) {
                        SPStaticUtils.put("JPushPushStatus", 0);
                        bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("url", SPStaticUtils.getString("JPushPushTarget"));
                        ActivityUtils.startActivity(bundle, LiveRoomWebViewActivity.class);
                    }
                    break;
            }
        }
        // The download service starts only once both storage permissions are held; otherwise
        // permissions are requested and the result callback starts it.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            toService();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }


        jumpID = getIntent().getStringExtra("jumpID");
        jumpType = getIntent().getStringExtra("jumpType");
        Log.d("111111", "onCreate: " + jumpType);
        // Only the types "player", "user" and "chatroom" set the intent; any other non-null type
        // leaves it null or reuses a previous one, so new types must be added to the switch.
        if (jumpType != null) {
            switch (jumpType) {
                case "player":
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("jumpID", "" + jumpID);
                    break;
                case "user":
                    intent = new Intent(this, PlayUserDetailsActivity.class);
                    intent.putExtra(PlayUserDetailsActivity.USER_ID, "" + jumpID);
                    intent.putExtra("IntentFrom", 1);
                    break;
                case "chatroom":
                    intent = new Intent(this, ChatLiveRoomActivity.class);
                    intent.putExtra("chatroom_id", jumpID);
                    break;
            }
            if (intent != null) {
                intent.putExtra("jumpType", jumpType);
                startActivity(intent);
            }
        }

    }

    @Override
    public void toastErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getMessageNum(PageIndexMessageData.RetBean bean) {
        if (bean != null) {
            unReadContrbutionMessageCount = bean.getUnread_contribution_message_count();
            unReadSystemMessageCount = bean.getUnread_system_message_count();
        }
        setMsg();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both storage permissions are checked, independent of the CAMERA result.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            toService();
        }
    }

    private void toService() {
        Intent intent = new Intent(this, DownLoadService.class);
        // From Android O a background app must use startForegroundService, and the service then
        // has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.w("MainActivity onNewIntent....");
        // Same pending-push handling as onCreate, for when the activity is reused and receives a
        // new intent.
        if (SPStaticUtils.getInt("JPushPushStatus") == 1) {
            Bundle bundle;
            switch (SPStaticUtils.getInt("JPushPushType", -1)) {
                case 1:
                case 5:
                    break;
                case 2:
                    SPStaticUtils.put("JPushPushStatus", 0);
                    bundle = new Bundle();
                    bundle.putString("chatroom_id", SPStaticUtils.getString("JPushPushTarget"));
                    ActivityUtils.startActivity(bundle, ChatLiveRoomActivity.class);
                    break;
                case 3:
                    break;
                case 4:
                    if (!ChatLiveRoomActivity.intoChatLiveRoomActivity) {
                        SPStaticUtils.put("JPushPushStatus", 0);
                        bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("url", SPStaticUtils.getString("JPushPushTarget"));
                        ActivityUtils.startActivity(bundle, LiveRoomWebViewActivity.class);
                    }
                    break;
            }
        }
    }

    public void setMsg() {
        int eMMsgNum = EMClient.getInstance().chatManager().getUnreadMessageCount();
        int sum = unReadContrbutionMessageCount + unReadSystemMessageCount + eMMsgNum;
        // The unread badge goes on the second-to-last tab, which is the message tab because
        // message and "my" are always added last; with two tabs it is index 0, with four it is
        // index 2.
        navigationController.setMessageNumber(navigationController.getItemCount() - 2, sum);
    }

    public void clearMsg() {
        // A negative count of -10 is passed instead of 0 to clear the badge; what the navigation
        // library shows for negative values is its own rule.
        navigationController.setMessageNumber(navigationController.getItemCount() - 2, -10);
    }

    /**
     * 获取最新礼物特效格式数据
     */
    private void getGiftSvgaJsonData() {
        String url = URLS.getUrl("giftVersionRecord/getLatest");
        OkHttp3Utils.getInstance().get(url, null, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String json) {
                LogUtil.e("礼物", json);
            }

            @Override
            public void dataCallbackError(String msg) {
                LogUtil.e("礼物", msg);
            }
        });
    }

    /**
     * 跳转到对应fragment
     */
    public void toFragment(int index) {
        navigationController.setSelect(index);
    }


    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, String jsonName) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text, jsonName);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.bottom_tab_text_no_select));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.bottom_tab_text_select));
        return normalItemView;
    }

    /**
     * 点击两次返回键退出应用
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // A second back press within 2000 ms exits; the first one only shows a hint and records
        // its time.
        if (secondTime - firstTime > 2000) {
            ToastTool.show(this, getString(R.string.exit_app));
            firstTime = secondTime;
        } else {
            finish();
            // The process is killed after finish so services and background work stop with it.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void initFloatWindow(String roomID, String name) {
        chatRoomID = roomID;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("ChatLive".equals(event.message)) {
            initFloatWindow(event.getChatRoomID(), "ChatLive");
            // The floating window is created only once per tag; later events just update its
            // avatar, ID and name, which relies on the views captured in the layout callback.
            if (!EasyFloat.isShow(this, "OpenWindow")) {
                EasyFloat.with(this)
                        .setTag("OpenWindow")
                        .setLocation(screenWidth - MethodUtils.dp2px(this, 180), screenHeight - MethodUtils.dp2px(this, 240))
                        .setLayout(R.layout.float_window_layout, new OnInvokeView() {
                            @Override
                            public void invoke(View view) {
                                view.findViewById(R.id.close_float_window).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EasyFloat.dismiss(MainActivity.this, "OpenWindow");
                                        chatRoomID = "";
                                        // Closing the window also tells the live room to close,
                                        // through that activity's static instance.
                                        ChatLiveRoomActivity.instance.windowDismissClose();
                                    }
                                });
                                view.findViewById(R.id.float_window).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(MainActivity.this.getApplicationContext(), ChatLiveRoomActivity.class));
                                    }
                                });
                                smallIv = view.findViewById(R.id.room_name_heaad);
                                smallId = view.findViewById(R.id.room_name_id);
                                smallName = view.findViewById(R.id.room_name_tv);
                            }
                        }) //设置浮窗布局
                        .show();
            }
            Glide.with(this).load(event.getChatRoomUrl()).into(smallIv);
            smallId.setText("ID:" + event.getChatRoomID());
            smallName.setText(event.getChatRoomName());
        }
        if ("CloseWindow".equals(event.message)) {
            initFloatWindow("0", "CloseWindow");
            EasyFloat.dismiss(this, "OpenWindow");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("哈哈哈:", "main------onPause");
        // While a live room is marked active, returning to this screen brings the room back to the
        // front.
        if (ChatLiveRoomActivity.intoChatLiveRoomActivity) {
            startActivity(new Intent(this, ChatLiveRoomActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        messagePresenter.message();
        // The cached token is re-applied to HTTP headers on every resume, so a token changed
        // elsewhere takes effect here.
        BanNiApplication.addHttpHeaderNew(ACache.get(getApplication().getApplicationContext()).getAsString("token"));
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreate; unregistering here pairs it so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeConnectionListener(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(int error) {
        // Only error code 206 is forwarded to the handler; every other disconnect reason is
        // ignored.
        if (error == 206) {
            Message msg = mHandler.obtainMessage();
            msg.what = error;
            mHandler.sendMessage(msg);
        }
    }
}
