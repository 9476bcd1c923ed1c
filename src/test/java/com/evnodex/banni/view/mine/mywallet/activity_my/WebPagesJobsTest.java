/*
 * Drives the web pages that rows of the 我的 screen open, under Robolectric, by playing the part of
 * each page's script. myPage signs in and reaches the screen, then openPage clicks a row, checks
 * which asset was loaded and reports the page as finished so that the app injects its API. From
 * there the tests call the "uzBridge" JavaScript interface directly. The app's answers come back
 * as the last JavaScript it evaluated in the WebView, which lastScript reads after running the
 * main looper. ajax and send wrap the bridge calls in the JSON a page would send, and the fake
 * server's recorded state is checked afterwards.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.mine.becomegreatgod.BecomeGreatGodJobsTest;
import com.evnodex.banni.view.mine.mywallet.WalletJobsTest;
import com.uzmap.pkg.openapi.ExternalActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** J68: the web pages of 我的 (添加技能, 已售订单, 已购订单) on the web engine, acting as their scripts do. */
@Config(shadows = BecomeGreatGodJobsTest.WritingRecorder.class)
public class WebPagesJobsTest extends AppTestCase {

    /** Starts the app, signs in, opens 我的 and waits for its rows. */
    public static MainActivity myPage(String phone) {
        MainActivity main = startAndSignIn(phone);
        WalletJobsTest.clickTab(main, "我的");
        waitFor("my page", () -> main.findViewById(R.id.mine_info_lay) != null
                && main.findViewById(R.id.nick_name) != null
                && ((android.widget.TextView) main.findViewById(R.id.nick_name)).getText().length() > 0);
        // Drains the intents the main screen started during sign-in, so later nextStarted and
        // awaitStarted calls see only what a row click starts. The empty body is all the loop
        // needs.
        while (nextStarted() != null) {
            // what the main screen started before
        }
        return main;
    }

    /** The web page a row of 我的 opens, loaded and finished (the engine has injected its API). */
    private static UserInformationActivity openPage(MainActivity main, int row, String asset) throws IOException {
        // Visibility is asserted first because performClick still runs a hidden view's listener,
        // so a row the user cannot see would otherwise pass.
        assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
        main.findViewById(row).performClick();
        UserInformationActivity page = awaitStarted(UserInformationActivity.class);
        ShadowWebView web = shadowOf(webView(page));
        assertEquals("file:///android_asset/" + asset, web.getLastLoadedUrl());
        // Opening the asset throws IOException if it is missing. The script-tag check ties the
        // test to a page that would really call the API once it is ready.
        try (InputStream in = page.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<script"));
        }
        // the page has loaded: the WebView tells its client, as Chromium does
        web.getWebViewClient().onPageFinished(webView(page), web.getLastLoadedUrl());
        assertTrue(lastScript(page).contains("window.apiready()"));
        return page;
    }

    private static WebView webView(ExternalActivity page) {
        // Takes the WebView as the first child of the content frame, so this holds only while the
        // activity puts the WebView there first.
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ExternalActivity.Bridge bridge(ExternalActivity page) {
        // Returns the object the activity registered under "uzBridge", cast so the tests can call
        // its methods as the page's script would.
        return (ExternalActivity.Bridge) shadowOf(webView(page)).getJavascriptInterface("uzBridge");
    }

    /** The script the app last ran in the page. */
    private static String lastScript(ExternalActivity page) {
        // Idling the main looper first runs any evaluateJavascript work the bridge posted, so the
        // script read reflects the call just made.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView(page)).getLastEvaluatedJavascript();
    }

    /** api.ajax({url, method, data: {values}}, cb) as the page's script sends it; the script that answers cb. */
    private static String ajax(ExternalActivity page, String path, String method, String valuesJson) {
        // The callback id is always "9", and the answer passes it as the first argument of
        // __answer, which is what the wait below matches on.
        bridge(page).ajax("{\"url\":\"https://server.app.example/api/" + path + "\",\"method\":\"" + method
                + "\",\"data\":{\"values\":" + valuesJson + "}}", "9");
        waitFor(path + "'s answer", () -> lastScript(page).contains("__answer(\"9\""));
        return lastScript(page);
    }

    /** api.sendEvent({name, extra}) as the page's script sends it. */
    private static void send(ExternalActivity page, String name, String extraJson) {
        // The extra JSON is spliced in as is, so callers pass a JSON literal with its own quotes,
        // such as "\"王者代练，来找我\"" for the keyword check.
        bridge(page).sendEvent("{\"name\":\"" + name + "\",\"extra\":" + extraJson + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j68_theSkillPageUploadsRecordsChecksTextAndVerifies() throws IOException {
        MainActivity main = myPage("13800000002");
        UserInformationActivity page = openPage(main, R.id.add_skill_lay,
                "widget/html/become_great_god/become_great_god_win.html");

        // The ReadUserDefaults answer is read without waitFor, so it must be evaluated by the time
        // the looper is idle. It carries the signed-in user's nick_name and code in the object
        // answering callback "1".
        bridge(page).accessRequest("{\"name\":\"ReadUserDefaults\",\"extra\":{}}", "1");
        String answer = lastScript(page);
        assertTrue(answer, answer.startsWith("window.api && window.api.__answer && window.api.__answer(\"1\", {")
                && answer.contains("\"nick_name\":\"阿杰\"") && answer.contains("\"code\":\"886002\""));

        // sensitiveDetect answers by firing a "result" event. The first text is expected to be
        // clean and the second to contain a keyword, so both outcomes are covered.
        send(page, "sensitiveDetect", "\"王者代练，来找我\"");
        assertTrue(lastScript(page).contains("__fire(\"result\", {\"isContainKeywords\":false})"));
        send(page, "sensitiveDetect", "\"加我玩六合彩\"");
        assertTrue(lastScript(page).contains("__fire(\"result\", {\"isContainKeywords\":true})"));

        // An image upload opens a dialog whose picture_tv row leads to the picker, which returns a
        // 5-byte file. Success fires qiniu_upload_success with the file name as the key and
        // img_type echoed back as type.
        send(page, "UploadFile", "{\"btn_type\":\"img\",\"img_type\":\"skill_img\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.picture_tv).performClick();
        BecomeGreatGodJobsTest.pickerReturns(page, BecomeGreatGodJobsTest.picked("skill.png", "image/png"));
        waitFor("the picture's upload", () -> lastScript(page).contains("\"resp\":\"1\""));
        assertTrue(lastScript(page), lastScript(page).contains("__fire(\"qiniu_upload_success\", {\"key\":\"skill.png\""));
        assertTrue(lastScript(page).contains("\"type\":\"skill_img\""));
        assertEquals(5, server.uploadedFile("skill.png").length);

        // Every MediaPlayer source now reports 6300 ms, so the voice recorded between start_speak
        // and end_speak is uploaded with "duration":6300.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(6300, 0));
        send(page, "UploadFile", "{\"btn_type\":\"start_speak\",\"img_type\":\"skill_voice\"}");
        send(page, "UploadFile", "{\"btn_type\":\"end_speak\",\"img_type\":\"skill_voice\"}");
        waitFor("the voice's upload", () -> lastScript(page).contains("\"type\":\"skill_voice\"")
                && lastScript(page).contains("\"resp\":\"1\""));
        assertTrue(lastScript(page), lastScript(page).contains("\"duration\":6300"));
        // The greedy ".*" makes the regex keep the last "key" value in the script, which here is
        // the voice file whose name must end in .amr.
        String key = lastScript(page).replaceAll(".*\"key\":\"([^\"]+)\".*", "$1");
        assertTrue(key, key.endsWith(".amr"));
        assertNotNull(server.uploadedFile(key));

        // The audio field points at the voice key just uploaded. The server records a PlayerApply
        // for the signed-in user 10002 and answers with the review message.
        String sent = ajax(page, "playerApply/apply", "post", "{\"game_id\":\"1003\",\"game_zone_ids\":\"\","
                + "\"game_player_level_id\":\"\",\"level_img\":\"\",\"user_img\":\"https://cdn.example/skill.png\","
                + "\"play_img\":\"\",\"video\":\"\",\"game_label_ids\":\"\",\"audio\":\"https://cdn.example/" + key
                + "\",\"intro\":\"王者代练，来找我\"}");
        assertTrue(sent, sent.contains("\"message\":\"提交成功，请等待审核\""));
        // Applies accumulate on the server, so the newest one is the last in the list.
        State.PlayerApply applied = server.playerApplies().get(server.playerApplies().size() - 1);
        assertEquals(10002, applied.user_id);
        assertEquals(1003, applied.game_id);
        assertEquals("https://cdn.example/skill.png", applied.user_img);
        assertEquals("王者代练，来找我", applied.intro);

        // real-person verification is a stand-in that verifies no one
        send(page, "realNameAudit", "{}");
        // The test waits only for the event name and then checks the whole payload, with
        // audit_status "0".
        waitFor("the verification's answer", () -> lastScript(page).contains("verifyStateResult"));
        assertTrue(lastScript(page).contains("__fire(\"verifyStateResult\", {\"audit_status\":\"0\"})"));
    }

    @Test
    public void j68_theOrderPagesShowTheUserAndLogOut() throws IOException {
        MainActivity main = myPage("13800000002");
        UserInformationActivity invites = openPage(main, R.id.mine_purchased_order_lay,
                "widget/html/my_invite/my_invite_win.html");
        // The purchased-order row opens the invite page, which reads the same user defaults as the
        // skill page.
        bridge(invites).accessRequest("{\"name\":\"ReadUserDefaults\",\"extra\":{}}", "1");
        assertTrue(lastScript(invites).contains("\"nick_name\":\"阿杰\""));
        invites.finish();

        UserInformationActivity orders = openPage(main, R.id.mine_sold_order_lay, "widget/html/my_order/my_order_win.html");
        // Listing by to_user_id 10002 must return total 1 with order 110001 naming 路人甲. The ending
        // ", true, null);" is the callback called with success and no error.
        String sold = ajax(orders, "gameOrder/getListByCon", "get", "{\"to_user_id\":10002}");
        assertTrue(sold, sold.contains("\"total\":1,") && sold.contains("\"id\":110001")
                && sold.contains("\"nick_name\":\"路人甲\"") && sold.endsWith(", true, null);"));
        // After logout, which is sent with an empty callback id, the app starts LoginActivity,
        // finishes both the page and the main screen, and drops the cached uri_user and token.
        bridge(orders).accessRequest("{\"name\":\"logout\",\"extra\":{}}", "");
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(orders.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(ACache.get(main).getAsObject("uri_user"));
        assertNull(ACache.get(main).getAsString("token"));
    }
}
