/*
 * Runs the start-up jobs from the launcher against the test server: the splash's wait of at least
 * 3000 ms and the config, ad URL, room cache and channel it stores; a cached session restored at
 * start; the ad screen's countdown and skip; deep links to a user page or a chat room; and the
 * splash's private version check, called by reflection. cachedSessionOf signs a user in, then
 * drops the IM login, the common HTTP header and both keys, so a launch can only restore from what
 * was cached. serverConfig edits the server's config under the lock of its state. The @After hook
 * writes IS_SHOW_PLAYER_TAB back to "1" after each test, undoing the "0" that j01 sets.
 */
package com.evnodex.banni.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.CacheDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.index.StartAdvertisingActivity;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/** J01, J02, J05: the splash, the start-up ad and deep links, from the launcher. */
public class StartJobsTest extends AppTestCase {

    /** Signs that phone's user in, then "closes the app": IM session, header and keys gone, the cache kept. */
    private void cachedSessionOf(String phone) {
        // Finishing the screen that signIn returned, like the steps below, stands for closing the
        // app; what sign-in cached is left as it is.
        signIn(phone).finish();
        // With the IM login, the header and both keys gone, a launch that passes
        // j01_cachedSessionIsRestoredAtStartAndGoesToTheAd must have rebuilt each of them from the
        // cache.
        EMClient.getInstance().logout(true);
        BanNiApplication.cleanHttpHeader();
        EncryptHelper.AES_KEY = null;
        EncryptHelper.CLIENT_KEY = null;
        // Drains the queue of started intents, so later checks see only what the next launch
        // starts.
        while (nextStarted() != null) {
            // the screens the sign-in started are left behind
        }
    }

    /** Sets a config value on the server, as its operator would. */
    private void serverConfig(String code, String value) {
        // Holds the lock of the server's state object, so the change does not interleave with
        // other code that locks the same object.
        synchronized (server.state()) {
            // Every entry with that code gets the value; a code the server does not have changes
            // nothing.
            server.state().config.stream().filter(c -> c.code.equals(code)).forEach(c -> c.value = value);
        }
    }

    @Test
    public void j01_newUserWaitsForTheSplashAndReachesLogin() {
        // Setting "0", unlike the "1" the @After hook writes back, lets the check below tell the
        // server's value from one left behind by an earlier test.
        serverConfig("IS_SHOW_PLAYER_TAB", "0");
        long started = System.currentTimeMillis();
        StartActivity splash = launch(StartActivity.class, launcher());

        awaitStarted(LoginActivity.class);
        // This is wall-clock time: the login screen may not start until at least 3000 ms after the
        // launch began, however fast the server answers.
        assertTrue("the splash waits for its timer", System.currentTimeMillis() - started >= 3000);

        assertTrue(splash.isFinishing());
        assertEquals("0", SPStaticUtils.getString("IS_SHOW_PLAYER_TAB"));
        // The ad URL and the room cache may land after the login screen has started, so they are
        // polled rather than read at once.
        waitFor("the ad and the room cache", () -> !SPStaticUtils.getString("AdUrl").isEmpty()
                && ACache.get(splash).getAsObject("uri_chatroom") != null);
        assertEquals("http://127.0.0.1:" + server.port() + "/files/ad_splash.png", SPStaticUtils.getString("AdUrl"));
        CacheDatas cached = (CacheDatas) ACache.get(splash).getAsObject("uri_chatroom");
        // The cached room data must hold at least one gift, not merely exist.
        assertFalse(cached.getRet().getGift().isEmpty());
        assertEquals("banni", ACache.get(splash).getAsString("channelId"));
    }

    @After
    public void playerTabBackOn() {
        SPStaticUtils.put("IS_SHOW_PLAYER_TAB", "1");
    }

    @Test
    public void j01_cachedSessionIsRestoredAtStartAndGoesToTheAd() {
        // On the test server this phone's user is IM user 10002, as the check below expects.
        cachedSessionOf("13800000002");

        launch(StartActivity.class, launcher());
        // With a cached session the splash goes to the ad screen instead of login.
        awaitStarted(StartAdvertisingActivity.class);

        assertEquals("10002", EMClient.getInstance().getCurrentUser());
        String token = ACache.get(RuntimeEnvironment.getApplication()).getAsString("token");
        // The header must be "Bear " followed by the token cached under "token", spelled exactly
        // as here.
        assertEquals("Bear " + token, OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertTrue(EncryptHelper.AES_KEY != null && EncryptHelper.CLIENT_KEY != null);
    }

    @Test
    public void j02_startAdCountsDownThenOpensMainAndSkipGoesAtOnce() {
        // Puts the same URL that j01 shows the splash storing, so the ad screen runs without a
        // splash before it.
        SPStaticUtils.put("AdUrl", "http://127.0.0.1:" + server.port() + "/files/ad_splash.png");
        StartAdvertisingActivity ad = launch(StartAdvertisingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAdvertisingActivity.class));
        TextView count = ad.findViewById(R.id.stad_tv);

        // Robolectric's main looper runs only the tasks due within the idled time. At 1.1 s the
        // counter reads "1" and no screen has started; 2 s later, at 3.1 s, MainActivity has
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("1", count.getText().toString());
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        StartAdvertisingActivity again = launch(StartAdvertisingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAdvertisingActivity.class));
        // Skip needs no idling: MainActivity starts and the ad screen finishes at once.
        again.findViewById(R.id.ll_pass_ad).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void j05_deepLinksOpenAUserOrARoom() {
        cachedSessionOf("13800000001");

        launch(StartActivity.class, launcher().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("banni://open?jump_type=user&jump_id=10003")));
        MainActivity main = awaitStarted(MainActivity.class);
        PlayUserDetailsActivity details = awaitStarted(PlayUserDetailsActivity.class);
        // 0 is only the fallback, so an intent without the extra fails this check.
        assertEquals(1, details.getIntent().getIntExtra("IntentFrom", 0)); // another user's page
        String nick = server.user(10003).nick_name;
        // Polls until the nick name the server holds for 10003 is on screen, which shows the
        // profile was loaded for that id.
        waitFor("the profile of 10003", () -> visibleTexts(details.getWindow().getDecorView()).contains(nick));

        // The first main screen is finished before the next link, so the main screen of the next
        // link is a new one.
        main.finish();
        launch(StartActivity.class, launcher().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("banni://open?jump_type=chatroom&jump_id=40001")));
        awaitStarted(MainActivity.class);
        // The screen started after the main one is the chat room, and it gets the link's jump_id
        // as the string extra chatroom_id.
        Intent room = nextScreen();
        assertEquals(ChatLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("40001", room.getStringExtra("chatroom_id"));

        // a link of a type the app doesn't know opens the main screen alone
        launch(StartActivity.class, launcher().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("banni://open?jump_type=game&jump_id=1")));
        // An unknown jump_type still opens the main screen, which stays open, and no screen
        // follows it.
        assertFalse(awaitStarted(MainActivity.class).isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void versionCheckComparesTheInstalledVersionWithTheConfiguredOne() throws Exception {
        StartActivity splash = launch(StartActivity.class, launcher());
        // checkAppUpdated is private, so it is looked up by reflection and made accessible before
        // it is invoked.
        Method check = StartActivity.class.getDeclaredMethod("checkAppUpdated");
        check.setAccessible(true);
        SPStaticUtils.put("ANDROID_NEW_VERSION", "1.0.0");
        assertTrue((Boolean) check.invoke(splash));
        SPStaticUtils.put("ANDROID_NEW_VERSION", "1.1.0");
        assertFalse((Boolean) check.invoke(splash));
        // Puts back "1.0.0", the value the check accepts, so later tests start from it.
        SPStaticUtils.put("ANDROID_NEW_VERSION", "1.0.0");
    }
}
