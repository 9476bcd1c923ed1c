package com.evnodex.banni.view.activity_chat_room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.start.StartActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * What the voice-room job tests share: entering room 40001 from the app's start as a seeded user,
 * finding and tapping what the user sees, and other users' clients calling the backend.
 */
abstract class LiveRoomTestCase extends AppTestCase {

    static final String IM_ROOM = "110000000040001";

    /** The main screen the user signed in to, and the room's lifecycle (set by enterRoom). */
    MainActivity main;
    ActivityController<ChatLiveRoomActivity> roomController;

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the condition and for the app's answers: no request of the app is in flight. */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            settle();
            return condition.getAsBoolean() && networkIdle();
        });
    }

    /** No request of the app is queued or running (their answers are posted to the main looper by then). */
    static boolean networkIdle() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The nearest ancestor of the shown text that reacts to a tap. */
    static View tappable(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogRoot() {
        return latestDialog().getWindow().getDecorView();
    }

    static boolean dialogShows(String text) {
        return latestDialog() != null && latestDialog().isShowing() && find(dialogRoot(), text) != null;
    }

    /** Signs in from the app's start, opens the chat tab and taps room 40001 (until it has loaded). */
    ChatLiveRoomActivity enterRoom(String phone) {
        launch(StartActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName()));
        awaitStarted(LoginActivity.class);
        main = signIn(phone);
        View tabs = ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0);
        tap(((ViewGroup) tabs).getChildAt(1));
        until("the room list", () -> find(main.getWindow().getDecorView(), "小鹿的夜聊房") != null);
        tap(tappable(main.getWindow().getDecorView(), "小鹿的夜聊房"));
        Intent[] started = new Intent[1];
        until("the room to start", () -> (started[0] = nextStarted()) != null
                && ChatLiveRoomActivity.class.getName().equals(started[0].getComponent().getClassName()));
        roomController = Robolectric.buildActivity(ChatLiveRoomActivity.class, started[0]).setup();
        ChatLiveRoomActivity room = roomController.get();
        until("the room", () -> room.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                && find(room.findViewById(R.id.pit_rv), "阿杰") != null && networkIdle());
        return room;
    }

    static View seat(ChatLiveRoomActivity room, int index) {
        RecyclerView.ViewHolder h = ((RecyclerView) room.findViewById(R.id.pit_rv)).findViewHolderForAdapterPosition(index);
        return h == null ? null : h.itemView;
    }

    static String seatName(ChatLiveRoomActivity room, int index) {
        View s = seat(room, index);
        return s == null ? "" : text(s, R.id.nickname_textview);
    }

    /** Another user's client calls the backend as that user (POST form). */
    String as(int userId, String path, String... kv) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                q.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bear " + server.tokenFor(userId));
            c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
