package com.evnodex.banni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): boots the app under Robolectric from its launcher with the backend
 * stand-in running, and prints each screen it reaches with its visible texts. Run it with
 * {@code mvn -B test -Dtest=StartApp}; the normal test run leaves it out (its name is no test's name).
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity screen = show(launcher());
        long quietUntil = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                screen = show(next);
                quietUntil = System.currentTimeMillis() + 8000;
            }
            Thread.sleep(50);
        }
        System.out.println("[start] stays on " + screen.getClass().getName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[start] screen " + type.getName() + " " + visibleTexts(activity.getWindow().getDecorView()));
        return activity;
    }
}
