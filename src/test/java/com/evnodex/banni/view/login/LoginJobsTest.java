/*
 * Drives the sign-in screens end to end under Robolectric. Each test opens LoginActivity, or
 * StartActivity and the older register and forgot-password screens. It fills fields by view id,
 * taps buttons and follows the activities the app starts, waiting on toasts and started activities
 * through the base class helpers. Codes are read from the server object the base class holds,
 * which keeps the last SMS code per phone, and registrations and password changes are checked
 * against its stored users. Every successful path ends in MainActivity and assertSignedIn, which
 * checks that the cache, the HTTP headers, the encryption keys and the IM client all name the same
 * user.
 */
package com.evnodex.banni.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.MD5;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.ui.VerifyCodeView;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.evnodex.banni.view.start.StartActivity;
import com.evnodex.banni.widget.dialog.UserAgreementDialog;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J10–J17: the agreement, the ways to log in, register and reset a password, the rules page. */
public class LoginJobsTest extends AppTestCase {

    /**
     * Every call builds a fresh explicit Intent, so each launch is a new LoginActivity instance.
     * j10 relies on this to see the agreement check run a second and a third time.
     */
    private static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The content of the login tab with that title, after tapping the tab. */
    private static View tab(LoginActivity login, String title) {
        // The tab must be clicked first so its fragment is attached; only then does the fragment
        // list hold it and its view exist.
        clickText(login.getWindow().getDecorView(), title);
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            // The SMS-code title selects SMSLoginFragment, and any other title is treated as the
            // password tab. The first attached fragment of the matching type wins.
            if (title.equals("验证码登录") ? f instanceof SMSLoginFragment : f instanceof PasswordLoginFragment) {
                return f.getView();
            }
        }
        // Reached only when no attached fragment has the wanted type, for example when the click
        // did not switch tabs.
        throw new AssertionError("no tab " + title);
    }

    /**
     * The view under that id must be an EditText, or the cast throws ClassCastException. setText
     * runs the field's text watchers, so button enabling and validation react as they would to
     * typing.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** On the code screen, which sends a code itself, types the code the server sent (or another). */
    private VerificationCodeActivity enterCode(String phone, boolean right) {
        // The code screen requests its own SMS, so the test first waits for its success toast;
        // reading earlier could pick up an older code or none.
        VerificationCodeActivity code = awaitStarted(VerificationCodeActivity.class);
        waitFor("the code to be sent", () -> "验证码发送成功".equals(latestToast()));
        String sent = server.lastSmsCode(phone);
        // A wrong code is made to differ from the sent one in every case. For example, a sent code
        // of 482913 makes the test type 000000, and a sent code of 000000 makes it type 111111.
        type(code.getWindow().getDecorView(), R.id.editVerCode, right ? sent : sent.equals("000000") ? "111111" : "000000");
        return code;
    }

    private void assertSignedIn(int userId) {
        // Both values come from the app's ACache. If no user was cached, user is null and the
        // check below fails with NullPointerException rather than an assertion message.
        LoginDatas user = (LoginDatas) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("uri_user");
        String token = ACache.get(RuntimeEnvironment.getApplication()).getAsString("token");
        assertEquals(userId, user.getRet().getId());
        // The OkGo common Authorization header must carry the cached token behind this exact
        // prefix, so later requests go out as this user.
        assertEquals("Bear " + token, OkGo.getInstance().getCommonHeaders().get("Authorization"));
        // The secret and key the server returned for this user must have been installed in
        // EncryptHelper's static fields.
        assertEquals(user.getRet().getSecret(), EncryptHelper.AES_KEY);
        assertEquals(user.getRet().getKey(), EncryptHelper.CLIENT_KEY);
        // The IM client is logged in with the numeric user id as its user name.
        assertEquals(String.valueOf(userId), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j10_agreementOnFirstLaunchDeclineClosesAcceptStays() {
        // Forcing the flag to false starts the first-launch path even if an earlier run accepted
        // the agreement.
        SPUtils.getInstance().put("notFirstTimeLogin", false);
        LoginActivity first = openLogin();
        // ShadowDialog reports the last dialog created, which here is the one this launch opened.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog && agreement.isShowing());
        agreement.findViewById(R.id.agreement_no).performClick();
        // Declining must close the screen and leave the flag unset, so that the agreement is asked
        // again on the next launch.
        assertTrue(first.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("notFirstTimeLogin"));

        LoginActivity second = openLogin();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different instance proves that the second launch opened its own dialog, rather than
        // the first dialog still being reported.
        assertTrue(again != agreement && again.isShowing());
        again.findViewById(R.id.agreement_yes).performClick();
        assertFalse(again.isShowing());
        assertFalse(second.isFinishing());

        // After acceptance a third launch opens no dialog. The latest dialog stays the accepted
        // one, which shows the acceptance was stored.
        openLogin();
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void j11_logsInWithPhoneAndPassword() {
        LoginActivity login = openLogin();
        View page = tab(login, "密码登录");
        type(page, R.id.edit_phonenum, "13800000002");
        type(page, R.id.edit_password, "123456");
        ((CompoundButton) page.findViewById(R.id.cbRule)).setChecked(true);
        page.findViewById(R.id.login_button).performClick();

        // Login answers asynchronously, so the test waits for MainActivity before checking that
        // the login screen finished and that user 10002 is cached.
        awaitStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertSignedIn(10002);
    }

    @Test
    public void mistakesAreToldAndNobodyIsSignedIn() {
        LoginActivity login = openLogin();
        View page = tab(login, "密码登录");
        type(page, R.id.edit_password, "123456");
        ((CompoundButton) page.findViewById(R.id.cbRule)).setChecked(true);
        page.findViewById(R.id.login_button).performClick(); // no phone number: the button is off
        assertNull(latestToast());
        // Seven digits enable the button but fail the length check. The toast is read at once with
        // no waiting, so it comes from the screen itself and not from a server answer.
        type(page, R.id.edit_phonenum, "1380000");
        page.findViewById(R.id.login_button).performClick();
        assertEquals("请输入11位手机号~", latestToast());
        type(page, R.id.edit_phonenum, "13800000002");
        // The phone is right and the password is wrong, so the rejection arrives with the server's
        // answer, hence waitFor.
        type(page, R.id.edit_password, "654321");
        page.findViewById(R.id.login_button).performClick();
        waitFor("the error", () -> "手机号或密码错误".equals(latestToast()));

        View sms = tab(login, "验证码登录");
        type(sms, R.id.edit_phonenum, "13800000002");
        ((CompoundButton) sms.findViewById(R.id.cbRule)).setChecked(true);
        sms.findViewById(R.id.get_code_button).performClick();
        // Passing false makes enterCode type a code that surely differs from the one sent.
        VerificationCodeActivity code = enterCode("13800000002", false);
        waitFor("the error", () -> "验证码错误".equals(latestToast()));

        // A failed attempt must leave no sign-in state: the code screen stays open for another
        // try, no token is cached and the IM client has no current user.
        assertFalse(code.isFinishing());
        assertNull(ACache.get(login).getAsString("token"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j12_logsInWithAnSmsCode() {
        LoginActivity login = openLogin();
        View sms = tab(login, "验证码登录");
        type(sms, R.id.edit_phonenum, "13800000003");
        ((CompoundButton) sms.findViewById(R.id.cbRule)).setChecked(true);
        sms.findViewById(R.id.get_code_button).performClick();
        VerificationCodeActivity code = enterCode("13800000003", true);

        awaitStarted(MainActivity.class);
        // A right code finishes both the code screen and the login screen beneath it.
        assertTrue(code.isFinishing() && login.isFinishing());
        assertSignedIn(10003);
    }

    @Test
    public void j13_weChatAndQqReachTheirSdksAndANewAccountBindsAPhone() {
        SPStaticUtils.put("IS_SHOW_THIRD_LOGIN", "1"); // as the server's config says
        // The screen is built through an ActivityController instead of openLogin, so this same
        // instance can be paused and resumed later.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        LoginActivity login = screen.get();
        View page = tab(login, "密码登录");
        page.findViewById(R.id.stvWechatLogin).performClick();
        // With WeChat not installed, the tap stops at the install prompt.
        assertEquals("请先安装最新版微信~", latestToast());
        page.findViewById(R.id.stvQQLogin).performClick();
        // The QQ failure message is posted to the main looper, so the looper is run before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败: QQ login is not available", latestToast());

        View sms = tab(login, "验证码登录");
        sms.findViewById(R.id.stvQQLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败: QQ login is not available", latestToast());
        assertFalse(login.isFinishing());
        // Neither third-party attempt may start an activity or close the screen.
        assertNull(nextStarted());

        // a new WeChat account's answer, as WeChat's callback leaves it for the login screen
        SPUtils.getInstance().put("accountType", "2");
        SPUtils.getInstance().put("openId", "wx-open-9");
        SPUtils.getInstance().put("unionId", "wx-union-9");
        SPUtils.getInstance().put("isResult", true);
        // The pause and resume cycle is what makes the screen read these stored values. With them
        // it opens phone binding instead of MainActivity.
        screen.pause().resume();
        BindPhoneActivity bind = awaitStarted(BindPhoneActivity.class);
        type(bind.getWindow().getDecorView(), R.id.editPhoneNum, "13900000007");
        bind.findViewById(R.id.stvNextStep).performClick();
        enterCode("13900000007", true);
        awaitStarted(MainActivity.class);
        // The new account is found by the bound phone, and its unionId must be the WeChat one, so
        // binding carried the third-party identity to the server.
        int id = server.userByPhone("13900000007").id;
        assertEquals("wx-union-9", server.user(id).unionId);
        assertSignedIn(id);
    }

    @Test
    public void j14_registersWithPhoneCodeAndPassword() {
        // Registration starts from the app's first screen, which must lead on to LoginActivity.
        launch(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        LoginActivity login = awaitStarted(LoginActivity.class);
        tab(login, "密码登录").findViewById(R.id.text_register).performClick();
        BindPhoneActivity bind = awaitStarted(BindPhoneActivity.class);
        type(bind.getWindow().getDecorView(), R.id.editPhoneNum, "13900000009");
        bind.findViewById(R.id.stvNextStep).performClick();
        enterCode("13900000009", true);
        SetPasswordActivity password = awaitStarted(SetPasswordActivity.class);
        // The password screen labels its confirm button for registering in this flow.
        assertEquals("注册", ((TextView) password.findViewById(R.id.stvConfirm)).getText().toString());
        type(password.getWindow().getDecorView(), R.id.editPassword, "abc123");
        password.findViewById(R.id.stvConfirm).performClick();

        awaitStarted(MainActivity.class);
        int id = server.userByPhone("13900000009").id;
        // The server stores the hash from MD5.md5Decode32 of the typed password, not the text
        // itself, and the new user carries the app's channel id.
        assertEquals(MD5.md5Decode32("abc123"), server.user(id).password);
        assertEquals("banni", server.user(id).channel_id);
        assertSignedIn(id);
    }

    @Test
    public void j15_resetsAForgottenPassword() {
        LoginActivity login = openLogin();
        tab(login, "验证码登录").findViewById(R.id.text_reset_password).performClick();
        BindPhoneActivity bind = awaitStarted(BindPhoneActivity.class);
        // BindPhoneActivity also serves the reset flow; its visible verify-phone title marks that
        // mode.
        assertTrue(visibleTexts(bind.getWindow().getDecorView()).contains("验证手机号"));
        type(bind.getWindow().getDecorView(), R.id.editPhoneNum, "13800000004");
        bind.findViewById(R.id.stvNextStep).performClick();
        enterCode("13800000004", true);
        SetPasswordActivity password = awaitStarted(SetPasswordActivity.class);
        type(password.getWindow().getDecorView(), R.id.editPassword, "new456");
        password.findViewById(R.id.stvConfirm).performClick();

        awaitStarted(MainActivity.class);
        // User 10004's stored hash must now match the new password.
        assertEquals(MD5.md5Decode32("new456"), server.user(10004).password);
        assertSignedIn(10004);
    }

    @Test
    public void j16_olderRegisterAndForgotScreensWorkByTheirIntent() {
        RegisterPhonenumActivity register = launch(RegisterPhonenumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterPhonenumActivity.class));
        type(register.getWindow().getDecorView(), R.id.edit_phonenum, "13900000008");
        ((CompoundButton) register.findViewById(R.id.cbRule)).setChecked(true);
        register.findViewById(R.id.get_code_button).performClick();
        // The older screens hand off to VerifyCodeActivity instead of VerificationCodeActivity, so
        // a separate helper enters the code there.
        olderCodeScreen("13900000008");
        setPasswordThenMain("abc789");
        int id = server.userByPhone("13900000008").id;
        assertEquals(MD5.md5Decode32("abc789"), server.user(id).password);

        // The forgot-password screen asks for a code without any agreement tick.
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class));
        type(forget.getWindow().getDecorView(), R.id.edit_phonenum, "13800000005");
        forget.findViewById(R.id.get_code_button).performClick();
        olderCodeScreen("13800000005");
        setPasswordThenMain("xyz123");
        assertEquals(MD5.md5Decode32("xyz123"), server.user(10005).password);
        assertSignedIn(10005);
    }

    private void olderCodeScreen(String phone) {
        VerifyCodeActivity verify = awaitStarted(VerifyCodeActivity.class);
        // The screen must name the phone the code went to.
        assertTrue(visibleTexts(verify.getWindow().getDecorView()).contains("我们已给手机号码" + phone + "发送了验证码"));
        // The code goes into the second child of VerifyCodeView, which must be an EditText.
        // Filling it is expected to finish verification and open SetPasswordActivity.
        VerifyCodeView boxes = verify.findViewById(R.id.verify_code_view);
        ((EditText) boxes.getChildAt(1)).setText(server.lastSmsCode(phone));
    }

    /**
     * Shared tail of both older flows: type the new password, confirm, then wait for MainActivity.
     */
    private void setPasswordThenMain(String newPassword) {
        SetPasswordActivity password = awaitStarted(SetPasswordActivity.class);
        type(password.getWindow().getDecorView(), R.id.editPassword, newPassword);
        password.findViewById(R.id.stvConfirm).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void j17_readsTheAgreementFromItsLink() {
        LoginActivity login = openLogin();
        TextView rule = tab(login, "密码登录").findViewById(R.id.tvRule);
        Spanned text = (Spanned) rule.getText();
        // The agreement text must be a Spanned with at least one ClickableSpan, or indexing the
        // empty array throws; the first span is clicked directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rule);

        RuleTwActivity page = awaitStarted(RuleTwActivity.class);
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("伴你注册协议"));
        WebView web = page.findViewById(R.id.webview);
        // The page loads its HTML through loadDataWithBaseURL only after its answer comes, so the
        // test polls the WebView shadow for that call before reading the data.
        waitFor("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("使用本应用即表示同意本协议"));
    }
}
