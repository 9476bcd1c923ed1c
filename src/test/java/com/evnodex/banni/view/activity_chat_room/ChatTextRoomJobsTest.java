/*
 * Tests private chat and the companion order panel inside ChatTextRoomActivity, signing in as
 * either side. The buy helper creates an order on the server as the buyer, and setStatus and
 * status read and write its service_status directly. buttons reduces the panel to the labels it
 * shows, so each test can compare one string per order step: 1 waiting for the player, 2 accepted,
 * 3 start asked, 4 in service, 5 done and 6 after the player refuses. The tall screen qualifier
 * lays out more list rows at once for the visible-text checks.
 */
package com.evnodex.banni.view.activity_chat_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.message.MessageTestCase;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServerSide;
import com.hyphenate.chat.EMTextMessageBody;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Private chat (J52) and the companion order run inside it (J53). */
@Config(qualifiers = "w360dp-h1400dp")
public class ChatTextRoomJobsTest extends MessageTestCase {

    @Test
    public void j52_chatsPrivatelyWithAUser() {
        MainActivity main = signIn("13800000001");
        ChatTextRoomActivity chat = chatFromProfile(main, 10002);
        View root = chat.getWindow().getDecorView();
        assertEquals("阿杰", text(root, R.id.chattextroom_title));
        EditText input = root.findViewById(R.id.chattextroom_msg);

        // Text of only spaces counts as empty: a toast shows and nothing is sent.
        input.setText("   ");
        root.findViewById(R.id.chattextroom_send).performClick();
        assertEquals("请输入内容...", latestToast());
        assertTrue(EMServerSide.sentMessages().isEmpty());

        input.setText("周末一起开黑吗，不赌博");
        root.findViewById(R.id.chattextroom_send).performClick();
        awaitAnswers();
        EMMessage sent = EMServerSide.sentMessages().get(0);
        assertEquals("10002", sent.getTo());
        // The sent body already has its last two characters masked as "**", so the text is changed
        // before it is sent.
        assertEquals("周末一起开黑吗，不**", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("", input.getText().toString());
        // A reply delivered over IM shows with the sender's name next to the sent line.
        EMServerSide.deliver(fromUser(10002, "阿杰", "好呀，晚上八点"));
        awaitAnswers();
        assertTrue(visibleTexts(root).containsAll(List.of("周末一起开黑吗，不**", "阿杰", "好呀，晚上八点")));
        // Tapping the received line opens the sender's profile with userId 10002.
        clickText(chat.findViewById(R.id.chattextroom_recyclerview), "好呀，晚上八点");
        Intent sender = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), sender.getComponent().getClassName());
        assertEquals("10002", sender.getStringExtra("userId"));

        // The history that the reopened chat shows is loaded from the stored conversation, not
        // kept by the finished activity.
        chat.finish();
        ChatTextRoomActivity again = chatFromProfile(main, 10002);
        List<String> history = visibleTexts(again.findViewById(R.id.chattextroom_recyclerview));
        assertTrue(history.toString(), history.containsAll(List.of("周末一起开黑吗，不**", "好呀，晚上八点")));
    }

    @Test
    public void j53_playerAcceptsTheOrderAndStartsTheService() {
        // User 10001 buys a skill that belongs to 10002, so signing in as 10002 shows the buyer's
        // chat with reject and accept buttons.
        State.GameOrder order = buy(10001, "30001");
        MainActivity main = signIn("13800000002");
        clickText(openMessageTab(main).findViewById(R.id.msg_recyclerview), "小鹿");
        ChatTextRoomActivity chat = awaitStarted(ChatTextRoomActivity.class);
        awaitAnswers();
        assertTrue(visibleTexts(chat.findViewById(R.id.chattextroom_recyclerview)).contains("老板已下单，请及时确认订单"));
        assertEquals("拒绝 接受", buttons(chat));

        clickText(chat.findViewById(R.id.yincang), "接受");
        awaitAnswers();
        // Accepting moves the order to status 2 and leaves only the start button.
        assertEquals(2, status(order));
        assertEquals("立即服务", buttons(chat));

        clickText(chat.findViewById(R.id.yincang), "立即服务");
        awaitAnswers();
        // After the start request (status 3) the player has no buttons until the buyer answers.
        assertEquals(3, status(order));
        assertEquals("", buttons(chat));
        assertEquals("等待老板确认即可开始游戏", text(chat.findViewById(R.id.yincang), R.id.what_order));

        // the buyer confirms on her phone; the server's note reaches this chat over IM
        actAs(10001, "gameOrder/userAgreeService", "game_order_id", "" + order.id);
        awaitAnswers();
        assertEquals("服务时长:00:12:00", text(chat.findViewById(R.id.yincang), R.id.what_order));
    }

    @Test
    public void j53_buyerAgreesToStartAndFinishesTheService() {
        // The player accepts and asks to start through the server, so the order is at status 3
        // before the buyer signs in.
        State.GameOrder order = buy(10001, "30001");
        actAs(10002, "gameOrder/playerAgreeOrder", "game_order_id", "" + order.id);
        actAs(10002, "gameOrder/playerApplyService", "game_order_id", "" + order.id);
        MainActivity main = signIn("13800000001");
        clickText(openMessageTab(main).findViewById(R.id.msg_recyclerview), "阿杰");
        ChatTextRoomActivity chat = awaitStarted(ChatTextRoomActivity.class);
        awaitAnswers();
        assertEquals("拒绝 接受", buttons(chat));
        assertEquals("对方可立即为您服务，请确认", text(chat.findViewById(R.id.yincang), R.id.what_order));

        clickText(chat.findViewById(R.id.yincang), "接受");
        awaitAnswers();
        // The buyer's accept moves the order to status 4 and leaves only the finish button.
        assertEquals(4, status(order));
        assertEquals("完成服务", buttons(chat));

        clickText(chat.findViewById(R.id.yincang), "完成服务");
        awaitAnswers();
        assertEquals(5, status(order));
        // Once finished at status 5, the order's user_b_value equals its total within 0.001, and
        // the panel is hidden.
        assertEquals(order.total, order.user_b_value, 0.001);
        assertEquals("hidden", buttons(chat));
    }

    /** Which order buttons each side sees in each state; a refusal closes the panel and moves the order. */
    @Test
    public void orderButtonsFollowTheStateAndTheSide() {
        // With 10002 signed in, the chat with 10001 shows the player side of one order, and the
        // chat with 10003 shows the buyer side of the other.
        State.GameOrder sold = buy(10001, "30001");   // 10002 is its player
        State.GameOrder bought = buy(10002, "30004"); // 10002 is its buyer
        MainActivity main = signIn("13800000002");
        String[][] expected = {
                {"拒绝 接受", ""},          // 1 waiting for the player
                {"立即服务", ""},           // 2 accepted
                {"", "拒绝 接受"},          // 3 start asked
                {"", "完成服务"},           // 4 in service
                {"hidden", "hidden"},     // 5 done
        };
        // Each step sets both orders to the same status and opens both chats anew; expected[status
        // - 1] holds the player's and buyer's buttons for that status.
        for (int status = 1; status <= 5; status++) {
            setStatus(sold, status);
            setStatus(bought, status);
            assertEquals("player, status " + status, expected[status - 1][0], buttons(openChat(main, 10001)));
            assertEquals("buyer, status " + status, expected[status - 1][1], buttons(openChat(main, 10003)));
        }

        setStatus(sold, 1);
        // The player's refusal at status 1 moves the order to 6 and adds 20 to the buyer's
        // balance.
        int coins = server.bBalance(10001);
        ChatTextRoomActivity player = openChat(main, 10001);
        clickText(player.findViewById(R.id.yincang), "拒绝");
        awaitAnswers();
        assertEquals(6, status(sold));
        assertEquals(coins + 20, server.bBalance(10001));
        assertEquals("hidden", buttons(player));

        // The buyer's refusal of a start request at status 3 moves the order back to 2.
        setStatus(bought, 3);
        ChatTextRoomActivity buyer = openChat(main, 10003);
        clickText(buyer.findViewById(R.id.yincang), "拒绝");
        awaitAnswers();
        assertEquals(2, status(bought));
        assertEquals("hidden", buttons(buyer));
    }

    /** A line that comes in keeps my half-typed reply; a line from someone else stays out of this chat. */
    @Test
    public void incomingLinesKeepTheDraftAndOnlyThePeersJoinTheChat() {
        MainActivity main = signIn("13800000001");
        ChatTextRoomActivity chat = chatFromProfile(main, 10002);
        EditText input = chat.findViewById(R.id.chattextroom_msg);
        input.setText("我马上");
        // The line from 10003 is delivered first, so the check shows it is left out of this chat
        // and not only late.
        EMServerSide.deliver(fromUser(10003, "糖糖", "在吗"));
        EMServerSide.deliver(fromUser(10002, "阿杰", "来了吗"));
        awaitAnswers();
        List<String> lines = visibleTexts(chat.findViewById(R.id.chattextroom_recyclerview));
        assertTrue(lines.toString(), lines.contains("来了吗"));
        assertFalse(lines.toString(), lines.contains("在吗"));
        assertEquals("我马上", input.getText().toString());
    }

    /** Pulling back for older lines of a chat that had none stored when it opened ends the refresh. */
    @Test
    public void pullingBackInANewChatEndsTheRefresh() {
        MainActivity main = signIn("13800000001");
        ChatTextRoomActivity chat = chatFromProfile(main, 10002);
        EMServerSide.deliver(fromUser(10002, "阿杰", "来了吗"));
        awaitAnswers();
        SmoothRefreshLayout pull = chat.findViewById(R.id.chattextroom_smoothRefreshLayout);
        // The chat had no stored lines when it opened; the pull for older lines must still end,
        // and the line that came in must stay.
        pull.autoRefresh();
        // settle runs on each poll so the refresh callbacks can finish before isRefreshing is read
        // again.
        waitFor("the refresh to end", () -> {
            settle();
            return !pull.isRefreshing();
        });
        assertTrue(visibleTexts(chat.findViewById(R.id.chattextroom_recyclerview)).contains("来了吗"));
    }

    /** A step the server refuses (the order moved on elsewhere) shows why, and the panel shows the order's real step. */
    @Test
    public void aRefusedStepShowsWhyAndTheOrdersRealStep() {
        State.GameOrder order = buy(10001, "30001");
        actAs(10002, "gameOrder/playerAgreeOrder", "game_order_id", "" + order.id);
        actAs(10002, "gameOrder/playerApplyService", "game_order_id", "" + order.id);
        MainActivity main = signIn("13800000001");
        ChatTextRoomActivity chat = openChat(main, 10002);
        assertEquals("拒绝 接受", buttons(chat));

        // The server moves the order back to 2 while the open chat still shows the buttons for
        // status 3.
        setStatus(order, 2); // the player took the start request back
        clickText(chat.findViewById(R.id.yincang), "接受");
        awaitAnswers();
        assertEquals("订单状态已变化", latestToast());
        // Recreating the screen reloads the order, which now shows the waiting text for status 2
        // and no buttons.
        ChatTextRoomActivity reloaded = recreated(chat);
        awaitAnswers();
        assertEquals(2, status(order));
        assertEquals("", buttons(reloaded));
        assertEquals("请等待对方发起服务", text(reloaded.findViewById(R.id.yincang), R.id.what_order));
    }

    // ------------------------------------------------------------------ helpers

    /** The buyer orders two rounds of a player's skill on her phone; the server's order. */
    private State.GameOrder buy(int buyer, String playerGameId) {
        // Buys amount "2" in zone 1101 as the buyer, then takes the server's last order as the new
        // one.
        actAs(buyer, "gameOrder/userPayOrder", "player_game_id", playerGameId, "game_zone_id", "1101",
                "user_account", "wx_" + buyer, "amount", "2");
        List<State.GameOrder> orders = server.gameOrders();
        return orders.get(orders.size() - 1);
    }

    private void setStatus(State.GameOrder order, int status) {
        // Reads and writes of service_status hold the state object's monitor, the same lock
        // status() takes.
        synchronized (server.state()) {
            order.service_status = status;
        }
    }

    private int status(State.GameOrder order) {
        synchronized (server.state()) {
            return order.service_status;
        }
    }

    /** Opens the chat with a user as the message tab does. */
    private static ChatTextRoomActivity openChat(MainActivity main, int userId) {
        // Opens the chat the way the message tab does, with userID and a name of "u" plus the id,
        // then waits so the order panel has loaded.
        ChatTextRoomActivity chat = launch(ChatTextRoomActivity.class, new Intent(main, ChatTextRoomActivity.class)
                .putExtra("userID", "" + userId).putExtra(ChatTextRoomActivity.USERNAME, "u" + userId));
        awaitAnswers();
        return chat;
    }

    /** The order buttons shown, in screen order ("hidden" when the order panel is). */
    private static String buttons(ChatTextRoomActivity chat) {
        View panel = chat.findViewById(R.id.yincang);
        // An invisible or gone panel reads "hidden", which differs from "", a visible panel with
        // no buttons.
        if (panel.getVisibility() != View.VISIBLE) {
            return "hidden";
        }
        List<String> shown = new ArrayList<>();
        // The four buttons are checked in a fixed order and joined by single spaces, so reject
        // then accept reads "拒绝 接受".
        for (int id : new int[]{R.id.disagree_order, R.id.agreed_order, R.id.liji_service, R.id.order_over}) {
            if (panel.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(panel, id));
            }
        }
        return String.join(" ", shown);
    }
}
