/*
 * Drives the main screen after sign-in under Robolectric, covering a range of cases: bottom tabs
 * built from two stored tab flags, the unread badge, double back to exit, opened push
 * notifications routed by type, the logged-in-elsewhere notice, the youth reminder and its
 * seven-day repeat, the home banner's ad page and the artwork download service. Every test signs
 * in with the same phone number and then checks started screens, shown dialogs, toasts and stored
 * values. The push tests share the preference keys JPushPushStatus, JPushPushType and
 * JPushPushTarget and the static ChatLiveRoomActivity flag with the app, so the @After method puts
 * them back after each test.
 */
package com.evnodex.banni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evnodex.banni.service.DownLoadService;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_chat_room.LiveRoomWebViewActivity;
import com.evnodex.banni.view.index.AdvertisingActivity;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthModelActivity;
import com.evnodex.banni.view.start.StartActivity;
import com.evnodex.banni.widget.dialog.LogOutDialog;
import com.evnodex.banni.widget.dialog.YouthModelDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMServerSide;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** J03, J04, J06, J07, J08, J09: the main screen after sign-in. */
public class MainJobsTest extends AppTestCase {

    /**
     * Runs after every test so no pending push, hidden tab or live-room flag leaks into the next
     * one.
     */
    @After
    public void forgetPushAndFlags() {
        // Status 0 means no push is waiting; the push tests below leave 1 behind when a push stays
        // pending.
        SPStaticUtils.put("JPushPushStatus", 0);
        // Both tabs go back to shown, because j03 switches the chat room tab off with "0".
        for (String flag : new String[]{"IS_SHOW_PLAYER_TAB", "IS_SHOW_CHATROOM_TAB"}) {
            SPStaticUtils.put(flag, "1");
        }
        // A static field keeps its value for the whole JVM, so launching new activities would not
        // clear it.
        ChatLiveRoomActivity.intoChatLiveRoomActivity = false;
    }

    /**
     * Pulls started intents until nextStarted returns null, so the next check sees only screens
     * started by the step under test; the loop body is empty on purpose.
     */
    private static void drainStarted() {
        while (nextStarted() != null) {
            // screens started before the part under test
        }
    }

    /** The youth reminders shown so far. */
    private static List<Dialog> reminders() {
        // ShadowDialog.getShownDialogs keeps every dialog shown in the test, dismissed ones
        // included, so the count only grows; the seven-day test counts on that.
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof YouthModelDialog) out.add(d);
        }
        return out;
    }

    /**
     * Pre-order walk that checks the view itself and then each child of a ViewGroup, so every
     * match is found, where findViewById stops at the first.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * With both flags at "1" the row shows four tabs plus the badge text, whose "4" is the 3
     * system messages plus 1 gift counted in the comment below.
     */
    @Test
    public void j03_tabsFollowTheConfigShowTheUnreadBadgeAndDoubleBackLeaves() {
        SPStaticUtils.put("IS_SHOW_PLAYER_TAB", "1");
        SPStaticUtils.put("IS_SHOW_CHATROOM_TAB", "1");
        MainActivity main = signIn("13800000001");
        View tabs = main.findViewById(R.id.bottom_tab);
        // 3 system messages and 1 received gift are unread for 10001
        waitFor("the unread badge", () -> visibleTexts(tabs).contains("4"));
        // The badge text sits between the chat and message labels in the order visibleTexts
        // reports.
        assertEquals("[首页, 聊天, 4, 消息, 我的]", visibleTexts(tabs).toString());
        ViewGroup row = (ViewGroup) ((ViewGroup) tabs).getChildAt(0);
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Clicking from the last tab back to the first means the first click must move the pager
        // off its default page 0, so a click that did nothing would fail at once.
        for (int i = row.getChildCount() - 1; i >= 0; i--) {
            row.getChildAt(i).performClick();
            // Runs the work the click posted to the main thread before the pager is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, pages.getCurrentItem());
        }

        // The changed flag is checked on a newly launched main screen, which drops the chat tab
        // and its label while keeping the badge.
        SPStaticUtils.put("IS_SHOW_CHATROOM_TAB", "0");
        MainActivity again = launch(MainActivity.class, new Intent(main, MainActivity.class));
        View fewer = again.findViewById(R.id.bottom_tab);
        waitFor("the unread badge", () -> visibleTexts(fewer).contains("4"));
        assertEquals("[首页, 4, 消息, 我的]", visibleTexts(fewer).toString());

        // The first back only shows the press-again toast and keeps the screen; the second
        // finishes it and kills the process.
        again.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The shadow remembers killed pids, so this clears the record for later tests.
        ShadowProcess.clearKilledProcesses();
    }

    /** What the push service sends to the app's receiver, as a broadcast to the app's package. */
    private static void pushService(String action, String extra, String value) {
        // Setting the package makes the broadcast reach the app's own receiver; idling the main
        // looper then delivers it before the method returns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(extra, value));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void j04_openedPushOpensAWebPageOnStartAndARoomInTheRunningApp() {
        pushService("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-7f3a");
        String page = server.filesUrl() + "activity.html";
        // A type 4 push opened while no screen runs starts the start screen first, and the web
        // page opens only after sign-in reaches the main screen.
        pushService("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"type\":4,\"target\":\"" + page + "\"}");
        Intent start = nextScreen();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        launch(StartActivity.class, start);
        awaitStarted(LoginActivity.class);
        MainActivity main = signIn("13800000001");
        waitFor("the registration id", () -> "reg-7f3a".equals(server.user(10001).jpush_uuid));
        LiveRoomWebViewActivity web = awaitStarted(LiveRoomWebViewActivity.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
        // Opening the pending page sets the status back to 0.
        assertEquals(0, SPStaticUtils.getInt("JPushPushStatus"));
        // Clears whatever sign-in started, so nextScreen below sees the push's own intent.
        drainStarted();

        // A type 2 push carries a room id as its target, and the main screen turns it into a
        // ChatLiveRoomActivity with that chatroom_id.
        pushService("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"type\":2,\"target\":\"40002\"}");
        Intent again = nextScreen();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        main.onNewIntent(again); // the running single-task main screen gets it
        Intent room = nextScreen();
        assertEquals(ChatLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("40002", room.getStringExtra("chatroom_id"));
        assertEquals(0, SPStaticUtils.getInt("JPushPushStatus"));
    }

    @Test
    public void pushTypesWithoutAScreenAndWebPagesDuringALiveRoomStayPending() {
        MainActivity main = signIn("13800000001");
        drainStarted();
        // Types 1, 3 and 5 start no screen, and the status stays 1, so the push stays pending.
        for (int type : new int[]{1, 3, 5}) {
            SPStaticUtils.put("JPushPushStatus", 1);
            SPStaticUtils.put("JPushPushType", type);
            main.onNewIntent(new Intent(main, MainActivity.class));
            assertNull(nextScreen());
            assertEquals(1, SPStaticUtils.getInt("JPushPushStatus"));
        }
        SPStaticUtils.put("JPushPushType", 4);
        SPStaticUtils.put("JPushPushTarget", server.filesUrl() + "activity.html");
        // While the live room flag is set, a type 4 web page is held back, and the status is still
        // 1 afterwards.
        ChatLiveRoomActivity.intoChatLiveRoomActivity = true;
        main.onNewIntent(new Intent(main, MainActivity.class));
        assertNull(nextScreen());
        assertEquals(1, SPStaticUtils.getInt("JPushPushStatus"));

        // The same pending push, with its status still 1 from above, now opens the web page.
        ChatLiveRoomActivity.intoChatLiveRoomActivity = false;
        main.onNewIntent(new Intent(main, MainActivity.class));
        assertEquals(LiveRoomWebViewActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void j06_loggedInElsewhereShowsTheNoticeAndReturnsToLogin() {
        MainActivity main = signIn("13800000001");
        drainStarted();

        // Disconnects user 10001 with code 206, the case this test names, and idling runs the
        // callback that the main thread gets.
        EMServerSide.disconnectUser("10001", 206);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LogOutDialog && notice.isShowing());
        assertTrue(visibleTexts(notice.getWindow().getDecorView()).contains("您的账号已在其他设备登录，请重新登录"));
        // Tapping the dialog's logout_cancle_tv button still ends the session: the checks below
        // find the login screen started, the main screen finishing, the cached user and token
        // gone, the Authorization header cleared and no IM user.
        notice.findViewById(R.id.logout_cancle_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(ACache.get(main).getAsObject("uri_user"));
        assertNull(ACache.get(main).getAsString("token"));
        assertNull(OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j07_youthReminderOnFirstStartLeadsToYouthMode() {
        MainActivity main = signIn("13800000001");
        // A first sign-in shows exactly one reminder and stores before_time.
        assertEquals(1, reminders().size());
        Dialog reminder = reminders().get(0);
        assertTrue(reminder.isShowing());
        assertTrue(ACache.get(main).getAsString("before_time") != null);
        // Drained so the nextScreen call below returns the youth mode screen that the set button
        // starts.
        drainStarted();

        reminder.findViewById(R.id.tv_youth_dialog_set).performClick();

        assertEquals(YouthModelActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(reminder.isShowing());
    }

    @Test
    public void youthReminderComesBackOnlyAfterSevenDays() {
        MainActivity main = signIn("13800000001");
        Dialog first = reminders().get(0);
        // The know button only dismisses the reminder; the relaunches below decide whether a new
        // one appears.
        first.findViewById(R.id.tv_youth_dialog_know).performClick();
        assertFalse(first.isShowing());
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;

        // Six days ago is inside the seven-day gap, so the relaunch adds no reminder and the count
        // stays 1.
        ACache.get(main).put("before_time", TimeUtils.millis2String(System.currentTimeMillis() - 6 * day));
        launch(MainActivity.class, new Intent(main, MainActivity.class));
        assertEquals(1, reminders().size());

        // Eight days ago is past the gap: a second reminder shows, and before_time is rewritten,
        // so it no longer equals the stored string.
        String eightDaysAgo = TimeUtils.millis2String(System.currentTimeMillis() - 8 * day);
        ACache.get(main).put("before_time", eightDaysAgo);
        launch(MainActivity.class, new Intent(main, MainActivity.class));
        assertEquals(2, reminders().size());
        assertTrue(reminders().get(1).isShowing());
        assertFalse(eightDaysAgo.equals(ACache.get(main).getAsString("before_time")));
    }

    @Test
    public void j08_homeBannerOfTypeOneOpensTheAdPage() {
        // The player tab flag is set to "1" so the home page with its banner is shown.
        SPStaticUtils.put("IS_SHOW_PLAYER_TAB", "1");
        MainActivity main = signIn("13800000001");
        drainStarted();
        List<View> banners = new ArrayList<>();
        // The list is cleared on each poll so repeated polls don't add the same views twice.
        waitFor("the home banner", () -> {
            banners.clear();
            collect(main.getWindow().getDecorView(), R.id.banner_image, banners);
            return !banners.isEmpty();
        });
        Intent ad = null;
        // A banner may hold several images, so each one is clicked until one starts
        // AdvertisingActivity; clicks that start nothing or another screen are skipped.
        for (View banner : banners) {
            banner.performClick();
            Intent next = nextScreen();
            if (next != null && AdvertisingActivity.class.getName().equals(next.getComponent().getClassName())) {
                ad = next;
                break;
            }
        }
        AdvertisingActivity page = launch(AdvertisingActivity.class, ad);

        // The ad's title loads after the screen opens, so the test waits for it.
        waitFor("the ad's title", () -> visibleTexts(page.getWindow().getDecorView()).contains("新人福利"));
        // The body goes through loadDataWithBaseURL, so the shadow's record of that call holds the
        // text.
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.advertising_content));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("注册即送伴你币"));
    }

    @Test
    public void j09_downloadServiceFetchesTheArtworkTheStartCached() throws IOException {
        // The start screen runs first so whatever it fetches and caches is there before sign-in
        // starts the download service.
        launch(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        awaitStarted(LoginActivity.class);
        // the storage permissions are the ones the user grants
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        signIn("13800000001");
        // The first service started after sign-in must be DownLoadService.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());

        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "bncache");
        // Registers block counts for the cache folder so free-space checks through StatFs get
        // these numbers.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000); // the device's free space
        // create() runs the service's onCreate, and the test then waits until the service stops
        // itself.
        DownLoadService service = Robolectric.buildService(DownLoadService.class, start).create().get();
        waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());
        // Each cached file must have the same byte length as the server's copy; the file name is
        // the assertion message so a failure shows which file.
        for (String name : new String[]{"box_lucky.png", "box_luxury.svga", "gift_rose.png", "gift_castle.svga"}) {
            try (InputStream served = new URL(server.filesUrl() + name).openStream()) {
                assertEquals(name, served.readAllBytes().length, new File(dir, name).length());
            }
        }
    }
}
