/*
 * Launches the app through its launcher intent against the server field that AppTestCase provides.
 * A new user passes the splash and lands on the login screen with its two tab labels. With that
 * server stopped, the splash shows its network toast and finishes.
 */
package com.evnodex.banni.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app starts from its launcher: the manifest's Application, then the splash. */
public class AppStartTest extends AppTestCase {

    @Test
    public void newUserGoesFromTheSplashToTheLoginScreenWithItsTabs() {
        // Checks that Robolectric built the app's own Application class, so the launch runs in it
        // rather than in a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BanNiApplication);
        StartActivity splash = launch(StartActivity.class, launcher());

        LoginActivity login = awaitStarted(LoginActivity.class);

        assertTrue(splash.isFinishing());
        // the config codes of the server landed in the settings
        assertEquals("1", SPStaticUtils.getString("IS_SHOW_PLAYER_TAB"));
        List<String> texts = visibleTexts(login.getWindow().getDecorView());
        // The full list goes in the failure message, so a miss shows which texts the screen did
        // have.
        assertTrue(texts.toString(), texts.contains("密码登录") && texts.contains("验证码登录"));
    }

    @Test
    public void withNoBackendTheSplashShowsItsNetworkMessageAndCloses() {
        server.stop();
        StartActivity splash = launch(StartActivity.class, launcher());

        waitFor("the splash to close", splash::isFinishing);

        assertEquals("您的网络情况不好, 请重新打开App", latestToast());
    }
}
