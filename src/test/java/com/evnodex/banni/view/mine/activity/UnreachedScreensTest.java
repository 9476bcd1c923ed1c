/*
 * Starts three screens straight from their intents and checks that each one works. The real-name
 * form clears its field and sends a verification request, and the answer reaches the page hidden
 * under its layout. The video player is handed a path and begins playing it. The bare engine
 * screen loads its start URL, takes its title from the extras and runs the page-ready script once
 * the page finishes. Server state is read while holding the lock of the state object.
 */
package com.evnodex.banni.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.view.WebPageModule;
import com.evnodex.banni.view.mine.becomegreatgod.BecomeGreatGodJobsTest;
import com.uzmap.pkg.openapi.ExternalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

/** J71: the screens nothing in the app starts work when started by their intent. */
public class UnreachedScreensTest extends AppTestCase {

    /** The page of an engine screen (RealnameAuthenticationActivity covers it with its own layout). */
    private static WebView page(ExternalActivity screen) throws ReflectiveOperationException {
        // The WebView is a private field of ExternalActivity, so it is read by reflection. The
        // real-name screen covers it with its own layout, which means it cannot be reached through
        // the view tree. If the field is renamed, getDeclaredField throws and the test fails.
        java.lang.reflect.Field f = ExternalActivity.class.getDeclaredField("webView");
        f.setAccessible(true);
        return (WebView) f.get(screen);
    }

    @Test
    public void j71_realNameVideoAndWebPageScreensWorkFromTheirIntents() throws Exception {
        MainActivity main = signIn("13800000003");

        // real-name verification: the form shows, 下一步 asks the server for a verification, and the
        // verification stand-in passes no one, which the page hears
        RealnameAuthenticationActivity realName = launch(RealnameAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RealnameAuthenticationActivity.class));
        // containsAll only needs both the title and the button text to be visible somewhere in the
        // window, in any order.
        assertTrue(visibleTexts(realName.getWindow().getDecorView()).containsAll(java.util.List.of("实名认证", "下一步")));
        EditText name = realName.findViewById(R.id.et_input_password);
        name.setText("糖糖");
        realName.findViewById(R.id.iv_clean).performClick();
        // The looper is idled so that any work the clean tap posts runs before the field is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", name.getText().toString());
        realName.findViewById(R.id.stv_next).performClick();
        ShadowWebView hidden = shadowOf(page(realName));
        // The answer comes back asynchronously, so the test polls the last script the page
        // evaluated. String.valueOf turns a null (no script run yet) into "null" rather than
        // throwing.
        waitFor("the verification's answer", () -> String.valueOf(hidden.getLastEvaluatedJavascript()).contains("verifyStateResult"));
        // The page is fired with audit_status "0", the value the server answered for this request.
        assertTrue(hidden.getLastEvaluatedJavascript().contains("__fire(\"verifyStateResult\", {\"audit_status\":\"0\"})"));
        // Server code may write the state from its own thread, so the cert list is read under the
        // same lock. Exactly one cert must exist, filed for user 10003.
        synchronized (server.state()) {
            assertEquals(1, server.state().certs.size());
            assertEquals(10003, server.state().certs.get(0).user_id);
        }

        // the video player plays the file it is given
        String video = BecomeGreatGodJobsTest.picked("clip.mp4", "video/mp4").getPath();
        // The player is started from an existing activity, and awaitStarted picks up the screen
        // that the intent started.
        PlayVideoActivity.intentToThis(main, video);
        PlayVideoActivity player = awaitStarted(PlayVideoActivity.class);
        ShadowVideoView view = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(video, view.getVideoPath());
        // START shows that playback was begun on the path, not just that the path was set.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertTrue(visibleTexts(player.getWindow().getDecorView()).contains("播放视频"));

        // the bare engine screen loads the page it is started with and gives it the page API
        WebPageModule module = launch(WebPageModule.class, new Intent(RuntimeEnvironment.getApplication(), WebPageModule.class)
                .putExtra("startUrl", "file:///android_asset/widget/html/my_order/my_order_win.html")
                .putExtra("name", "我的订单"));
        // The WebView is the first child of the content frame, so the screen sets it as its whole
        // content.
        WebView web = (WebView) ((ViewGroup) module.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/widget/html/my_order/my_order_win.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("我的订单", module.getTitle().toString());
        // Robolectric's WebView never finishes a page by itself, so onPageFinished is called by
        // hand. The page-ready script is evaluated in response to it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.apiready()"));
        // it answers no request of the page
        ((ExternalActivity.Bridge) shadowOf(web).getJavascriptInterface("uzBridge"))
                .accessRequest("{\"name\":\"logout\",\"extra\":{}}", "1");
        // After idling, the screen is not finishing and the last script is still the ready call.
        // So the logout request neither closed the screen nor produced a reply script.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(module.isFinishing());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("window.apiready()"));
    }
}
