/*
 * Exercises the settings screen and the screens it opens, starting from a signed-in user's 我的 tab,
 * against the test server's recorded state. Each test reaches its screen by tapping views or
 * visible texts, follows started intents with awaitStarted or awaitScreen, and lets answers arrive
 * with awaitAnswers. It then checks server records, ACache keys (token, uri_user, youth_password),
 * toasts and which activities are finishing. Youth mode is also held in the static
 * YouthOnOpenActivity.YOUTH_MODEL_ISOPEN, which the @After method resets so one test's lock does
 * not carry into the next in the same process.
 */
package com.evnodex.banni.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.view.index.StartAdvertisingActivity;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.mine.MineTestCase;
import com.evnodex.banni.view.mine.about.AboutUsActivity;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListActivity;
import com.evnodex.banni.view.mine.setting.feedback.FeedbackActivity;
import com.evnodex.banni.view.mine.setting.other.OtherSettingActivity;
import com.evnodex.banni.view.mine.setting.resetpassword.ResetPasswordActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.UnlockYMPassWordActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthMPassWordActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthModelActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthOnOpenActivity;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.evnodex.banni.view.start.StartActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

/** Settings and the screens it opens (J72–J78). */
@Config(qualifiers = "w360dp-h1400dp")
public class SettingJobsTest extends MineTestCase {

    @After
    public void leaveYouthMode() {
        // A static field keeps its value across tests in one process, so without this reset a test
        // that turns youth mode on would leave it on for the following tests.
        YouthOnOpenActivity.YOUTH_MODEL_ISOPEN = false;
    }

    @Test
    public void j72_settingsOpenTheirScreensAndLogOut() {
        SettingActivity settings = openSettings("13800000001");
        View root = settings.getWindow().getDecorView();
        // Checks that all seven rows are showing before any of them is clicked.
        assertTrue(visibleTexts(root).containsAll(List.of("修改密码", "黑名单", "青少年模式", "意见反馈", "其他设置",
                "关于伴你", "退出登录")));
        String[][] rows = {{"修改密码", ResetPasswordActivity.class.getName()}, {"黑名单", BlackListActivity.class.getName()},
                {"青少年模式", YouthModelActivity.class.getName()}, {"意见反馈", FeedbackActivity.class.getName()},
                {"其他设置", OtherSettingActivity.class.getName()}, {"关于伴你", AboutUsActivity.class.getName()}};
        // nextStarted returns intents in the order they were started, so each click must start
        // exactly the named screen, or the rows after it would be matched against the wrong
        // intent.
        for (String[] row : rows) {
            clickText(root, row[0]);
            assertEquals(row[1], nextStarted().getComponent().getClassName());
        }

        // Logging out goes through a confirm dialog. After 确定 the login screen starts, settings
        // finishes, the token is gone and the chat client has no current user.
        clickText(root, "退出登录");
        clickText(latestDialog(), "确定");
        awaitStarted(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(ACache.get(settings).getAsString("token"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j73_sendsFeedbackWithAPhotoToTheService() {
        View my = openMyTab("13800000001");
        tap(my.findViewById(R.id.contact_service_lay));
        ContactCustomerActivity form = awaitStarted(ContactCustomerActivity.class);
        View root = form.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_option)).setText("充值后余额没有变化");
        // The counter shows typed length over a 200 limit. 充值后余额没有变化 is 9 characters, hence
        // "9/200".
        assertEquals("9/200", text(root, R.id.tv_num));
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13800000001");

        // The add-image text opens a dialog, 从相册选择 opens the picker and pickPicture returns
        // bill.png. The count turns to 1/4 once the upload is done, so submitting waits for it.
        clickText(root, "+ 添加图片");
        clickText(latestDialog(), "从相册选择");
        pickPicture(form, "bill.png");
        waitFor("the photo upload", () -> text(root, R.id.tv_photo_num).equals("1/4"));
        tap(form.findViewById(R.id.stv_submit));
        awaitAnswers();

        // Exactly one feedback must arrive, with the content, phone and an image URL ending in the
        // uploaded file's name.
        List<State.Feedback> sent = server.feedbacks();
        assertEquals(1, sent.size());
        assertEquals("充值后余额没有变化", sent.get(0).content);
        assertEquals("13800000001", sent.get(0).phoneNum);
        assertTrue(sent.get(0).img, sent.get(0).img.endsWith("/bill.png"));
        assertTrue(server.uploadedFile("bill.png").length > 0);
        assertEquals("提交成功，感谢您的反馈", latestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void j74_myBlacklistOpensTheUserAndTakesThemOff() {
        // Adds the record while holding the state object's lock, so it does not interleave with
        // other code synchronized on it. User 10001 blacklists 10003, whose row shows 糖糖 and 青铜.
        synchronized (server.state()) {
            State.Unlike u = new State.Unlike();
            u.user_id = 10001;
            u.f_id = 10003;
            server.state().unlikes.add(u);
        }
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "黑名单");
        BlackListActivity list = awaitStarted(BlackListActivity.class);
        awaitAnswers();
        View rows = list.findViewById(R.id.rvBlackList);
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).containsAll(List.of("糖糖", "青铜")));

        // A blacklisted user's profile shows the blacklist tip but still offers 私聊. Its menu
        // removes the block on the server and hides the tip.
        clickText(rows, "糖糖");
        PlayUserDetailsActivity page = awaitStarted(PlayUserDetailsActivity.class);
        awaitAnswers();
        View root = page.getWindow().getDecorView();
        assertEquals("你已拉黑对方", text(root, R.id.stvBlacklistTips));
        assertTrue(visibleTexts(root).contains("私聊"));
        tap(page.findViewById(R.id.ivMenu));
        clickText(latestDialog(), "移除黑名单");
        awaitAnswers();
        assertFalse(server.isBlacklisted(10001, 10003));
        assertEquals(View.GONE, root.findViewById(R.id.stvBlacklistTips).getVisibility());
    }

    /** A blacklist longer than a page (10) brings its next page when pulled up, and no more after the last. */
    @Test
    public void aLongBlacklistLoadsItsNextPage() throws Exception {
        synchronized (server.state()) {
            // Blacklists 12 new users, 10101 through 10112 named 拉黑1 to 拉黑12, all owned by 10001,
            // which is two more than one page.
            for (int i = 1; i <= 12; i++) {
                State.Unlike u = new State.Unlike();
                u.user_id = 10001;
                u.f_id = addUser(10100 + i, "拉黑" + i).id;
                server.state().unlikes.add(u);
            }
        }
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "黑名单");
        BlackListActivity list = awaitStarted(BlackListActivity.class);
        awaitAnswers();
        RecyclerView rows = list.findViewById(R.id.rvBlackList);
        // The first page brings 10 rows. The first pull fetches the remaining 2, making 12, and
        // the second pull finds nothing more, so the count stays 12.
        assertEquals(10, rows.getAdapter().getItemCount());

        loadMore(list.findViewById(R.id.refreshLayout));
        assertEquals(12, rows.getAdapter().getItemCount());
        loadMore(list.findViewById(R.id.refreshLayout));
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void j75_changesThePasswordThenLogsInAgain() {
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "修改密码");
        ResetPasswordActivity reset = awaitStarted(ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_input_password)).setText("abc123");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("abc123");
        // Matching passwords are saved as their MD5 on the server. The app then toasts, finishes
        // the reset screen, clears the cached user and opens login.
        tap(reset.findViewById(R.id.stv_save));
        LoginActivity login = awaitStarted(LoginActivity.class);

        assertEquals(MD5.md5Decode32("abc123"), server.user(10001).password);
        assertEquals("密码修改成功", latestToast());
        assertTrue(reset.isFinishing());
        assertNull(ACache.get(reset).getAsObject("uri_user"));
        // The old password 123456 is now refused with a toast, while the new one reaches the main
        // screen.
        logIn(login, "13800000001", "123456");
        assertEquals("手机号或密码错误", latestToast());
        logIn(login, "13800000001", "abc123");
        awaitStarted(MainActivity.class);
    }

    /** A new password must be typed the same twice; else nothing is sent. */
    @Test
    public void mismatchedNewPasswordsAreRefused() {
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "修改密码");
        ResetPasswordActivity reset = awaitStarted(ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_input_password)).setText("abc123");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("abc124");
        // "abc123" and "abc124" differ, so the app only toasts. The server still holds the MD5 of
        // 123456 and the screen stays open.
        tap(reset.findViewById(R.id.stv_save));
        awaitAnswers();

        assertEquals("两次密码输入不一致！", latestToast());
        assertEquals(MD5.md5Decode32("123456"), server.user(10001).password);
        assertFalse(reset.isFinishing());
    }

    /** Revoking also ends the session on the server: the app's next request is refused, and so is a new sign-in. */
    @Test
    public void j76_revokesMyAccountAfterConfirmingAndItsSessionEnds() {
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "其他设置");
        OtherSettingActivity other = awaitStarted(OtherSettingActivity.class);
        clickText(other.getWindow().getDecorView(), "注销账号");
        // 取消 must leave the account active (status 1), and only 确定 sets status to 0.
        View dialog = latestDialog();
        assertTrue(visibleTexts(dialog).contains("您确定要注销账户吗？"));
        clickText(dialog, "取消");
        assertEquals(1, server.user(10001).status);
        clickText(other.getWindow().getDecorView(), "注销账号");
        clickText(latestDialog(), "确定");
        awaitAnswers();
        assertEquals(0, server.user(10001).status);
        assertEquals("账号已注销", latestToast());

        // Any screen's next request shows that the session ended: the blacklist load is answered
        // with 请先登录, and a fresh sign-in with the old password gets 该账号已注销.
        clickText(settings.getWindow().getDecorView(), "黑名单");
        awaitStarted(BlackListActivity.class);
        awaitAnswers();
        assertEquals("请先登录", latestToast());
        logIn(launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)),
                "13800000001", "123456");
        assertEquals("该账号已注销", latestToast());
    }

    @Test
    public void j77_setsAYouthPasswordAndUnlocksWithIt() {
        SettingActivity settings = openSettings("13800000001");
        clickText(settings.getWindow().getDecorView(), "青少年模式");
        YouthModelActivity intro = awaitStarted(YouthModelActivity.class);
        clickText(intro.getWindow().getDecorView(), "开启青少年模式");
        YouthMPassWordActivity set = awaitStarted(YouthMPassWordActivity.class);
        // The pin is entered twice. The first entry only changes the hint to ask for confirmation,
        // and the matching second entry stores 2580 under youth_password, finishes settings and
        // the main screen, and opens the locked screen.
        enterPin(set, R.id.inputcode_editlinear, "2580");
        assertEquals("请再次输入密码确认", text(set.getWindow().getDecorView(), R.id.tv_youth_password_hint));
        enterPin(set, R.id.inputcode_editlinear, "2580");

        YouthOnOpenActivity locked = awaitStarted(YouthOnOpenActivity.class);
        assertEquals("2580", ACache.get(set).getAsString("youth_password"));
        assertTrue(settings.isFinishing());
        assertTrue(MainActivity.instance.isFinishing());
        assertTrue(visibleTexts(locked.getWindow().getDecorView()).contains("青少年模式已开启"));

        // Unlocking with the stored pin removes youth_password, starts the main screen again and
        // toasts, and the locked screen finishes.
        clickText(locked.getWindow().getDecorView(), "关闭青少年模式");
        UnlockYMPassWordActivity unlock = awaitStarted(UnlockYMPassWordActivity.class);
        enterPin(unlock, R.id.pin_unlock_password, "2580");

        awaitStarted(MainActivity.class);
        assertNull(ACache.get(unlock).getAsString("youth_password"));
        assertEquals("青少年模式已关闭", latestToast());
        assertTrue(locked.isFinishing());
    }

    @Test
    public void j77_forgotTheYouthPasswordUnlocksWithAnSmsCode() {
        startAndSignIn("13800000001");
        // The youth password is put in the cache directly and the locked screen is launched by
        // itself, skipping the set-up screens.
        ACache.get(RuntimeEnvironment.getApplication()).put("youth_password", "2580");
        YouthOnOpenActivity locked = launch(YouthOnOpenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YouthOnOpenActivity.class));
        clickText(locked.getWindow().getDecorView(), "关闭青少年模式");
        UnlockYMPassWordActivity unlock = awaitStarted(UnlockYMPassWordActivity.class);
        View root = unlock.getWindow().getDecorView();

        clickText(root, "忘记密码？");
        // 忘记密码？ shows the phone field already filled with the signed-in phone. The code typed in
        // is the one the server last sent to it.
        assertEquals("13800000001", text(root, R.id.et_unlock_phone));
        clickText(root, "获取验证码");
        awaitAnswers();
        assertEquals("验证码已发送", latestToast());
        ((EditText) unlock.findViewById(R.id.et_unlock_code)).setText(server.lastSmsCode("13800000001"));
        clickText(root, "确定");
        awaitStarted(MainActivity.class);
        assertNull(ACache.get(unlock).getAsString("youth_password"));
    }

    /**
     * At start a signed-in user in youth mode lands on the locked screen, which Back does not leave and
     * a wrong password does not open; else on the main screen.
     */
    @Test
    public void theYouthLockAtStart() {
        startAndSignIn("13800000001");
        // Without youth_password, a launch goes through the splash screen to the main screen.
        // Storing a password and launching again lands on the locked screen instead.
        launchFromLauncher();
        awaitStarted(StartAdvertisingActivity.class);
        awaitScreen(MainActivity.class);

        ACache.get(RuntimeEnvironment.getApplication()).put("youth_password", "2580");
        launchFromLauncher();
        awaitStarted(StartAdvertisingActivity.class);
        YouthOnOpenActivity locked = awaitScreen(YouthOnOpenActivity.class);
        // Back must not finish the locked screen. A wrong pin, 1234 against 2580, toasts, empties
        // the field and keeps both the screen and the stored password.
        locked.onBackPressed();
        assertFalse(locked.isFinishing());
        clickText(locked.getWindow().getDecorView(), "关闭青少年模式");
        UnlockYMPassWordActivity unlock = awaitStarted(UnlockYMPassWordActivity.class);
        enterPin(unlock, R.id.pin_unlock_password, "1234");
        assertEquals("密码错误，请重新输入", latestToast());
        assertEquals("", text(unlock.getWindow().getDecorView(), R.id.pin_unlock_password));
        assertFalse(unlock.isFinishing());
        assertEquals("2580", ACache.get(unlock).getAsString("youth_password"));
    }

    @Test
    public void j78_aboutTheAppAndItsAgreements() {
        View my = openMyTab("13800000001");
        tap(my.findViewById(R.id.about_banni_lay));
        AboutUsActivity about = awaitStarted(AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_about_version).startsWith("版本号 V"));

        clickText(root, "用户协议");
        RuleTwActivity agreement = awaitStarted(RuleTwActivity.class);
        awaitAnswers();
        assertEquals("伴你注册协议", text(agreement.getWindow().getDecorView(), R.id.tvTitle));
        // The agreement text reaches the WebView through loadDataWithBaseURL, so it is read from
        // the shadow's last recorded data rather than from a URL.
        assertTrue(((ShadowWebView) Shadow.extract(agreement.findViewById(R.id.webview))).getLastLoadDataWithBaseURL()
                .data.contains("使用本应用即表示同意本协议"));
    }

    private static SettingActivity openSettings(String phone) {
        // openMyTab signs in and shows 我的, whose set_lay row opens settings.
        tap(openMyTab(phone).findViewById(R.id.set_lay));
        return awaitStarted(SettingActivity.class);
    }

    /** The user types a four-digit code into a pin field. */
    private static void enterPin(Activity screen, int id, String pin) {
        ((EditText) screen.findViewById(id)).setText(pin);
        // Idling runs any work posted by the text change, so the four-digit pin has been handled
        // before the caller checks its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the login screen with a phone and password. */
    private static void logIn(LoginActivity login, String phone, String password) {
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_phonenum)).setText(phone);
        ((EditText) root.findViewById(R.id.edit_password)).setText(password);
        ((CompoundButton) root.findViewById(R.id.cbRule)).setChecked(true);
        root.findViewById(R.id.login_button).performClick();
        awaitAnswers();
    }

    private static void launchFromLauncher() {
        launch(StartActivity.class, launcher());
    }

    /** Waits, letting the clock run (the splash counts down), until the app starts a screen of this class. */
    private static <T extends Activity> T awaitScreen(Class<T> type) {
        // Tries up to 100 rounds of 200 ms, which is 20 seconds of simulated clock. Each round
        // first drains started intents and launches the first one of the wanted class, discarding
        // the others, then advances the clock so the splash countdown can move on.
        for (int i = 0; i < 100; i++) {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return launch(type, next);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        throw new AssertionError(type.getSimpleName() + " did not start");
    }
}
