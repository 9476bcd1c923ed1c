/*
 * Exercises the message tab and the lists it opens for a signed-in user. Tests sign in, open the
 * tab through MessageTestCase, then check badge counts, list rows and the intents that row taps
 * start. Server state is read, and in one test changed, only inside synchronized blocks on
 * server.state(), the same monitor lookedAt takes. Every test runs on the 360dp by 1400dp screen
 * set by the class's Config qualifiers.
 */
package com.evnodex.banni.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMServerSide;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The message tab (J48–J51, J54): counts, IM conversations, system and gift messages, guild invitations, service. */
@Config(qualifiers = "w360dp-h1400dp")
public class MessageJobsTest extends MessageTestCase {

    @Test
    public void j48_messageTabShowsCountsAndConversationsNamedFromTheLocalDatabase() {
        MainActivity main = signIn("13800000001");
        // earlier she wrote to 糖糖 from 糖糖's page, and 阿杰 wrote to her
        ChatTextRoomActivity chat = chatFromProfile(main, 10003);
        ((EditText) chat.findViewById(R.id.chattextroom_msg)).setText("今晚有空吗");
        chat.findViewById(R.id.chattextroom_send).performClick();
        // The test waits for the send to be answered before closing the chat, so the outgoing
        // message is recorded.
        awaitAnswers();
        chat.finish();
        // EMServerSide.deliver hands the IM client a message from user 10002, giving one unread
        // conversation.
        EMServerSide.deliver(fromUser(10002, "阿杰", "来一局吗"));

        View tab = openMessageTab(main);

        assertEquals("3", text(tab, R.id.stv_system_message_num));
        assertEquals("1", text(tab, R.id.stv_contribution_message_num));
        List<String> texts = visibleTexts(tab.findViewById(R.id.msg_recyclerview));
        assertTrue(texts.toString(), texts.containsAll(List.of("阿杰", "来一局吗", "糖糖", "今晚有空吗")));
        // The bottom tab sums to 5. That is the 3 system messages, plus 1 gift message, plus the 1
        // unread IM message from 10002.
        assertTrue(visibleTexts(main.findViewById(R.id.bottom_tab)).contains("5"));

        clickText(tab.findViewById(R.id.msg_recyclerview), "阿杰");
        ChatTextRoomActivity opened = awaitStarted(ChatTextRoomActivity.class);
        assertEquals("阿杰", text(opened.getWindow().getDecorView(), R.id.chattextroom_title));
        // Opening the conversation marks its message read, so the IM client's unread count falls
        // from 1 to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void j49_systemMessagesOpenWhatTheyAreAbout() {
        MainActivity main = signIn("13800000001");
        View tab = openMessageTab(main);
        tab.findViewById(R.id.msg_system).performClick();
        MessageActivity list = awaitStarted(MessageActivity.class);
        awaitAnswers();
        View rows = list.findViewById(R.id.msg_recyclerview);
        assertTrue(visibleTexts(rows).containsAll(List.of("欢迎来到伴你", "小鹿的夜聊房开播啦", "本周人气陪陪：阿杰")));
        // The read mark key is the user id and the list type joined by a colon; type 0 is the
        // system list here and type 1 is the gift list in j50.
        assertTrue("opening marks them read", lookedAt("10001:0"));

        clickText(rows, "欢迎来到伴你");
        // nextStarted yields only the Intent, so the details page is launched from it by hand to
        // check what it shows.
        Intent details = nextStarted();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity page = launch(MessageDetailsActivity.class, details);
        assertEquals("欢迎来到伴你", text(page.getWindow().getDecorView(), R.id.msgtv_title));

        clickText(rows, "小鹿的夜聊房开播啦");
        Intent room = nextStarted();
        assertEquals(ChatLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The live-room row passes its room id as a String extra under
        // ChatLiveRoomActivity.CHATROOM_ID.
        assertEquals("40001", room.getStringExtra(ChatLiveRoomActivity.CHATROOM_ID));

        clickText(rows, "本周人气陪陪：阿杰");
        Intent user = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10002", user.getStringExtra("userId"));
        // Rows in message lists pass IntentFrom 1, as chatFromProfile does, while the own page
        // opened from the My tab gets 0.
        assertEquals(1, user.getIntExtra("IntentFrom", 0));
    }

    @Test
    public void j50_giftMessagesFollowAndUnfollowTheSender() {
        MainActivity main = signIn("13800000001");
        openMessageTab(main).findViewById(R.id.msg_contribute).performClick();
        MessageActivity list = awaitStarted(MessageActivity.class);
        awaitAnswers();
        View rows = list.findViewById(R.id.msg_recyclerview);
        assertTrue(visibleTexts(rows).containsAll(List.of("路人甲", "小鹿的夜聊房")));
        assertTrue(lookedAt("10001:1"));

        // Follow and unfollow are done from the row itself, whose label switches with each answer.
        clickText(rows, "关注");
        awaitAnswers();
        assertTrue(server.isFollowing(10001, 10004));
        assertEquals("关注成功", latestToast());
        clickText(rows, "取消关注");
        awaitAnswers();
        assertFalse(server.isFollowing(10001, 10004));
        assertTrue(visibleTexts(rows).contains("关注"));

        rows.findViewById(R.id.msg_contribute_head).performClick();
        Intent user = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10004", user.getStringExtra("userId"));
        assertEquals(1, user.getIntExtra("IntentFrom", 0));
    }

    @Test
    public void j51_acceptsAGuildInvitation() {
        // This user is 10004, whose guild_id the acceptance must change on the server.
        MainActivity main = signIn("13800000004");
        openMessageTab(main).findViewById(R.id.msg_system).performClick();
        MessageActivity list = awaitStarted(MessageActivity.class);
        awaitAnswers();
        clickText(list.findViewById(R.id.msg_recyclerview), "公会邀请");
        ConsortiaActivity invite = awaitStarted(ConsortiaActivity.class);
        awaitAnswers();
        View root = invite.getWindow().getDecorView();
        assertEquals("星光公会：专注语音娱乐，欢迎加入", text(root, R.id.mCen));
        assertEquals(View.VISIBLE, root.findViewById(R.id.consortia_show).getVisibility());

        root.findViewById(R.id.consortia_tongyi).performClick();
        awaitAnswers();

        // After accepting, the server holds guild 3501, the action area is hidden with INVISIBLE
        // rather than GONE, and the status text reads agreed.
        assertEquals(3501, server.user(10004).guild_id);
        assertEquals("已加入公会", latestToast());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.consortia_show).getVisibility());
        assertEquals("同意", text(root, R.id.consortia_distv));
    }

    @Test
    public void j54_customerServiceOpensOnceStorageIsAllowed() {
        MainActivity main = signIn("13800000001");
        answerPermissionDialog(main, false); // the one the main screen asks at start
        View tab = openMessageTab(main);

        tab.findViewById(R.id.msg_zhushou).performClick();
        // Denied storage stops customer service with a toast and starts nothing. The next tap asks
        // again, and granting opens the Meiqia conversation.
        answerPermissionDialog(main, false);
        assertEquals("没有存储权限，无法打开客服", latestToast());

        tab.findViewById(R.id.msg_zhushou).performClick();
        answerPermissionDialog(main, true);
        awaitStarted(MQConversationActivity.class);
    }

    /** Unread counts: hidden at 0, the number up to 99, then 99+ (the tab adds the unread IM messages); opening a list clears its count. */
    @Test
    public void unreadCountsOfTheMessageTab() {
        MainActivity main = signIn("13800000001");
        View tab = openMessageTab(main);
        tab.findViewById(R.id.msg_system).performClick();
        awaitStarted(MessageActivity.class);
        awaitAnswers();
        // meanwhile 120 gifts arrive
        synchronized (server.state()) {
            // The loop adds 120 orders from user 10004 to 10001, with ids 900000 to 900119, which
            // pushes the unread gift count past 99.
            for (int i = 0; i < 120; i++) {
                State.GiftOrder o = new State.GiftOrder();
                o.id = 900000 + i;
                o.from_user_id = 10004;
                o.to_user_id = 10001;
                o.gift_id = 2002;
                o.amount = 1;
                o.chatroom_id = 40001;
                o.at = System.currentTimeMillis();
                server.state().gift_orders.add(o);
            }
        }
        // Switching to the My tab and back makes the message tab fetch its counts again, this time
        // with the new gifts.
        clickText(main.findViewById(R.id.bottom_tab), "我的");
        openMessageTab(main);

        // The system count was cleared when that list was opened above, so its badge is hidden
        // rather than showing 0.
        assertEquals(View.GONE, tab.findViewById(R.id.stv_system_message_num).getVisibility());
        assertEquals("99+", text(tab, R.id.stv_contribution_message_num));
        assertTrue(visibleTexts(main.findViewById(R.id.bottom_tab)).contains("99+"));
    }

    /** Whether the server holds a read mark (user:type) of a message list. */
    private boolean lookedAt(String userAndType) {
        // Reads the marks under the same monitor that the tests take when they change server
        // state.
        synchronized (server.state()) {
            return server.state().look_marks.containsKey(userAndType);
        }
    }
}
