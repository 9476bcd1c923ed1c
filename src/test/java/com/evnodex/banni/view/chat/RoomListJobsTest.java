/*
 * Drives the chat tab, the broadcast room and the global rankings through the real screens, with
 * the fake chat server and the fake backend state shared through AppTestCase. Each test signs in
 * via chatTab, then clicks views and polls the UI with until, because answers arrive
 * asynchronously. Chat lines are injected with broadcastFrom and read back from
 * EMServerSide.sentMessages. Ranking tests seed gift orders into server.state() under its lock
 * before the app starts, so the first request already sees them. Nested ranking pages are located
 * through fragmentView instead of view ids.
 */
package com.evnodex.banni.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.AppTestCase;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.chat.broadcast_chat_room.BroadcastChatRoomActivity;
import com.evnodex.banni.view.chat.rankinglist.ContributeDayFragment;
import com.evnodex.banni.view.chat.rankinglist.ContributeFragment;
import com.evnodex.banni.view.chat.rankinglist.ContributeWeekFragment;
import com.evnodex.banni.view.chat.rankinglist.ContributionTotalFragment;
import com.evnodex.banni.view.chat.rankinglist.FavourDayFragment;
import com.evnodex.banni.view.chat.rankinglist.FavourFragment;
import com.evnodex.banni.view.chat.rankinglist.FavourTotalFragment;
import com.evnodex.banni.view.chat.rankinglist.RankingListActivity;
import com.evnodex.banni.view.index.AdvertisingActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServerSide;
import com.hyphenate.chat.EMTextMessageBody;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The chat tab (J31), the public broadcast room (J32) and the global rankings (J33). */
public class RoomListJobsTest extends AppTestCase {

    /**
     * Chat-room id that broadcastFrom addresses. j32 expects it as the recipient of the user's own
     * line, so it has to equal the room the broadcast screen sends to.
     */
    private static final String BROADCAST_ROOM = "109345719255041";

    /**
     * Runs settle before every check, so queued main-thread work has landed before the condition
     * reads the views. A condition on freshly bound rows could otherwise stay false until waitFor
     * gives up.
     */
    private static void until(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    private static void tapText(View root, String text) {
        // The match may be a TextView inside a row, while the click listener sits on the row or
        // one of its ancestors.
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The settle lets the click's consequences, such as a started activity or a tab switch,
        // take effect before the caller inspects them.
        v.performClick();
        settle();
    }

    /** Signs in from the app's start and opens the chat tab. */
    private static MainActivity chatTab(String phone) {
        MainActivity main = startAndSignIn(phone);
        // The bottom bar's first child holds the tab buttons, and child 1 of that is the chat tab.
        View tabs = ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0);
        ((ViewGroup) tabs).getChildAt(1).performClick();
        // A listed room name appearing means the room list answer has been bound.
        until("the room list", () -> find(main.getWindow().getDecorView(), "糖糖的开黑车队") != null);
        return main;
    }

    /** A line another user's client sends to the broadcast room (the attributes the app's sender sets). */
    private static void broadcastFrom(String userId, String nick, String text) {
        // Built as the app's own sender builds a line, so the receiving code parses these
        // attributes exactly as it would parse a real user's line.
        EMMessage m = EMMessage.createTxtSendMessage(text, BROADCAST_ROOM);
        m.setChatType(EMMessage.ChatType.ChatRoom);
        m.setFrom(userId);
        m.setAttribute("user_id", userId);
        m.setAttribute("nick_name", nick);
        m.setAttribute("avatar", "");
        // exp_level and avatar_frame travel as JSON text inside string attributes, and the
        // receiver decodes them. An empty object is enough for the frame.
        m.setAttribute("exp_level", "{\"name\":\"白银\",\"img\":\"\"}");
        m.setAttribute("avatar_frame", "{}");
        // Hands the message to the fake server, which stores it as room history and pushes it to
        // any client that has joined the room.
        EMServerSide.deliver(m);
    }

    private static View fragmentView(RankingListActivity r, Class<? extends Fragment> type) {
        return fragmentView(r.getSupportFragmentManager().getFragments(), type);
    }

    /** Looks through the given fragments and, depth first, the pages nested in them. */
    private static View fragmentView(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            // The first match wins, and its view may still be null if the fragment has not created
            // it yet. That is why callers poll through until.
            if (type.isInstance(f)) return f.getView();
            // getChildFragmentManager throws on a fragment that is not attached, so only added
            // fragments are searched for nested pages.
            View nested = f.isAdded() ? fragmentView(f.getChildFragmentManager().getFragments(), type) : null;
            if (nested != null) return nested;
        }
        // Null when no fragment of the type exists yet, for example before a tab's page has been
        // instantiated.
        return null;
    }

    @Test
    public void j31_chatTabShowsBannerRoomsAndTickerAndOpensARoom() {
        MainActivity main = chatTab("13800000002");
        View root = main.getWindow().getDecorView();
        // A room the backend lists as open appears, while a closed one in the same data is
        // filtered out.
        assertNotNull(find(root, "小鹿的夜聊房"));
        assertNull("the closed room is not listed", find(root, "夜猫电台"));
        // This placeholder shows in the ticker while no broadcast line has arrived yet.
        assertNotNull(find(root, "快来加入聊天吧~"));

        // Sent after the list has loaded, so it reaches the ticker as a live push rather than as
        // history. The ticker renders it as nick, a colon, then the text.
        broadcastFrom("10004", "路人甲", "大家好");
        until("the ticker", () -> find(root.findViewById(R.id.mvBroadcastChatMsg), "路人甲:大家好") != null);

        MZBannerView<?> banner = main.findViewById(R.id.frg_chat_banner);
        // Only the banner's first page child is clicked. Its ad has id 2403, which is passed as
        // the string extra "id".
        banner.getViewPager().getChildAt(0).findViewById(R.id.banner_image).performClick();
        Intent ad = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("2403", ad.getStringExtra("id"));

        tapText(root, "小鹿的夜聊房");
        Intent room = nextStarted();
        assertEquals(ChatLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("40001", room.getStringExtra(ChatLiveRoomActivity.CHATROOM_ID));
    }

    @Test
    public void j32_broadcastRoomShowsHistoryAndSendsFilteredText() {
        // Delivered before the room is opened, so the screen can only show it by loading history
        // after joining.
        broadcastFrom("10004", "路人甲", "大家好");
        MainActivity main = chatTab("13800000002");
        main.findViewById(R.id.mvBroadcastChatMsg).performClick();
        BroadcastChatRoomActivity room = awaitStarted(BroadcastChatRoomActivity.class);
        View root = room.getWindow().getDecorView();

        // Opening the room pops a rules dialog first. History is awaited only after confirming,
        // because the join happens behind that dialog.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull(find(rules.getWindow().getDecorView(), "交友广场规范"));
        rules.findViewById(R.id.tv_confirm_dialog).performClick();
        until("the history", () -> find(root, "大家好") != null && find(root, "路人甲") != null);

        ((EditText) room.findViewById(R.id.editMessage)).setText("一起赌博吗");
        // The typed text holds a blocked word. The app masks it before sending, with one asterisk
        // per character, as the expected "一起**吗" shows.
        room.findViewById(R.id.stvSend).performClick();
        until("my line", () -> find(root, "一起**吗") != null);
        // The line just sent is the last entry the fake server recorded.
        List<EMMessage> sent = EMServerSide.sentMessages();
        EMMessage mine = sent.get(sent.size() - 1);
        assertEquals(BROADCAST_ROOM, mine.getTo());
        assertEquals("一起**吗", ((EMTextMessageBody) mine.getBody()).getMessage());
        // The sender's nick is taken from the signed-in profile of phone 13800000002.
        assertEquals("阿杰", mine.getStringAttribute("nick_name", ""));
        // The input box is cleared after a successful send.
        assertEquals("", ((EditText) room.findViewById(R.id.editMessage)).getText().toString());

        // A second user's line arriving while the room is open must be appended live.
        broadcastFrom("10003", "糖糖", "晚上好");
        until("a live line", () -> find(root, "晚上好") != null);
    }

    /** Pulling the broadcast room down brings the lines before its first page (10 a page). */
    @Test
    public void pullingTheBroadcastRoomDownBringsOlderLines() throws Exception {
        for (int i = 1; i <= 12; i++) {
            broadcastFrom("10004", "路人甲", "第" + i + "条");
        }
        MainActivity main = chatTab("13800000002");
        main.findViewById(R.id.mvBroadcastChatMsg).performClick();
        BroadcastChatRoomActivity room = awaitStarted(BroadcastChatRoomActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog).performClick();
        RecyclerView lines = room.findViewById(R.id.rvBroadcastMessage);
        until("the history", () -> lines.getAdapter().getItemCount() > 0);
        assertEquals(List.of("第3条", "第12条"), firstAndLast(lines));

        // onRefreshing is called on the listener the screen registered, as if the user pulled
        // down. It asks for the page before the oldest shown line.
        pull(room.findViewById(R.id.chattextroom_smoothRefreshLayout)).onRefreshing();
        until("the older lines", () -> firstAndLast(lines).get(0).equals("第1条"));
        assertEquals("第12条", firstAndLast(lines).get(1));
    }

    /** The texts of the first and the last line of a broadcast room's list. */
    private static List<String> firstAndLast(RecyclerView lines) {
        // The list must be non-empty, because data.get(0) throws otherwise. Callers wait for a
        // positive item count first.
        List<?> data = ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData();
        return List.of(((EMTextMessageBody) ((EMMessage) data.get(0)).getBody()).getMessage(),
                ((EMTextMessageBody) ((EMMessage) data.get(data.size() - 1)).getBody()).getMessage());
    }

    @Test
    public void j33_rankingsShowContributionAndCharmForDayWeekAndTotal() {
        // Locked because the fake server reads the same state from its own thread while answering
        // requests.
        synchronized (server.state()) {
            State.GiftOrder old = new State.GiftOrder();
            old.id = 109999;
            old.from_user_id = 10003;
            old.to_user_id = 10001;
            old.gift_id = 2005;
            old.amount = 1;
            old.b_value = 3000;
            old.chatroom_id = 40001;
            old.created_at = "2020-01-01 00:00:00";
            // 400 days before now in milliseconds: 400 × 24 × 3600 × 1000. That is outside the day
            // and week windows but counted in the total.
            old.at = System.currentTimeMillis() - 400L * 24 * 3600 * 1000;
            server.state().gift_orders.add(old);
        }
        MainActivity main = chatTab("13800000002");
        main.findViewById(R.id.frg_chat_gongxian).performClick();
        RankingListActivity r = awaitStarted(RankingListActivity.class);

        // The day board's first row is awaited by name, since the page is created lazily and
        // filled asynchronously.
        until("the day board", () -> find(fragmentView(r, ContributeDayFragment.class), "小鹿") != null);
        View day = fragmentView(r, ContributeDayFragment.class);
        // 520 is the top daily value from the seeded data. The old order's 3000 must not lead
        // here.
        assertEquals("520", ((TextView) day.findViewById(R.id.first_value)).getText().toString());
        assertNull("a gift of last year is not today's", find(day, "糖糖"));
        // The period tabs live inside ContributeFragment, so tapText searches that fragment's view
        // for the tab label.
        tapText(fragmentView(r, ContributeFragment.class), "周榜");
        until("the week board", () -> find(fragmentView(r, ContributeWeekFragment.class), "小鹿") != null);
        assertNull(find(fragmentView(r, ContributeWeekFragment.class), "糖糖"));
        tapText(fragmentView(r, ContributeFragment.class), "总榜");
        until("the total board", () -> find(fragmentView(r, ContributionTotalFragment.class), "糖糖") != null);
        // The old order's 3000 now leads, because the total board has no time window.
        assertEquals("3000", ((TextView) fragmentView(r, ContributionTotalFragment.class).findViewById(R.id.first_value)).getText().toString());

        TabLayout tabs = r.findViewById(R.id.rankinglist_tablayout);
        // Tab 1 switches from contribution to charm, which ranks receivers instead of senders.
        tabs.getTabAt(1).view.performClick();
        until("the charm board", () -> find(fragmentView(r, FavourDayFragment.class), "阿杰") != null);
        assertNotNull(find(fragmentView(r, FavourDayFragment.class), "魅力值:"));
        tapText(fragmentView(r, FavourFragment.class), "总榜");
        until("the charm total", () -> find(fragmentView(r, FavourTotalFragment.class), "小鹿") != null);
        // The charm total leader shows 3050, which includes the old order's 3000.
        assertEquals("3050", ((TextView) fragmentView(r, FavourTotalFragment.class).findViewById(R.id.first_value)).getText().toString());

        // The day view captured before the tab switches still exists, and its top entry opens that
        // user's profile with user id 10001.
        day.findViewById(R.id.first_min_box).performClick();
        Intent user = nextStarted();
        assertEquals(PlayUserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10001", user.getStringExtra("userId"));
    }

    @Test
    public void loadingMoreOfTheDayContributionsAddsTheNextPage() throws Exception {
        synchronized (server.state()) {
            for (int i = 1; i <= 12; i++) {
                // Each new user sends a gift today to receiver 10001, so all twelve land on the
                // day board.
                State.User u = addUser(10100 + i, "贡献" + i);
                State.GiftOrder o = new State.GiftOrder();
                o.id = 119000 + i;
                o.from_user_id = u.id;
                o.to_user_id = 10001;
                o.gift_id = 2005;
                o.amount = 1;
                // Values from 99 down to 88 give a strict order, with the first user highest.
                o.b_value = 100 - i;
                o.chatroom_id = 40001;
                o.at = System.currentTimeMillis();
                server.state().gift_orders.add(o);
            }
        }
        MainActivity main = chatTab("13800000002");
        main.findViewById(R.id.frg_chat_gongxian).performClick();
        RankingListActivity r = awaitStarted(RankingListActivity.class);
        until("the day board", () -> find(fragmentView(r, ContributeDayFragment.class), "小鹿") != null);
        View day = fragmentView(r, ContributeDayFragment.class);
        RecyclerView rows = day.findViewById(R.id.ranking_list);
        // The row count after the first page, used as the baseline for the load-more check.
        int firstPage = rows.getAdapter().getItemCount();

        // The load-more trigger comes from AppTestCase. The test only requires that the count
        // grows past the first page.
        loadMore(day.findViewById(R.id.smartRefreshLayout));
        until("the next page", () -> rows.getAdapter().getItemCount() > firstPage);
    }
}
