package com.evnodex.banni.view.message;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;


/** Steps of the message and private-chat tests: the message tab, chats, the other side's acts, waiting. */
public abstract class MessageTestCase extends AppTestCase {

    /** The user answers the system's permission dialog the activity opened last. */
    protected static void answerPermissionDialog(Activity activity, boolean allow) {
        Intent dialog;
        do {
            dialog = nextStarted();
            assertNotNull("no permission dialog", dialog);
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction()));
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the message tab at the bottom and waits for its answers; the window's root. */
    protected static View openMessageTab(MainActivity main) {
        clickText(main.findViewById(R.id.bottom_tab), "消息");
        awaitAnswers();
        return main.findViewById(R.id.msg_system).getRootView();
    }

    /** Opens another user's page as the app does from a gift row and taps 私聊 there. */
    protected static ChatTextRoomActivity chatFromProfile(MainActivity main, int userId) {
        PlayUserDetailsActivity page = launch(PlayUserDetailsActivity.class,
                new Intent(main, PlayUserDetailsActivity.class).putExtra("userId", "" + userId).putExtra("IntentFrom", 1));
        awaitAnswers();
        page.findViewById(R.id.stvChat).performClick();
        ChatTextRoomActivity chat = awaitStarted(ChatTextRoomActivity.class);
        awaitAnswers();
        return chat;
    }

    /** A private message another user sends to the signed-in user, with the profile the app's sender attaches. */
    protected static EMMessage fromUser(int userId, String nickName, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        m.setChatType(EMMessage.ChatType.Chat);
        m.setFrom("" + userId);
        m.setAttribute("nick_name", nickName);
        m.setAttribute("avatar", "http://127.0.0.1/files/avatar_" + userId + ".png");
        return m;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the visible text (or the nearest clickable view holding it). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no visible \"" + text + "\" in " + visibleTexts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The other side acts on its own phone: a form POST to the backend stand-in as that user; the answer's body. */
    protected String actAs(int userId, String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bear " + server.tokenFor(userId));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
