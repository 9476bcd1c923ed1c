package com.evnodex.banni.view.message;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.robolectric.RuntimeEnvironment;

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
}
